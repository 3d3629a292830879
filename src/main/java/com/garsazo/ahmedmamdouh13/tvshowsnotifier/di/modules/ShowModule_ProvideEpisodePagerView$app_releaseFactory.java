/*
 * Supplies the EpisodePagerView through the ShowModule's provideEpisodePagerView$app_release,
 * invoked anew on each get(). A null view makes checkNotNull throw.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.EpisodePagerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowModule_ProvideEpisodePagerView$app_releaseFactory implements
    Factory<EpisodePagerView> {
  private final ShowModule module;

  public ShowModule_ProvideEpisodePagerView$app_releaseFactory(ShowModule module) {
    this.module = module;
  }

  @Override
  public EpisodePagerView get() {
    // This factory holds no view of its own, so the module method decides whether callers share
    // one instance.
    return provideEpisodePagerView$app_release(module);
  }

  public static ShowModule_ProvideEpisodePagerView$app_releaseFactory create(ShowModule module) {
    return new ShowModule_ProvideEpisodePagerView$app_releaseFactory(module);
  }

  public static EpisodePagerView provideEpisodePagerView$app_release(ShowModule instance) {
    return Preconditions.checkNotNull(instance.provideEpisodePagerView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
