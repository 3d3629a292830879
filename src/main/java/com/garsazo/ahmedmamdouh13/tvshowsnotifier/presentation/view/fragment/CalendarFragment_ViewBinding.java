/*
 * Looks up the fragment's date picker LinearLayout in a given view tree when constructed, and
 * clears it again on unbind. The binding holds the fragment only until unbind, and a second unbind
 * throws IllegalStateException.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R;

public final class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  public CalendarFragment_ViewBinding(CalendarFragment target, View source) {
    this.target = target;

    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datepicker_calendarfragment, "field 'datePicker'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;
  }
}
