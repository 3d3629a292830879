/*
 * Builds CustomCalendarView objects in two steps: the DateUtil goes into the constructor, then the
 * CalendarFragmentPresenter is written into the mPresenter field. Both dependencies are drawn from
 * their providers on each get call.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.domain.util.DateUtil;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.presenter.CalendarFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomCalendarView_Factory implements Factory<CustomCalendarView> {
  private final Provider<DateUtil> dateUtilProvider;

  private final Provider<CalendarFragmentPresenter> mPresenterProvider;

  public CustomCalendarView_Factory(
      Provider<DateUtil> dateUtilProvider,
      Provider<CalendarFragmentPresenter> mPresenterProvider) {
    this.dateUtilProvider = dateUtilProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public CustomCalendarView get() {
    CustomCalendarView instance = newInstance(dateUtilProvider.get());
    // Runs after construction, so the injected presenter is not yet in place while the constructor
    // runs.
    CustomCalendarView_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    return instance;
  }

  public static CustomCalendarView_Factory create(
      Provider<DateUtil> dateUtilProvider,
      Provider<CalendarFragmentPresenter> mPresenterProvider) {
    return new CustomCalendarView_Factory(dateUtilProvider, mPresenterProvider);
  }

  /**
   * Takes only the DateUtil; mPresenter is set only if injectMPresenter or the members injector is
   * called afterwards.
   */
  public static CustomCalendarView newInstance(DateUtil dateUtil) {
    return new CustomCalendarView(dateUtil);
  }
}
