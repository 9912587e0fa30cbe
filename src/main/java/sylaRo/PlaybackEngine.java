/*
 * Callbacks for starting, stopping and retrying playback, plus handing over a selected Uri.
 */
package sylaRo;

import android.net.Uri;

public interface PlaybackEngine {

    void onStart();

    void onStop();

    void onRetry();

    void onUriSelected(Uri uri);
}
