/*
 * Supplies the AddShowToPlanView by asking the ShowModule's provideAddShowToPlanView$app_release
 * on every get(). A null view from the module is rejected with a NullPointerException.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.AddShowToPlanView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowModule_ProvideAddShowToPlanView$app_releaseFactory implements Factory<AddShowToPlanView> {
  private final ShowModule module;

  public ShowModule_ProvideAddShowToPlanView$app_releaseFactory(ShowModule module) {
    this.module = module;
  }

  @Override
  public AddShowToPlanView get() {
    // Nothing is cached here, so which view instance comes back is decided entirely by the
    // module's method.
    return provideAddShowToPlanView$app_release(module);
  }

  public static ShowModule_ProvideAddShowToPlanView$app_releaseFactory create(ShowModule module) {
    return new ShowModule_ProvideAddShowToPlanView$app_releaseFactory(module);
  }

  public static AddShowToPlanView provideAddShowToPlanView$app_release(ShowModule instance) {
    return Preconditions.checkNotNull(instance.provideAddShowToPlanView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
