/*
 * Element that also exposes a text label through getLabel.
 */
package app.contract;

public interface Labeled<T> extends Element {
    String getLabel();
}
