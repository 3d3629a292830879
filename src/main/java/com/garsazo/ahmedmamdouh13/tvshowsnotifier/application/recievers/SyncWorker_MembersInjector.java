/*
 * Supplies a SyncWorker with a Repository and a DateUtil: injectMembers draws one value from each
 * stored provider and passes it to the static setter for that field, repo first and then dateUtil.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.Repository;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncWorker_MembersInjector implements MembersInjector<SyncWorker> {
  private final Provider<Repository> repoProvider;

  private final Provider<DateUtil> dateUtilProvider;

  public SyncWorker_MembersInjector(
      Provider<Repository> repoProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.repoProvider = repoProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  public static MembersInjector<SyncWorker> create(
      Provider<Repository> repoProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new SyncWorker_MembersInjector(repoProvider, dateUtilProvider);
  }

  @Override
  public void injectMembers(SyncWorker instance) {
    // Each call draws new values from the providers, so injecting the same worker twice replaces
    // both fields with whatever the providers return at that moment.
    injectRepo(instance, repoProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
  }

  public static void injectRepo(SyncWorker instance, Repository repo) {
    instance.repo = repo;
  }

  public static void injectDateUtil(SyncWorker instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }
}
