/*
 * Sets the EpisodePagerView on an existing EpisodePagerPresenter through the BasePresenter view
 * injector, matching the step its factory performs after construction.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.EpisodePagerView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpisodePagerPresenter_MembersInjector implements MembersInjector<EpisodePagerPresenter> {
  private final Provider<EpisodePagerView> viewProvider;

  public EpisodePagerPresenter_MembersInjector(Provider<EpisodePagerView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Returns a new injector on each call, holding the provider for later injectMembers calls.
   */
  public static MembersInjector<EpisodePagerPresenter> create(
      Provider<EpisodePagerView> viewProvider) {
    return new EpisodePagerPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(EpisodePagerPresenter instance) {
    // The view provider is read on each call, not once when the injector is created.
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
  }
}
