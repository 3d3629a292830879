/*
 * Builds PlansUseCaseImpl for injection from a PlanMapper and a Repository. get() draws one of
 * each from the providers per call, and newInstance constructs the use case from values the caller
 * supplies.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.mapping.PlanMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlansUseCaseImpl_Factory implements Factory<PlansUseCaseImpl> {
  private final Provider<PlanMapper> planMapperProvider;

  private final Provider<Repository> repositoryProvider;

  public PlansUseCaseImpl_Factory(
      Provider<PlanMapper> planMapperProvider, Provider<Repository> repositoryProvider) {
    this.planMapperProvider = planMapperProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlansUseCaseImpl get() {
    // The mapper comes first here, unlike the other use case factories where the repository leads,
    // because it follows this constructor's parameter order.
    return newInstance(planMapperProvider.get(), repositoryProvider.get());
  }

  public static PlansUseCaseImpl_Factory create(
      Provider<PlanMapper> planMapperProvider, Provider<Repository> repositoryProvider) {
    return new PlansUseCaseImpl_Factory(planMapperProvider, repositoryProvider);
  }

  public static PlansUseCaseImpl newInstance(PlanMapper planMapper, Repository repository) {
    return new PlansUseCaseImpl(planMapper, repository);
  }
}
