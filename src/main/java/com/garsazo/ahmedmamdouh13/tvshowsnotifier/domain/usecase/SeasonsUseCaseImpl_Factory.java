/*
 * Builds a SeasonsUseCaseImpl around the Repository that its provider returns, constructing a new
 * use case on each get(); newInstance takes the repository directly.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeasonsUseCaseImpl_Factory implements Factory<SeasonsUseCaseImpl> {
  private final Provider<Repository> repositoryProvider;

  public SeasonsUseCaseImpl_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SeasonsUseCaseImpl get() {
    // The repository is resolved on every call and never cached here.
    return newInstance(repositoryProvider.get());
  }

  public static SeasonsUseCaseImpl_Factory create(Provider<Repository> repositoryProvider) {
    return new SeasonsUseCaseImpl_Factory(repositoryProvider);
  }

  public static SeasonsUseCaseImpl newInstance(Repository repository) {
    return new SeasonsUseCaseImpl(repository);
  }
}
