/*
 * Supplies the NextEpView by delegating every get() to the ShowModule's
 * provideNextEpView$app_release. A null return throws instead of being injected.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.NextEpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowModule_ProvideNextEpView$app_releaseFactory implements Factory<NextEpView> {
  private final ShowModule module;

  public ShowModule_ProvideNextEpView$app_releaseFactory(ShowModule module) {
    this.module = module;
  }

  @Override
  public NextEpView get() {
    // Each call goes back to the module, since no view is kept in this factory.
    return provideNextEpView$app_release(module);
  }

  public static ShowModule_ProvideNextEpView$app_releaseFactory create(ShowModule module) {
    return new ShowModule_ProvideNextEpView$app_releaseFactory(module);
  }

  public static NextEpView provideNextEpView$app_release(ShowModule instance) {
    return Preconditions.checkNotNull(instance.provideNextEpView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
