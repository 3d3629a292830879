/*
 * Builds a FilterUseCase in two steps: a no-argument constructor, then field injection of the
 * FilterUtil from its provider. The MembersInjector's static setter performs that second step.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.FilterUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterUseCase_Factory implements Factory<FilterUseCase> {
  private final Provider<FilterUtil> filterUtilProvider;

  public FilterUseCase_Factory(Provider<FilterUtil> filterUtilProvider) {
    this.filterUtilProvider = filterUtilProvider;
  }

  @Override
  public FilterUseCase get() {
    // The instance exists here with filterUtil not yet set.
    FilterUseCase instance = newInstance();
    // This assignment must run before the instance is returned, or callers would receive a
    // FilterUseCase without its FilterUtil.
    FilterUseCase_MembersInjector.injectFilterUtil(instance, filterUtilProvider.get());
    return instance;
  }

  public static FilterUseCase_Factory create(Provider<FilterUtil> filterUtilProvider) {
    return new FilterUseCase_Factory(filterUtilProvider);
  }

  public static FilterUseCase newInstance() {
    return new FilterUseCase();
  }
}
