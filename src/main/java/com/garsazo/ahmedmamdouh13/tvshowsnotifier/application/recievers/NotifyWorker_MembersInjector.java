/*
 * Sets the two fields a NotifyWorker needs, a DateUtil and a GetEpisodesByDateUseCaseImpl, after
 * the worker exists; each injectMembers call asks both stored providers for a value and passes it
 * to the matching static setter, which writes the field directly.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.application.recievers;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.usecase.GetEpisodesByDateUseCaseImpl;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyWorker_MembersInjector implements MembersInjector<NotifyWorker> {
  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<GetEpisodesByDateUseCaseImpl> getEpisodesByDateUseCaseImplProvider;

  public NotifyWorker_MembersInjector(
      Provider<DateUtil> dateUtilProvider,
      Provider<GetEpisodesByDateUseCaseImpl> getEpisodesByDateUseCaseImplProvider) {
    this.dateUtilProvider = dateUtilProvider;
    this.getEpisodesByDateUseCaseImplProvider = getEpisodesByDateUseCaseImplProvider;
  }

  public static MembersInjector<NotifyWorker> create(
      Provider<DateUtil> dateUtilProvider,
      Provider<GetEpisodesByDateUseCaseImpl> getEpisodesByDateUseCaseImplProvider) {
    return new NotifyWorker_MembersInjector(
        dateUtilProvider, getEpisodesByDateUseCaseImplProvider);
  }

  @Override
  public void injectMembers(NotifyWorker instance) {
    // The two assignments do not depend on each other, so their order only decides which
    // provider's get() runs first.
    injectDateUtil(instance, dateUtilProvider.get());
    injectGetEpisodesByDateUseCaseImpl(instance, getEpisodesByDateUseCaseImplProvider.get());
  }

  /**
   * Static so callers that already hold a DateUtil can set the field without a provider; a null
   * instance throws NullPointerException.
   */
  public static void injectDateUtil(NotifyWorker instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }

  public static void injectGetEpisodesByDateUseCaseImpl(
      NotifyWorker instance, GetEpisodesByDateUseCaseImpl getEpisodesByDateUseCaseImpl) {
    instance.getEpisodesByDateUseCaseImpl = getEpisodesByDateUseCaseImpl;
  }
}
