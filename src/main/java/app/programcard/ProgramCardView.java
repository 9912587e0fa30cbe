/*
 * Callback through which the program card presenter gives a loaded program to its screen.
 */
package app.programcard;

import app.workout2.Program;

public interface ProgramCardView {

    void showProgram(Program program);
}
