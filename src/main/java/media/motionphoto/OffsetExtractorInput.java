/*
 * Makes an ExtractorInput appear to begin at a fixed byte offset. Reported positions and length
 * are reduced by that offset, a retry position given in shifted terms is raised back, and reads,
 * peeks and skips pass through unchanged.
 */
package media.motionphoto;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ForwardingExtractorInput;
import com.google.android.exoplayer2.util.Assertions;

/** Обёртка ввода, сдвигающая позиции в медиафайле на заданное смещение. */
final class OffsetExtractorInput extends ForwardingExtractorInput {

    private final long offset;

    /** Создаёт обёртку; текущая позиция ввода должна быть не меньше смещения. */
    public OffsetExtractorInput(ExtractorInput input, long offset) {
        super(input);
        // The shifted position must start non-negative; for example, offset 1000 and an underlying
        // position of 1500 report position 500.
        Assertions.checkArgument(input.getPosition() >= offset);
        this.offset = offset;
    }

    @Override
    public long getLength() {
        return super.getLength() - offset;
    }

    @Override
    public long getPeekPosition() {
        return super.getPeekPosition() - offset;
    }

    @Override
    public long getPosition() {
        return super.getPosition() - offset;
    }

    @Override
    public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
        super.setRetryPosition(position + offset, e);
    }

}
