/*
 * Builds FilterUtil objects with the no-argument constructor, then sets the settings field from
 * the Prefreferences provider, so each get call returns an instance with its settings filled in.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.Prefreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterUtil_Factory implements Factory<FilterUtil> {
  private final Provider<Prefreferences> settingsProvider;

  public FilterUtil_Factory(Provider<Prefreferences> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public FilterUtil get() {
    FilterUtil instance = newInstance();
    // Field injection can only follow construction; without this call, settings keeps whatever
    // value the constructor left it with.
    FilterUtil_MembersInjector.injectSettings(instance, settingsProvider.get());
    return instance;
  }

  public static FilterUtil_Factory create(Provider<Prefreferences> settingsProvider) {
    return new FilterUtil_Factory(settingsProvider);
  }

  public static FilterUtil newInstance() {
    return new FilterUtil();
  }
}
