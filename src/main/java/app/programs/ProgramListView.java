/*
 * Adds list display and loading toggling to ProgressView for the program list screen.
 */
package app.programs;

import app.base.ProgressView;

import app.workout2.Program;

import java.util.List;

public interface ProgramListView extends ProgressView {
	void showPrograms(List<Program> list);

	void showLoading(boolean enable);
}
