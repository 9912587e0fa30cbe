package viewmodel;

/**
 * The name the expired-subscription paywall gives its SubscriptionViewModel.
 */
public final class SubscriptionVM extends SubscriptionViewModel {
}
