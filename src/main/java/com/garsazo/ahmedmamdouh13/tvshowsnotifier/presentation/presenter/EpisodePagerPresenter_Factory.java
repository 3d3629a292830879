/*
 * Builds EpisodePagerPresenter objects with the no-argument constructor, then sets the
 * EpisodePagerView through the shared BasePresenter view injector. The view is its only injected
 * dependency.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.EpisodePagerView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodePagerPresenter_Factory implements Factory<EpisodePagerPresenter> {
  private final Provider<EpisodePagerView> viewProvider;

  public EpisodePagerPresenter_Factory(Provider<EpisodePagerView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public EpisodePagerPresenter get() {
    EpisodePagerPresenter instance = newInstance();
    // Without this step the returned presenter would carry no injected view, since the constructor
    // takes none.
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
    return instance;
  }

  public static EpisodePagerPresenter_Factory create(Provider<EpisodePagerView> viewProvider) {
    return new EpisodePagerPresenter_Factory(viewProvider);
  }

  public static EpisodePagerPresenter newInstance() {
    return new EpisodePagerPresenter();
  }
}
