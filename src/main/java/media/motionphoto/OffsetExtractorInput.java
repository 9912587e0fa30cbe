package media.motionphoto;

import ie.m_2;
import ie.w_2;

/** Обёртка ввода, сдвигающая позиции в медиафайле на заданное смещение. */
final class OffsetExtractorInput extends w_2 {

    /**
     * Every overridden position is reported relative to offset. For example, with offset 500, a
     * real position 520 reads as 20.
     */
    private final long offset;

    /** Создаёт обёртку; текущая позиция ввода должна быть не меньше смещения. */
    public OffsetExtractorInput(m_2 input, long offset) {
        super(input);
        uf.a_2.a(input.getPosition() >= offset);
        this.offset = offset;
    }

    @Override
    public long c() {
        return super.c() - offset;
    }

    @Override
    public long g() {
        return super.g() - offset;
    }

    @Override
    public long getPosition() {
        return super.getPosition() - offset;
    }

}
