/*
 * Supplies a ShowView by delegating each get call to the held ShowModule, through a static helper
 * that rejects a null result.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.ShowView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowModule_ProvideShowView$app_releaseFactory implements Factory<ShowView> {
  private final ShowModule module;

  public ShowModule_ProvideShowView$app_releaseFactory(ShowModule module) {
    this.module = module;
  }

  @Override
  public ShowView get() {
    // get keeps nothing between calls; each call goes back to the module.
    return provideShowView$app_release(module);
  }

  public static ShowModule_ProvideShowView$app_releaseFactory create(ShowModule module) {
    return new ShowModule_ProvideShowView$app_releaseFactory(module);
  }

  public static ShowView provideShowView$app_release(ShowModule instance) {
    // Preconditions.checkNotNull turns a null result into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideShowView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
