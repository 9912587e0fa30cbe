/*
 * Single-method callback; implementers receive onTick with no arguments and return nothing.
 */
package workouts;

public interface TickListener {
    void onTick();
}
