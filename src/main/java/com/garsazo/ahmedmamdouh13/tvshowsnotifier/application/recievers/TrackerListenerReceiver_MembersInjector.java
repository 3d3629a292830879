/*
 * Assigns the planUseCase field of a TrackerListenerReceiver from a Provider of PlansUseCaseImpl;
 * create and the constructor only store the provider, and nothing is fetched until injectMembers
 * runs.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.PlansUseCaseImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackerListenerReceiver_MembersInjector implements MembersInjector<TrackerListenerReceiver> {
  private final Provider<PlansUseCaseImpl> planUseCaseProvider;

  public TrackerListenerReceiver_MembersInjector(
      Provider<PlansUseCaseImpl> planUseCaseProvider) {
    this.planUseCaseProvider = planUseCaseProvider;
  }

  public static MembersInjector<TrackerListenerReceiver> create(
      Provider<PlansUseCaseImpl> planUseCaseProvider) {
    return new TrackerListenerReceiver_MembersInjector(planUseCaseProvider);
  }

  @Override
  public void injectMembers(TrackerListenerReceiver instance) {
    injectPlanUseCase(instance, planUseCaseProvider.get());
  }

  /**
   * Usable without a provider, for example to place a test double; the value is stored as given,
   * including null.
   */
  public static void injectPlanUseCase(
      TrackerListenerReceiver instance, PlansUseCaseImpl planUseCase) {
    instance.planUseCase = planUseCase;
  }
}
