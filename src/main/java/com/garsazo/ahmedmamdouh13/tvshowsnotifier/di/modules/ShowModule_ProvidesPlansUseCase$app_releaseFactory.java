/*
 * Exposes a PlansUseCaseImpl as the PlansUseCase abstraction. On each get it pulls an
 * implementation from its provider and passes it to ShowModule. The result is checked for null
 * before it is returned. Both get and the static helper share that check, so a null from the
 * module fails at lookup.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.base.PlansUseCase;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.PlansUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowModule_ProvidesPlansUseCase$app_releaseFactory implements Factory<PlansUseCase> {
  private final ShowModule module;

  /**
   * A Provider, so the implementation is resolved lazily on each get.
   */
  private final Provider<PlansUseCaseImpl> plansUseCaseProvider;

  public ShowModule_ProvidesPlansUseCase$app_releaseFactory(ShowModule module,
      Provider<PlansUseCaseImpl> plansUseCaseProvider) {
    this.module = module;
    this.plansUseCaseProvider = plansUseCaseProvider;
  }

  @Override
  public PlansUseCase get() {
    // The implementation is obtained from the provider and passed straight to the module; nothing
    // is kept between calls.
    return providesPlansUseCase$app_release(module, plansUseCaseProvider.get());
  }

  public static ShowModule_ProvidesPlansUseCase$app_releaseFactory create(ShowModule module,
      Provider<PlansUseCaseImpl> plansUseCaseProvider) {
    return new ShowModule_ProvidesPlansUseCase$app_releaseFactory(module, plansUseCaseProvider);
  }

  public static PlansUseCase providesPlansUseCase$app_release(ShowModule instance,
      PlansUseCaseImpl plansUseCaseImpl) {
    // A null result throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesPlansUseCase$app_release(plansUseCaseImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
