/*
 * Dagger factory for SeasonsMapper: get() and newInstance() make a fresh SeasonsMapper per call,
 * and create() always returns the single factory kept in the nested holder class.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.mapper;

import dagger.internal.Factory;

public final class SeasonsMapper_Factory implements Factory<SeasonsMapper> {
  @Override
  public SeasonsMapper get() {
    return newInstance();
  }

  public static SeasonsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SeasonsMapper newInstance() {
    return new SeasonsMapper();
  }

  private static final class InstanceHolder {
    private static final SeasonsMapper_Factory INSTANCE = new SeasonsMapper_Factory();
  }
}
