/*
 * Exposes a SeasonsUseCaseImpl as the SeasonsUseCase abstraction. On each get it pulls an
 * implementation from its provider and passes it to ShowModule. The module's result is checked for
 * null before it is returned. Routing get through the static helper means every lookup gets the
 * same check.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SeasonsUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.SeasonsUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowModule_ProvidesSeasonUseCase$app_releaseFactory implements Factory<SeasonsUseCase> {
  private final ShowModule module;

  /**
   * A Provider of the implementation type, so resolution waits until get is called.
   */
  private final Provider<SeasonsUseCaseImpl> seasonsUseCaseImplProvider;

  public ShowModule_ProvidesSeasonUseCase$app_releaseFactory(ShowModule module,
      Provider<SeasonsUseCaseImpl> seasonsUseCaseImplProvider) {
    this.module = module;
    this.seasonsUseCaseImplProvider = seasonsUseCaseImplProvider;
  }

  @Override
  public SeasonsUseCase get() {
    // The implementation is obtained first, then handed to the module; this factory keeps no
    // result.
    return providesSeasonUseCase$app_release(module, seasonsUseCaseImplProvider.get());
  }

  public static ShowModule_ProvidesSeasonUseCase$app_releaseFactory create(ShowModule module,
      Provider<SeasonsUseCaseImpl> seasonsUseCaseImplProvider) {
    return new ShowModule_ProvidesSeasonUseCase$app_releaseFactory(module, seasonsUseCaseImplProvider);
  }

  public static SeasonsUseCase providesSeasonUseCase$app_release(ShowModule instance,
      SeasonsUseCaseImpl seasonsUseCaseImpl) {
    // A null from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesSeasonUseCase$app_release(seasonsUseCaseImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
