/*
 * Fills the settings field of an existing FilterUtil from a Prefreferences provider. The factory
 * calls the same static injectSettings, so both paths set the field the same way.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.data.local.Prefreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterUtil_MembersInjector implements MembersInjector<FilterUtil> {
  private final Provider<Prefreferences> settingsProvider;

  public FilterUtil_MembersInjector(Provider<Prefreferences> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<FilterUtil> create(Provider<Prefreferences> settingsProvider) {
    return new FilterUtil_MembersInjector(settingsProvider);
  }

  @Override
  public void injectMembers(FilterUtil instance) {
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Assigns the field directly, so settings must be visible from this package; a null argument is
   * stored without a check.
   */
  public static void injectSettings(FilterUtil instance, Prefreferences settings) {
    instance.settings = settings;
  }
}
