/*
 * Builds a new CensorUtil on each get call, while create always returns the one shared factory.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util;

import dagger.internal.Factory;

public final class CensorUtil_Factory implements Factory<CensorUtil> {
  @Override
  public CensorUtil get() {
    return newInstance();
  }

  public static CensorUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CensorUtil newInstance() {
    return new CensorUtil();
  }

  /**
   * Lazy holder: the JVM creates INSTANCE once, on first access through create.
   */
  private static final class InstanceHolder {
    private static final CensorUtil_Factory INSTANCE = new CensorUtil_Factory();
  }
}
