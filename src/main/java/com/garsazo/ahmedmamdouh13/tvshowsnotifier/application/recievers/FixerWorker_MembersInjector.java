/*
 * Fills the fixerUseCase field of a FixerWorker that already exists, taking a FixerUseCaseImpl
 * from a Provider stored at construction; injectMembers is the entry point and hands the value to
 * the static setter.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.FixerUseCaseImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FixerWorker_MembersInjector implements MembersInjector<FixerWorker> {
  private final Provider<FixerUseCaseImpl> fixerUseCaseProvider;

  public FixerWorker_MembersInjector(Provider<FixerUseCaseImpl> fixerUseCaseProvider) {
    this.fixerUseCaseProvider = fixerUseCaseProvider;
  }

  public static MembersInjector<FixerWorker> create(
      Provider<FixerUseCaseImpl> fixerUseCaseProvider) {
    return new FixerWorker_MembersInjector(fixerUseCaseProvider);
  }

  @Override
  public void injectMembers(FixerWorker instance) {
    // get() runs on every injection, so whether workers share one use case depends on the
    // provider's scope.
    injectFixerUseCase(instance, fixerUseCaseProvider.get());
  }

  public static void injectFixerUseCase(
      FixerWorker instance, FixerUseCaseImpl fixerUseCase) {
    instance.fixerUseCase = fixerUseCase;
  }
}
