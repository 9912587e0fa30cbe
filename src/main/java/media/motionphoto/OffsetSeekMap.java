package media.motionphoto;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.TrackOutput;

/** {@link ExtractorOutput}, который сдвигает позиции точек поиска переданной карты на заданное смещение. */
public final class OffsetSeekMap implements ExtractorOutput {

    private final long offsetUs;
    private final ExtractorOutput delegate;

    /**
     * @param offsetUs Смещение, прибавляемое к позициям точек поиска.
     * @param delegate {@link ExtractorOutput}, которому передаются вызовы.
     */
    public OffsetSeekMap(long offsetUs, ExtractorOutput delegate) {
        this.offsetUs = offsetUs;
        this.delegate = delegate;
    }

    /**
     * Only seekMap() changes what reaches the delegate. endTracks() and track() pass through
     * unchanged.
     */
    @Override
    public void endTracks() {
        delegate.endTracks();
    }

    @Override
    public TrackOutput track(int id, int type) {
        return delegate.track(id, type);
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        delegate.seekMap(
                new SeekMap() {
                    @Override
                    public boolean isSeekable() {
                        return seekMap.isSeekable();
                    }

                    @Override
                    public SeekPoints getSeekPoints(long time) {
                        SeekPoints seekPoints = seekMap.getSeekPoints(time);
                        // Both seek points get the same shift. For example, offsetUs 500000 turns
                        // 1200 into 501200, matching the shift MotionPhotoExtractor applies to the
                        // seeks it returns.
                        return new SeekPoints(
                                new SeekPoint(seekPoints.first.timeUs, seekPoints.first.position + offsetUs),
                                new SeekPoint(seekPoints.second.timeUs, seekPoints.second.position + offsetUs));
                    }

                    @Override
                    public long getDurationUs() {
                        return seekMap.getDurationUs();
                    }
                });
    }

}
