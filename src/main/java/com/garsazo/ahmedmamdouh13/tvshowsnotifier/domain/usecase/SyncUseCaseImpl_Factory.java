/*
 * Builds a SyncUseCaseImpl around the Repository that its provider returns, a new one on each
 * get(); ShowModule then exposes it as a SyncUseCase.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncUseCaseImpl_Factory implements Factory<SyncUseCaseImpl> {
  private final Provider<Repository> repositoryProvider;

  public SyncUseCaseImpl_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SyncUseCaseImpl get() {
    // The repository is resolved on each call, not when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static SyncUseCaseImpl_Factory create(Provider<Repository> repositoryProvider) {
    return new SyncUseCaseImpl_Factory(repositoryProvider);
  }

  public static SyncUseCaseImpl newInstance(Repository repository) {
    return new SyncUseCaseImpl(repository);
  }
}
