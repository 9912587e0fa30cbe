/*
 * Contract for segment syncing: syncSegments returns nothing, while checkUserSegment returns a
 * Completable for the caller to subscribe to.
 */
package app.segment.sync;

import io.reactivex.Completable;

public interface SegmentSyncer {

    void syncSegments();

    Completable checkUserSegment();
}
