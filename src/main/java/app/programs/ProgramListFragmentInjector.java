/*
 * Lets the injection component set the fragment's public presenter field directly.
 */
package app.programs;

public final class ProgramListFragmentInjector {
	public static final void injectPresenter(ProgramListFragment fragment,
	    ProgramListPresenter presenter) {
		fragment.presenter = presenter;
	}
}
