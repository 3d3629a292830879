/*
 * Supplies the EpisodeView by delegating each get() to the ShowModule's
 * provideEpisodeView$app_release. The module must not return null.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.EpisodeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowModule_ProvideEpisodeView$app_releaseFactory implements Factory<EpisodeView> {
  private final ShowModule module;

  public ShowModule_ProvideEpisodeView$app_releaseFactory(ShowModule module) {
    this.module = module;
  }

  @Override
  public EpisodeView get() {
    // Nothing is stored, so every call re-queries the module for the current view.
    return provideEpisodeView$app_release(module);
  }

  public static ShowModule_ProvideEpisodeView$app_releaseFactory create(ShowModule module) {
    return new ShowModule_ProvideEpisodeView$app_releaseFactory(module);
  }

  public static EpisodeView provideEpisodeView$app_release(ShowModule instance) {
    return Preconditions.checkNotNull(instance.provideEpisodeView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
