/*
 * Exposes a CastUseCaseImpl as the CastUseCase abstraction. On each get it takes an implementation
 * from its provider and passes it to ShowModule, whose result is checked for null. Consumers that
 * ask for CastUseCase therefore receive whatever the module returns for that implementation.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.CastUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.CastUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowModule_ProvidesCastUseCase$app_releaseFactory implements Factory<CastUseCase> {
  private final ShowModule module;

  /**
   * Holds a Provider, so the implementation is only resolved when get runs.
   */
  private final Provider<CastUseCaseImpl> castUseCaseImplProvider;

  public ShowModule_ProvidesCastUseCase$app_releaseFactory(ShowModule module,
      Provider<CastUseCaseImpl> castUseCaseImplProvider) {
    this.module = module;
    this.castUseCaseImplProvider = castUseCaseImplProvider;
  }

  @Override
  public CastUseCase get() {
    // The implementation is fetched from the provider on each call, before the module is asked.
    return providesCastUseCase$app_release(module, castUseCaseImplProvider.get());
  }

  public static ShowModule_ProvidesCastUseCase$app_releaseFactory create(ShowModule module,
      Provider<CastUseCaseImpl> castUseCaseImplProvider) {
    return new ShowModule_ProvidesCastUseCase$app_releaseFactory(module, castUseCaseImplProvider);
  }

  public static CastUseCase providesCastUseCase$app_release(ShowModule instance,
      CastUseCaseImpl castUseCaseImpl) {
    // A null from the module throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesCastUseCase$app_release(castUseCaseImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
