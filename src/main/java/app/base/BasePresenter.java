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
        LogFacade.broadcaster.debug("bind view");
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
        LogFacade.broadcaster.debug("unbind view");
    }

    /**
     * Bind a presenter to a view; the same as bindView
     *
     * @param view instance of a view
     */
    public void attachView(T view) {
        bindView(view);
    }

    /**
     * Bind a presenter to a view without going through bindView, for subclasses that override
     * bindView
     *
     * @param view instance of a view
     */
    protected void attach(T view) {
        setView(view);
        LogFacade.broadcaster.debug("bind view");
    }

    /**
     * Unbind presenter from view; the same as unbindView
     */
    public void detachView() {
        unbindView();
    }
}
