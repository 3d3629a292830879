/*
 * Dagger factory for CastMapper: get() and newInstance() build a new CastMapper on every call,
 * while create() hands back one shared factory held by a lazily loaded nested class.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper;

import dagger.internal.Factory;

public final class CastMapper_Factory implements Factory<CastMapper> {
  @Override
  public CastMapper get() {
    return newInstance();
  }

  public static CastMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CastMapper newInstance() {
    return new CastMapper();
  }

  private static final class InstanceHolder {
    private static final CastMapper_Factory INSTANCE = new CastMapper_Factory();
  }
}
