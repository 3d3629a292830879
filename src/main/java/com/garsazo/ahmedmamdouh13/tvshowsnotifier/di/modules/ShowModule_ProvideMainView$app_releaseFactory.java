/*
 * Supplies the MainView by calling the ShowModule's provideMainView$app_release on each get(). A
 * null view is rejected with a NullPointerException.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.MainView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowModule_ProvideMainView$app_releaseFactory implements Factory<MainView> {
  private final ShowModule module;

  public ShowModule_ProvideMainView$app_releaseFactory(ShowModule module) {
    this.module = module;
  }

  @Override
  public MainView get() {
    // The factory caches nothing, so the module alone determines which MainView is handed out.
    return provideMainView$app_release(module);
  }

  public static ShowModule_ProvideMainView$app_releaseFactory create(ShowModule module) {
    return new ShowModule_ProvideMainView$app_releaseFactory(module);
  }

  public static MainView provideMainView$app_release(ShowModule instance) {
    return Preconditions.checkNotNull(instance.provideMainView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
