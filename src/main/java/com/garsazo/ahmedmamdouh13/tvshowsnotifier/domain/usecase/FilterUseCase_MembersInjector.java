/*
 * Injects the filterUtil field of an already-built FilterUseCase, either from its own provider
 * through injectMembers or with a given value through the static setter that the factory calls.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.FilterUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterUseCase_MembersInjector implements MembersInjector<FilterUseCase> {
  private final Provider<FilterUtil> filterUtilProvider;

  public FilterUseCase_MembersInjector(Provider<FilterUtil> filterUtilProvider) {
    this.filterUtilProvider = filterUtilProvider;
  }

  public static MembersInjector<FilterUseCase> create(Provider<FilterUtil> filterUtilProvider) {
    return new FilterUseCase_MembersInjector(filterUtilProvider);
  }

  @Override
  public void injectMembers(FilterUseCase instance) {
    // The provider is read on each injection, so repeated calls can assign different FilterUtil
    // values.
    injectFilterUtil(instance, filterUtilProvider.get());
  }

  public static void injectFilterUtil(FilterUseCase instance, FilterUtil filterUtil) {
    // Writes the field directly, so the field must be visible from this package and must not be
    // final.
    instance.filterUtil = filterUtil;
  }
}
