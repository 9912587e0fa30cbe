/*
 * Guards a CountTimer with a small set of flags so that commands reach it only in suitable states.
 * START is in the set once a run has begun, and STOP is in it while the timer is stopped. CONTINUE
 * resumes only when both are present, and RESET stops the timer and empties the set. getInfo fills
 * one field of a single shared TimerMetaInfo and returns that same object, so values written by
 * earlier calls remain in it.
 */
package app.timer;

import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public final class TimerControllerImpl implements TimerController {
    private HashSet<TimerCommand> activeStates;
    private final CountTimer countTimer;
    private TimerMetaInfo metaInfo;

    public TimerControllerImpl(CountTimer countTimer) {
        Intrinsics.checkNotNullParameter(countTimer, "countTimer");
        this.countTimer = countTimer;
        // The set starts with STOP alone, so the first START goes through.
        this.activeStates = new HashSet(2);
        // Mask 15 sets all four bits, so every field takes its default: time -1 and each string
        // "00:00:00".
        this.metaInfo = new TimerMetaInfo(0, null, null, null, 15, null);
        this.activeStates.add(TimerCommand.STOP);
    }

    @Override
    public TimerMetaInfo getInfo(TimerCommand what) {
        Intrinsics.checkNotNullParameter(what, "what");
        TimerMetaInfo info;
        // Every branch changes and returns the same metaInfo instance, so a result a caller kept
        // earlier changes too.
        switch(what) {
            case DURATION:
                info = this.metaInfo;
                // With CountTimerImpl, reading the duration also clears the stored times, so a
                // second request no longer measures the same workout.
                info.setDuration(this.countTimer.getDuration());
                return info;
            case STARTED_AT:
                info = this.metaInfo;
                info.setStartedAt(this.countTimer.getStartedAt());
                return info;
            case FINISHED_AT:
                info = this.metaInfo;
                info.setFinishedAt(this.countTimer.getFinishedAt());
                return info;
            case TIME:
                info = this.metaInfo;
                info.setTime(this.countTimer.getTime());
                return info;
            // State commands such as START are rejected here with IllegalStateException.
            default:
                throw new IllegalStateException(("Wrong command: " + what + " for getting info!"));
        }
    }

    @Override
    public void handleCommand(TimerCommand command) {
        Intrinsics.checkNotNullParameter(command, "command");
        HashSet set;

        switch(command) {
            // START after START is ignored even when stopped: after START and STOP the set is
            // {START, STOP}, so only CONTINUE or RESET moves on from there.
            case START:
                if(this.activeStates.contains(TimerCommand.START)) {
                    break;
                }

                this.countTimer.start();
                this.activeStates.add(TimerCommand.START);
                set = this.activeStates;
                set.remove(TimerCommand.STOP);
                break;
            case CONTINUE:
                // Resumes only a timer that was started and then stopped; afterwards the set holds
                // START alone, the same as while running.
                if(this.activeStates.contains(TimerCommand.START) && this.activeStates.contains(TimerCommand.STOP)) {
                    this.countTimer.pause();
                    set = this.activeStates;
                    set.remove(TimerCommand.STOP);
                }
                break;
            case STOP:
                // Repeated STOP does nothing. After RESET the set is empty, so STOP reaches the
                // timer again.
                if(this.activeStates.contains(TimerCommand.STOP)) {
                    break;
                }

                this.countTimer.stop();
                this.activeStates.add(TimerCommand.STOP);
                break;
            case RESET:
                // Stops the timer unconditionally and clears both flags, so the next START begins
                // a fresh run and CONTINUE does nothing until then.
                this.countTimer.stop();
                this.activeStates.clear();
                break;
            // Info-only commands such as TIME are rejected here.
            default:
                throw new IllegalStateException(("Wrong command: " + command + " for updating state!"));
        }

    }
}
