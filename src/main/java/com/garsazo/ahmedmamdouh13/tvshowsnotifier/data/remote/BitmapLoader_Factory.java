/*
 * Dagger factory for BitmapLoader: get() and newInstance() make a fresh BitmapLoader per call, and
 * create() always returns the single factory kept in the nested holder class.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.remote;

import dagger.internal.Factory;

public final class BitmapLoader_Factory implements Factory<BitmapLoader> {
  @Override
  public BitmapLoader get() {
    return newInstance();
  }

  public static BitmapLoader_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BitmapLoader newInstance() {
    return new BitmapLoader();
  }

  private static final class InstanceHolder {
    private static final BitmapLoader_Factory INSTANCE = new BitmapLoader_Factory();
  }
}
