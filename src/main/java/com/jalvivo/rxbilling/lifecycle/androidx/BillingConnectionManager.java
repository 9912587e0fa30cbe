/*
 * Ties a Connectable's connection to a lifecycle. ON_START subscribes to connect() and keeps the
 * Disposable, and ON_STOP disposes it, ending that subscription. Emitted values, errors and
 * completion are all ignored.
 */
package com.jalvivo.rxbilling.lifecycle.androidx;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import lib.shared.billing.connection.Connectable;

public final class BillingConnectionManager<T> implements LifecycleObserver {

  private final Connectable<T> connectable;
  /**
   * Holds only the most recent subscription; it stays null until the first connect.
   */
  private io.reactivex.disposables.Disposable disposable;

  public BillingConnectionManager(Connectable<T> connectable) {
    this.connectable = connectable;
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public final void connect() {
    timber.log.Timber.d("connect", new Object[0]);
    // Empty callbacks discard every result, and supplying an error handler keeps a failure from
    // surfacing as an unhandled RxJava error.
    this.disposable = connectable.connect().subscribe(result -> { }, error -> { }, () -> { });
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public final void disconnect() {
    timber.log.Timber.d("disconnect", new Object[0]);
    // Guards against a stop arriving before any start; the field is not cleared, so a later stop
    // disposes the same subscription again.
    if (this.disposable != null) {
      disposable.dispose();
    }
  }
}
