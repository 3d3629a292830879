/*
 * Supplies an EpisodePagerFragment with its presenter. The provider passed to create or to the
 * constructor is kept, and injectMembers pulls one presenter from it per call and assigns it
 * through injectPresenter.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.EpisodePagerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpisodePagerFragment_MembersInjector
    implements MembersInjector<EpisodePagerFragment> {
  private final Provider<EpisodePagerPresenter> presenterProvider;

  public EpisodePagerFragment_MembersInjector(Provider<EpisodePagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EpisodePagerFragment> create(
      Provider<EpisodePagerPresenter> presenterProvider) {
    return new EpisodePagerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EpisodePagerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this lets callers set the presenter without a provider; it overwrites any
   * previous value.
   */
  public static void injectPresenter(
      EpisodePagerFragment instance, EpisodePagerPresenter presenter) {
    instance.presenter = presenter;
  }
}
