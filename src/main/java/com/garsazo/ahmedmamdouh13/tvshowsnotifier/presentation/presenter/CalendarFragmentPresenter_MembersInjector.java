/*
 * Sets the CalendarFragmentView on an existing CalendarFragmentPresenter, delegating to the
 * BasePresenter view injector that the matching factory also uses.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.base.BasePresenter_MembersInjector;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.CalendarFragmentView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFragmentPresenter_MembersInjector implements MembersInjector<CalendarFragmentPresenter> {
  private final Provider<CalendarFragmentView> viewProvider;

  public CalendarFragmentPresenter_MembersInjector(Provider<CalendarFragmentView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  /**
   * Each call wraps the given provider in a new injector; nothing is cached.
   */
  public static MembersInjector<CalendarFragmentPresenter> create(
      Provider<CalendarFragmentView> viewProvider) {
    return new CalendarFragmentPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(CalendarFragmentPresenter instance) {
    // A null from the provider is stored as the view without a check.
    BasePresenter_MembersInjector.injectView(instance, viewProvider.get());
  }
}
