/*
 * Builds CastUseCaseImpl for injection from a Repository and a CensorUtil. get() pulls one value
 * from each provider and passes them to newInstance, and newInstance also serves callers that
 * already hold both values.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.CensorUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CastUseCaseImpl_Factory implements Factory<CastUseCaseImpl> {
  /**
   * Both providers are read only inside get(), so one factory can yield use cases backed by
   * different values if the providers change what they return.
   */
  private final Provider<Repository> repositoryProvider;

  private final Provider<CensorUtil> censorUtilProvider;

  public CastUseCaseImpl_Factory(
      Provider<Repository> repositoryProvider, Provider<CensorUtil> censorUtilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.censorUtilProvider = censorUtilProvider;
  }

  @Override
  public CastUseCaseImpl get() {
    // Arguments are passed in constructor order, repository first and censor util second.
    return newInstance(repositoryProvider.get(), censorUtilProvider.get());
  }

  public static CastUseCaseImpl_Factory create(
      Provider<Repository> repositoryProvider, Provider<CensorUtil> censorUtilProvider) {
    return new CastUseCaseImpl_Factory(repositoryProvider, censorUtilProvider);
  }

  public static CastUseCaseImpl newInstance(Repository repository, CensorUtil censorUtil) {
    return new CastUseCaseImpl(repository, censorUtil);
  }
}
