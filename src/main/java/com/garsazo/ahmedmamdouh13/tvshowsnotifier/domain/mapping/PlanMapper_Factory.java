/*
 * Builds a new PlanMapper on each get(), from one shared factory.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping;

import dagger.internal.Factory;

public final class PlanMapper_Factory implements Factory<PlanMapper> {
  @Override
  public PlanMapper get() {
    return newInstance();
  }

  public static PlanMapper_Factory create() {
    // The holder class creates the shared factory lazily and once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static PlanMapper newInstance() {
    return new PlanMapper();
  }

  private static final class InstanceHolder {
    private static final PlanMapper_Factory INSTANCE = new PlanMapper_Factory();
  }
}
