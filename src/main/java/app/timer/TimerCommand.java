/*
 * Commands a TimerController accepts. RESET, START, CONTINUE and STOP change state; TIME,
 * DURATION, STARTED_AT and FINISHED_AT name the value getInfo fills.
 */
package app.timer;

public enum TimerCommand {
    RESET,
    START,
    CONTINUE,
    STOP,
    TIME,
    DURATION,
    STARTED_AT,
    FINISHED_AT,
}
