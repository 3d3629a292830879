/*
 * Supplies the CalendarFragmentView by delegating every get() to the ShowModule's
 * provideCalendarFragmentView$app_release. A null result is refused with a NullPointerException.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.di.modules;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.baseview.CalendarFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShowModule_ProvideCalendarFragmentView$app_releaseFactory implements
    Factory<CalendarFragmentView> {
  private final ShowModule module;

  public ShowModule_ProvideCalendarFragmentView$app_releaseFactory(ShowModule module) {
    this.module = module;
  }

  @Override
  public CalendarFragmentView get() {
    // The factory keeps only the module reference, so which view is returned depends solely on
    // what the module holds at the time of the call.
    return provideCalendarFragmentView$app_release(module);
  }

  public static ShowModule_ProvideCalendarFragmentView$app_releaseFactory create(ShowModule module) {
    return new ShowModule_ProvideCalendarFragmentView$app_releaseFactory(module);
  }

  public static CalendarFragmentView provideCalendarFragmentView$app_release(ShowModule instance) {
    return Preconditions.checkNotNull(instance.provideCalendarFragmentView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
