/*
 * Gives a SubscribeWorker its Repository by assigning the repo field from a stored Provider
 * whenever injectMembers runs.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscribeWorker_MembersInjector implements MembersInjector<SubscribeWorker> {
  private final Provider<Repository> repoProvider;

  public SubscribeWorker_MembersInjector(Provider<Repository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<SubscribeWorker> create(
      Provider<Repository> repoProvider) {
    return new SubscribeWorker_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(SubscribeWorker instance) {
    injectRepo(instance, repoProvider.get());
  }

  /**
   * Writes the field directly, so the worker's repo field must be visible to this package; a null
   * instance throws NullPointerException.
   */
  public static void injectRepo(SubscribeWorker instance, Repository repo) {
    instance.repo = repo;
  }
}
