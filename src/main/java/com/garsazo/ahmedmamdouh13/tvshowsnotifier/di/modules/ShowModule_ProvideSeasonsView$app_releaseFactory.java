/*
 * Supplies a SeasonsView by delegating each get call to the held ShowModule. Routing get through
 * the static helper means every lookup gets the same null check.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.SeasonsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowModule_ProvideSeasonsView$app_releaseFactory implements Factory<SeasonsView> {
  private final ShowModule module;

  public ShowModule_ProvideSeasonsView$app_releaseFactory(ShowModule module) {
    this.module = module;
  }

  @Override
  public SeasonsView get() {
    // get has no caching of its own, so each call asks the module again and returns whatever it
    // gives.
    return provideSeasonsView$app_release(module);
  }

  public static ShowModule_ProvideSeasonsView$app_releaseFactory create(ShowModule module) {
    return new ShowModule_ProvideSeasonsView$app_releaseFactory(module);
  }

  public static SeasonsView provideSeasonsView$app_release(ShowModule instance) {
    // A null from the module throws a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideSeasonsView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
