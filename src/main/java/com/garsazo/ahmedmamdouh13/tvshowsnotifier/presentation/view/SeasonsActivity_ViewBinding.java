/*
 * Binds five view fields of a SeasonsActivity to widgets under a root view and clears them again
 * on unbind. With only the activity given, the root is its window's decor view. Each widget is
 * looked up by resource id, checked against its expected class and stored on the activity. unbind
 * then nulls the fields and the stored target.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R;
import com.google.android.gms.ads.AdView;

public final class SeasonsActivity_ViewBinding implements Unbinder {
  private SeasonsActivity target;

  public SeasonsActivity_ViewBinding(SeasonsActivity target) {
    // The content view must be set first, because the search runs over the full window tree.
    this(target, target.getWindow().getDecorView());
  }

  public SeasonsActivity_ViewBinding(SeasonsActivity target, View source) {
    this.target = target;

    // The lookup fails with an exception naming the quoted field if the id is absent or the
    // widget's class does not match.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_Episodes, "field 'recyclerView'", RecyclerView.class);
    target.containerCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_container_seasonsactivity, "field 'containerCoordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_episodesactivity, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_seasonsactivity, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SeasonsActivity target = this.target;
    // After the first unbind the target is null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
    target.recyclerView = null;
    target.containerCoordinatorLayout = null;
    target.toolbar = null;
    target.progressBar = null;
  }
}
