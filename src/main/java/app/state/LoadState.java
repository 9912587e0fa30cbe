/*
 * Four load states a caller can track: idle, loading, loading more and refreshing.
 */
package app.state;

public enum LoadState {
    IDLE,
    LOADING,
    LOADING_MORE,
    REFRESH
}
