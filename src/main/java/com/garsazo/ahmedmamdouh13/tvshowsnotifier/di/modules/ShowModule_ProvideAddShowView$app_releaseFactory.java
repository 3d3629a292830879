/*
 * Supplies the AddShowView by delegating each get() to the ShowModule's
 * provideAddShowView$app_release. The module's return value must be non-null.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.AddShowView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowModule_ProvideAddShowView$app_releaseFactory implements Factory<AddShowView> {
  private final ShowModule module;

  public ShowModule_ProvideAddShowView$app_releaseFactory(ShowModule module) {
    this.module = module;
  }

  @Override
  public AddShowView get() {
    // This factory stores no view, so every call returns whatever the module currently hands back.
    return provideAddShowView$app_release(module);
  }

  public static ShowModule_ProvideAddShowView$app_releaseFactory create(ShowModule module) {
    return new ShowModule_ProvideAddShowView$app_releaseFactory(module);
  }

  public static AddShowView provideAddShowView$app_release(ShowModule instance) {
    return Preconditions.checkNotNull(instance.provideAddShowView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
