/*
 * Sets the EpisodeView on an existing EpisodePresenter through the BasePresenter view injector;
 * the DateUtil constructor argument is not touched.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.EpisodeView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpisodePresenter_MembersInjector implements MembersInjector<EpisodePresenter> {
  private final Provider<EpisodeView> viewProvider;

  public EpisodePresenter_MembersInjector(Provider<EpisodeView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<EpisodePresenter> create(Provider<EpisodeView> viewProvider) {
    return new EpisodePresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(EpisodePresenter instance) {
    // Reads the provider again on each call, so repeated injection replaces the view the presenter
    // holds.
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
  }
}
