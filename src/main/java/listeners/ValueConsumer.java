/*
 * A single-method callback that receives one value of type T and returns nothing.
 */
package listeners;

public interface ValueConsumer<T> {
    void accept(T t);
}
