/*
 * Single callback for a refresh request, with no arguments.
 */
package food;

public interface Listener {
    void onRefresh();
}
