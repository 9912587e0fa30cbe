/*
 * Static setters that each store one dependency in a MakeAppBetterDialog field: a NetworkStatus, a
 * DeviceInfo or a FeedbackPresenter. Each only assigns, overwriting any earlier value, with no
 * null check.
 */
package app.feedback;

import device.DeviceInfo;

import network.NetworkStatus;

public final class FeedbackInjector {
    public static void injectNavigator(MakeAppBetterDialog target, NetworkStatus appPreferences) {
        target.appPreferences = appPreferences;
    }

    public static void injectDialogRouter(MakeAppBetterDialog target, DeviceInfo analyticsTracker) {
        target.analyticsTracker = analyticsTracker;
    }

    public static void injectPresenter(MakeAppBetterDialog target, FeedbackPresenter presenter) {
        target.presenter = presenter;
    }
}
