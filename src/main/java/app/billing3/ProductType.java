/*
 * Separates in-app items from subscriptions as two plain enum constants.
 */
package app.billing3;

public enum ProductType {
    INAPP,
    SUBSCRIPTION,
}
