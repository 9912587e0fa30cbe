package sound;

import android.net.Uri;

import com.jalvivo.bettermen.R;

/**
 * Sound cues of the workout timer, played from the app's raw resources.
 */
public enum AudioEffect {
    TIMER_TICK(R.raw.timer_tick),
    TIMER_FINISH(R.raw.timer_finish);

    private final int rawId;

    AudioEffect(int rawId) {
        this.rawId = rawId;
    }

    public final Uri getUri() {
        return Uri.parse("android.resource://com.jalvivo.bettermen/" + this.rawId);
    }
}
