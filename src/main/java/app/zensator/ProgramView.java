/*
 * Callback contract CongratsPresenter uses to hand a loaded program to its view.
 */
package app.zensator;

import app.workout2.Program;

public abstract interface ProgramView
{
  public abstract void showProgram(Program program);
}
