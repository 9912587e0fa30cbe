package com.jalvivo.rxbilling.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import lib.shared.billing.connection.Connectable;

/**
 * The name callers import. Connects on start and disconnects on stop through the androidx manager.
 */
public final class BillingConnectionManager<T> implements DefaultLifecycleObserver {

  private final com.jalvivo.rxbilling.lifecycle.androidx.BillingConnectionManager<T> manager;

  public BillingConnectionManager(Connectable<T> connectable) {
    this.manager = new com.jalvivo.rxbilling.lifecycle.androidx.BillingConnectionManager<>(connectable);
  }

  @Override
  public void onStart(LifecycleOwner owner) {
    manager.connect();
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    manager.disconnect();
  }
}
