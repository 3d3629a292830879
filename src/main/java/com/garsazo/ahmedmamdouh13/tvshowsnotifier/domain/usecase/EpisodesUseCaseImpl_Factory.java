/*
 * Builds EpisodesUseCaseImpl for injection from a Repository and a DateUtil. get() resolves both
 * providers on each call and constructs a new use case, and newInstance accepts the two values
 * directly.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodesUseCaseImpl_Factory implements Factory<EpisodesUseCaseImpl> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public EpisodesUseCaseImpl_Factory(
      Provider<Repository> repositoryProvider, Provider<DateUtil> dateUtilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public EpisodesUseCaseImpl get() {
    // Both providers are resolved afresh on every call, repository first, in the order the
    // constructor expects.
    return newInstance(repositoryProvider.get(), dateUtilProvider.get());
  }

  public static EpisodesUseCaseImpl_Factory create(
      Provider<Repository> repositoryProvider, Provider<DateUtil> dateUtilProvider) {
    return new EpisodesUseCaseImpl_Factory(repositoryProvider, dateUtilProvider);
  }

  public static EpisodesUseCaseImpl newInstance(Repository repository, DateUtil dateUtil) {
    return new EpisodesUseCaseImpl(repository, dateUtil);
  }
}
