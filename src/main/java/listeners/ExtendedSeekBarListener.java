/*
 * Gives static no-op bodies for the start and stop tracking-touch callbacks of
 * SeekBar.OnSeekBarChangeListener, so an implementer can delegate those two and write only
 * onProgressChanged. The bodies in Defaults only throw on a null seekBar, and DefaultImpls
 * forwards to them; neither holder covers onProgressChanged.
 */
package listeners;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

public interface ExtendedSeekBarListener extends SeekBar.OnSeekBarChangeListener {

    /**
     * Static helpers only: the interface declares no default methods, so each implementer still
     * declares both callbacks and calls these.
     */
    final class Defaults {
        public static void onStartTrackingTouch(ExtendedSeekBarListener $this, SeekBar seekBar) {
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        }

        public static void onStopTrackingTouch(ExtendedSeekBarListener $this, SeekBar seekBar) {
            Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        }
    }

    /**
     * The same no-op bodies under the name Kotlin gives an interface's default methods.
     */
    final class DefaultImpls {
        public static void onStartTrackingTouch(ExtendedSeekBarListener $this, SeekBar seekBar) {
            Defaults.onStartTrackingTouch($this, seekBar);
        }

        public static void onStopTrackingTouch(ExtendedSeekBarListener $this, SeekBar seekBar) {
            Defaults.onStopTrackingTouch($this, seekBar);
        }
    }
}
