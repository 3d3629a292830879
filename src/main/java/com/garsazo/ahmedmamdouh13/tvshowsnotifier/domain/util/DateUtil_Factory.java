/*
 * Supplies DateUtil to Dagger: get and newInstance each build a new DateUtil, while create returns
 * the single factory kept in InstanceHolder.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util;

import dagger.internal.Factory;

public final class DateUtil_Factory implements Factory<DateUtil> {
  @Override
  public DateUtil get() {
    return newInstance();
  }

  public static DateUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateUtil newInstance() {
    return new DateUtil();
  }

  private static final class InstanceHolder {
    private static final DateUtil_Factory INSTANCE = new DateUtil_Factory();
  }
}
