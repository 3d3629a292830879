/*
 * Hands out SyncUseCase objects for dependency injection by pulling a SyncUseCaseImpl from its
 * provider on each get() and routing it through ShowModule's providesSyncUseCase$app_release. The
 * static create builds the factory, and the static proxy calls the module method directly with the
 * same non-null check.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.SyncUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.SyncUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowModule_ProvidesSyncUseCase$app_releaseFactory implements Factory<SyncUseCase> {
  private final ShowModule module;

  private final Provider<SyncUseCaseImpl> syncUseCaseProvider;

  public ShowModule_ProvidesSyncUseCase$app_releaseFactory(
      ShowModule module, Provider<SyncUseCaseImpl> syncUseCaseProvider) {
    this.module = module;
    this.syncUseCaseProvider = syncUseCaseProvider;
  }

  @Override
  public SyncUseCase get() {
    // The provider is asked again on every call, and nothing is cached here.
    return providesSyncUseCase$app_release(module, syncUseCaseProvider.get());
  }

  public static ShowModule_ProvidesSyncUseCase$app_releaseFactory create(
      ShowModule module, Provider<SyncUseCaseImpl> syncUseCaseProvider) {
    return new ShowModule_ProvidesSyncUseCase$app_releaseFactory(module, syncUseCaseProvider);
  }

  /** Proxies {@link ShowModule#providesSyncUseCase$app_release(SyncUseCaseImpl)}. */
  public static SyncUseCase providesSyncUseCase$app_release(
      ShowModule instance, SyncUseCaseImpl syncUseCaseImpl) {
    // A null from the module method fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesSyncUseCase$app_release(syncUseCaseImpl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
