package app.base;

import app.log.LogFacade;

/**
 * Holds at most one view, and binding again replaces it. getView returns null before bindView and
 * after unbindView, so callers must null-check it.
 */
public class BasePresenter<T> {
    private T view;

    /**
     * Bind a presenter to a view
     *
     * @param view instance of a view
     */
    public void bindView(T view) {
        setView(view);
        LogFacade.broadcaster.log("bind view");
    }

    /**
     * Get view
     *
     * @return instance of view
     */
    protected T getView() {
        return view;
    }

    /**
     * Set view
     *
     * @param view instance of view
     */
    protected void setView(T view) {
        this.view = view;
    }

    /**
     * Unbind presenter from view
     */
    public void unbindView() {
        setView(null);
        LogFacade.broadcaster.log("unbind view");
    }
}
