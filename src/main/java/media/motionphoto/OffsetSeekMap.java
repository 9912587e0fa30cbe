package media.motionphoto;

import ie.b0_2;
import ie.c0_2;
import ie.e0_2;
import ie.n_2;

/** {@link n_2}, который сдвигает позиции точек поиска переданной карты на заданное смещение. */
public final class OffsetSeekMap implements n_2 {

    private final long offsetUs;
    private final n_2 delegate;

    /**
     * @param offsetUs Смещение, прибавляемое к позициям точек поиска.
     * @param delegate {@link n_2}, которому передаются вызовы.
     */
    public OffsetSeekMap(long offsetUs, n_2 delegate) {
        this.offsetUs = offsetUs;
        this.delegate = delegate;
    }

    /**
     * Only m() changes what reaches the delegate. k() and r() pass through unchanged.
     */
    @Override
    public void k() {
        delegate.k();
    }

    @Override
    public e0_2 r(int id, int type) {
        return delegate.r(id, type);
    }

    @Override
    public void m(b0_2 seekMap) {
        delegate.m(
                new b0_2() {
                    @Override
                    public boolean e() {
                        return seekMap.e();
                    }

                    @Override
                    public a_2 i(long time) {
                        a_2 seekPoints = seekMap.i(time);
                        // Both seek points get the same shift. For example, offsetUs 500000 turns
                        // 1200 into 501200, matching the shift MotionPhotoExtractor applies to the
                        // seeks it returns.
                        return new a_2(
                                new c0_2(seekPoints.a.a, seekPoints.a.b + offsetUs),
                                new c0_2(seekPoints.b.a, seekPoints.b.b + offsetUs));
                    }

                    @Override
                    public long j() {
                        return seekMap.j();
                    }
                });
    }

}
