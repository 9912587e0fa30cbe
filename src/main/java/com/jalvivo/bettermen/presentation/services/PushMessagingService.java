/*
 * Receives Firebase Cloud Messaging callbacks and passes them to collaborators that onCreate
 * injects from the App's view-model component. The mapper turns each incoming RemoteMessage into a
 * notification model, which goes to the push handler together with the app's started flag. A
 * refreshed token is logged, and then the device use case runs with a LoggingSingleObserver; the
 * token itself is not passed to it.
 */
package com.jalvivo.bettermen.presentation.services;

import app.log.LogFacade;
import app.notification.NotificationModelMapper;
import app.rx.observer.LoggingSingleObserver;
import device.usecase.DeviceEventUseCase;
import push.PushHandler;

import com.jalvivo.bettermen.presentation.App;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public final class PushMessagingService extends FirebaseMessagingService {

  public NotificationModelMapper mapper;
  public PushHandler pushNotificationsManager;
  public DeviceEventUseCase userAuthorizationUseCase;

  @Override
  public void onCreate() {
    super.onCreate();
    // Injection must happen here, before any callback arrives, because every handler below reads
    // these fields.
    App.Companion.getInstance().getViewModelComponent().inject(this);
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);
    getPushNotificationsManager().handleNotification(getMapper().toNotificationModel(remoteMessage), App.Companion.getInstance().isStarted());
  }

  @Override
  public void onNewToken(String newToken) {
    super.onNewToken(newToken);

    LogFacade.INSTANCE.log("onNewToken: " + newToken);
    getUserAuthorizationUseCase().execute(new LoggingSingleObserver<>());
  }

  public final NotificationModelMapper getMapper() {
    NotificationModelMapper _notNull = this.mapper;
    return _notNull != null ? _notNull : null;
  }

  public final PushHandler getPushNotificationsManager() {
    PushHandler _notNull = this.pushNotificationsManager;
    return _notNull != null ? _notNull : null;
  }

  public final DeviceEventUseCase getUserAuthorizationUseCase() {
    DeviceEventUseCase _notNull = this.userAuthorizationUseCase;
    return _notNull != null ? _notNull : null;
  }
}
