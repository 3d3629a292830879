/*
 * Exposes an EpisodesUseCaseImpl as the EpisodesUseCase abstraction. On each get it pulls an
 * implementation from its provider and passes it to ShowModule. The module's result is checked for
 * null before anyone receives it. Code that depends on EpisodesUseCase gets whatever the module
 * returns.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.EpisodesUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.EpisodesUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowModule_ProvidesEpisodeUseCase$app_releaseFactory implements Factory<EpisodesUseCase> {
  private final ShowModule module;

  /**
   * Held as a Provider so the implementation is resolved lazily, on each get.
   */
  private final Provider<EpisodesUseCaseImpl> episodeUseCaseImplProvider;

  public ShowModule_ProvidesEpisodeUseCase$app_releaseFactory(ShowModule module,
      Provider<EpisodesUseCaseImpl> episodeUseCaseImplProvider) {
    this.module = module;
    this.episodeUseCaseImplProvider = episodeUseCaseImplProvider;
  }

  @Override
  public EpisodesUseCase get() {
    // The implementation is obtained first, then handed to the module; nothing is kept between
    // calls.
    return providesEpisodeUseCase$app_release(module, episodeUseCaseImplProvider.get());
  }

  public static ShowModule_ProvidesEpisodeUseCase$app_releaseFactory create(ShowModule module,
      Provider<EpisodesUseCaseImpl> episodeUseCaseImplProvider) {
    return new ShowModule_ProvidesEpisodeUseCase$app_releaseFactory(module, episodeUseCaseImplProvider);
  }

  public static EpisodesUseCase providesEpisodeUseCase$app_release(ShowModule instance,
      EpisodesUseCaseImpl episodeUseCaseImpl) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesEpisodeUseCase$app_release(episodeUseCaseImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
