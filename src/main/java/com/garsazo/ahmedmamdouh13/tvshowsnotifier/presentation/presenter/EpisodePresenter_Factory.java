/*
 * Builds EpisodePresenter objects: a DateUtil goes to the constructor, then the EpisodeView is set
 * through the shared BasePresenter view injector. Both providers are read on every get call.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.EpisodeView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodePresenter_Factory implements Factory<EpisodePresenter> {
  private final Provider<DateUtil> utilProvider;

  private final Provider<EpisodeView> viewProvider;

  public EpisodePresenter_Factory(
      Provider<DateUtil> utilProvider, Provider<EpisodeView> viewProvider) {
    this.utilProvider = utilProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public EpisodePresenter get() {
    // The DateUtil is fetched and passed in before the view is requested and set.
    EpisodePresenter instance = newInstance(utilProvider.get());
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static EpisodePresenter_Factory create(
      Provider<DateUtil> utilProvider, Provider<EpisodeView> viewProvider) {
    return new EpisodePresenter_Factory(utilProvider, viewProvider);
  }

  /**
   * Takes only the DateUtil; a view is set only if injectView or the members injector is called
   * afterwards.
   */
  public static EpisodePresenter newInstance(DateUtil util) {
    return new EpisodePresenter(util);
  }
}
