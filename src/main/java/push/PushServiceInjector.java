/*
 * Static setters that write dependencies straight into the fields of a PushMessagingService
 * instance: the mapper, the push handler and the device-event use case.
 */
package push;

import com.jalvivo.bettermen.presentation.services.PushMessagingService;

import device.usecase.DeviceEventUseCase;

import app.notification.NotificationModelMapper;

public final class PushServiceInjector {
    public static void injectNotifier(PushMessagingService instance, NotificationModelMapper entityToNotificationModelMapper) {
        instance.mapper = entityToNotificationModelMapper;
    }

    public static void injectPushHandler(PushMessagingService instance, PushHandler pushNotificationHandler) {
        instance.pushNotificationsManager = pushNotificationHandler;
    }

    public static void injectStatisticsHandler(PushMessagingService instance, DeviceEventUseCase deviceEventUseCase) {
        // The DeviceEventUseCase is stored in the field named userAuthorizationUseCase.
        instance.userAuthorizationUseCase = deviceEventUseCase;
    }
}
