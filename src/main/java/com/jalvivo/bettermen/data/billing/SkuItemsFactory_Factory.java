/*
 * Dagger factory for SkuItemsFactory: create returns one shared factory kept in a lazily loaded
 * holder class, while get and newInstance build a new SkuItemsFactory on every call.
 */
package com.jalvivo.bettermen.data.billing;

import dagger.internal.Factory;

public final class SkuItemsFactory_Factory implements Factory<SkuItemsFactory> {
  @Override
  public SkuItemsFactory get() {
    return newInstance();
  }

  public static SkuItemsFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SkuItemsFactory newInstance() {
    return new SkuItemsFactory();
  }

  private static final class InstanceHolder {
    private static final SkuItemsFactory_Factory INSTANCE = new SkuItemsFactory_Factory();
  }
}
