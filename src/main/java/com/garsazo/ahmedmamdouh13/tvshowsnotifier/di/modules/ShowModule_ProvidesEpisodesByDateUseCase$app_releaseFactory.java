/*
 * Exposes a GetEpisodesByDateUseCaseImpl as the GetEpisodesByDateUseCase abstraction. On each get
 * it resolves the implementation from its provider and passes it to ShowModule. The module's
 * result passes a null check before it is returned. Both get and the static helper go through that
 * check, so a null result fails at lookup.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.GetEpisodesByDateUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.GetEpisodesByDateUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowModule_ProvidesEpisodesByDateUseCase$app_releaseFactory implements Factory<GetEpisodesByDateUseCase> {
  private final ShowModule module;

  /**
   * A Provider of the implementation type, not the interface, because the module method takes the
   * implementation.
   */
  private final Provider<GetEpisodesByDateUseCaseImpl> getEpisodesByDateUseCaseProvider;

  public ShowModule_ProvidesEpisodesByDateUseCase$app_releaseFactory(ShowModule module,
      Provider<GetEpisodesByDateUseCaseImpl> getEpisodesByDateUseCaseProvider) {
    this.module = module;
    this.getEpisodesByDateUseCaseProvider = getEpisodesByDateUseCaseProvider;
  }

  @Override
  public GetEpisodesByDateUseCase get() {
    // The provider is asked on every get; reuse of the same instance depends on the provider's
    // binding.
    return providesEpisodesByDateUseCase$app_release(module, getEpisodesByDateUseCaseProvider.get());
  }

  public static ShowModule_ProvidesEpisodesByDateUseCase$app_releaseFactory create(ShowModule module,
      Provider<GetEpisodesByDateUseCaseImpl> getEpisodesByDateUseCaseProvider) {
    return new ShowModule_ProvidesEpisodesByDateUseCase$app_releaseFactory(module, getEpisodesByDateUseCaseProvider);
  }

  public static GetEpisodesByDateUseCase providesEpisodesByDateUseCase$app_release(
      ShowModule instance, GetEpisodesByDateUseCaseImpl getEpisodesByDateUseCaseImpl) {
    // A null result from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesEpisodesByDateUseCase$app_release(getEpisodesByDateUseCaseImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
