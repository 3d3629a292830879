/*
 * Connects seven views of a NextEpFragment to its fields: a RecyclerView, today's date text, a
 * progress bar, the parent CoordinatorLayout, a container shown when nothing is left to watch, a
 * vertical pager of episodes and a floating action button. The constructor looks each one up by id
 * in the source tree and casts it to the field's type. unbind nulls all seven so the fragment
 * stops referencing them, and it may run only once.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom.VerticalViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class NextEpFragment_ViewBinding implements Unbinder {
  private NextEpFragment target;

  public NextEpFragment_ViewBinding(NextEpFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so if one id is missing or has the wrong type, the exception
    // ends construction and the fields after it stay unset.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_fragment_nextepisodes, "field 'recyclerView'", RecyclerView.class);
    target.todayTextView = Utils.findRequiredViewAsType(source, R.id.today_date_nextpsfragment, "field 'todayTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_nextepfragment, "field 'progressBar'", ProgressBar.class);
    target.parentCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout_parent_nextepfragment, "field 'parentCoordinatorLayout'", CoordinatorLayout.class);
    target.linearLayoutNothingToWatch = Utils.findRequiredViewAsType(source, R.id.nothingtowatch_container, "field 'linearLayoutNothingToWatch'", LinearLayout.class);
    target.viewPagerEps = Utils.findRequiredViewAsType(source, R.id.episodeviewpager_viewpager_nextepfragment, "field 'viewPagerEps'", VerticalViewPager.class);
    // calendarImageView is bound as a FloatingActionButton, the type findRequiredViewAsType casts
    // to here, so the view with this id must be one.
    target.calendarImageView = Utils.findRequiredViewAsType(source, R.id.calendar_icon_nextpsfragment, "field 'calendarImageView'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    NextEpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above instead of clearing fields twice.
    this.target = null;

    target.recyclerView = null;
    target.todayTextView = null;
    target.progressBar = null;
    target.parentCoordinatorLayout = null;
    target.linearLayoutNothingToWatch = null;
    target.viewPagerEps = null;
    target.calendarImageView = null;
  }
}
