/*
 * Fills two fields of a CalendarFragment, its calendar view and its presenter, from two stored
 * providers. injectMembers asks each provider once, the view provider first and then the presenter
 * provider, and passes the results to the static injectors. Those injectors assign the fields with
 * no checks, so a null from a provider is stored as null.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom.CustomCalendarView;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.CalendarFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarFragment_MembersInjector implements MembersInjector<CalendarFragment> {
  private final Provider<CustomCalendarView> customCalendarViewProvider;

  private final Provider<CalendarFragmentPresenter> presenterProvider;

  public CalendarFragment_MembersInjector(Provider<CustomCalendarView> customCalendarViewProvider,
      Provider<CalendarFragmentPresenter> presenterProvider) {
    this.customCalendarViewProvider = customCalendarViewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CalendarFragment> create(
      Provider<CustomCalendarView> customCalendarViewProvider,
      Provider<CalendarFragmentPresenter> presenterProvider) {
    return new CalendarFragment_MembersInjector(customCalendarViewProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CalendarFragment instance) {
    // The calendar view is fetched and assigned before the presenter provider is asked, so if the
    // presenter provider fails, the view field has already been set.
    injectCustomCalendarView(instance, customCalendarViewProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectCustomCalendarView(CalendarFragment instance,
      CustomCalendarView customCalendarView) {
    instance.customCalendarView = customCalendarView;
  }

  public static void injectPresenter(CalendarFragment instance,
      CalendarFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
