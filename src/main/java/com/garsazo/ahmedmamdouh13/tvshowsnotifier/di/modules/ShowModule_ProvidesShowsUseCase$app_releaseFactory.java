/*
 * Hands out ShowsUseCase objects for dependency injection by taking a ShowsUseCaseImpl from its
 * provider on each get() and passing it through ShowModule's providesShowsUseCase$app_release. The
 * static create builds the factory, and the static proxy lets callers reach the module method
 * directly while keeping the non-null check.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.ShowsUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.ShowsUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowModule_ProvidesShowsUseCase$app_releaseFactory implements Factory<ShowsUseCase> {
  private final ShowModule module;

  private final Provider<ShowsUseCaseImpl> showsUseCaseImplProvider;

  public ShowModule_ProvidesShowsUseCase$app_releaseFactory(
      ShowModule module, Provider<ShowsUseCaseImpl> showsUseCaseImplProvider) {
    this.module = module;
    this.showsUseCaseImplProvider = showsUseCaseImplProvider;
  }

  @Override
  public ShowsUseCase get() {
    // The provider is asked again on every call, and this factory keeps no result between calls.
    return providesShowsUseCase$app_release(module, showsUseCaseImplProvider.get());
  }

  public static ShowModule_ProvidesShowsUseCase$app_releaseFactory create(
      ShowModule module, Provider<ShowsUseCaseImpl> showsUseCaseImplProvider) {
    return new ShowModule_ProvidesShowsUseCase$app_releaseFactory(module, showsUseCaseImplProvider);
  }

  /** Proxies {@link ShowModule#providesShowsUseCase$app_release(ShowsUseCaseImpl)}. */
  public static ShowsUseCase providesShowsUseCase$app_release(
      ShowModule instance, ShowsUseCaseImpl showsUseCaseImpl) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so a null never reaches an injection site.
    return Preconditions.checkNotNull(
        instance.providesShowsUseCase$app_release(showsUseCaseImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
