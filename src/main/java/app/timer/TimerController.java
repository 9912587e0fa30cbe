/*
 * Contract pairing state changes through handleCommand with reads through getInfo, both keyed by
 * TimerCommand.
 */
package app.timer;

public interface TimerController {

    TimerMetaInfo getInfo(TimerCommand what);

    void handleCommand(TimerCommand command);
}
