/*
 * A single query for whether something is currently enabled.
 */
package listeners;

public interface Enableable {
    boolean isEnabled();
}
