/*
 * Sets the mPresenter field of a CustomCalendarView that already exists, from a
 * CalendarFragmentPresenter provider. The factory calls the static injectMPresenter for the same
 * step after construction.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.CalendarFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomCalendarView_MembersInjector implements MembersInjector<CustomCalendarView> {
  private final Provider<CalendarFragmentPresenter> mPresenterProvider;

  public CustomCalendarView_MembersInjector(
      Provider<CalendarFragmentPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomCalendarView> create(
      Provider<CalendarFragmentPresenter> mPresenterProvider) {
    return new CustomCalendarView_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomCalendarView instance) {
    // Draws a fresh value from the provider on each call, so calling this twice replaces the
    // presenter the view holds.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      CustomCalendarView instance, CalendarFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
