/*
 * Ties a CastActivity's seven view fields to widgets in its layout and later clears them.
 * Construction looks up each widget by resource id under a root view, which defaults to the
 * window's decor view, checks its class and stores it on the activity. unbind nulls the same seven
 * fields and drops the activity reference, so each binding can be released exactly once.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R;
import com.google.android.gms.ads.AdView;

public final class CastActivity_ViewBinding implements Unbinder {
  private CastActivity target;

  public CastActivity_ViewBinding(CastActivity target) {
    // The decor view spans the whole window, so the content view must already be set; otherwise
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CastActivity_ViewBinding(CastActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the tree or the view is not of the given class.
    // The quoted text names the field in that error.
    target.pictureimageView = Utils.findRequiredViewAsType(source, R.id.image_castactivity, "field 'pictureimageView'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_castactivity, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_castactivity, "field 'recyclerView'", RecyclerView.class);
    target.personnameTextView = Utils.findRequiredViewAsType(source, R.id.personname, "field 'personnameTextView'", TextView.class);
    target.errorConnectionlinearlayout = Utils.findRequiredViewAsType(source, R.id.error_no_connection_linearlayout_castactivity, "field 'errorConnectionlinearlayout'", LinearLayout.class);
    target.nameCardview = Utils.findRequiredViewAsType(source, R.id.name_cardview_castactivity, "field 'nameCardview'", CardView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    CastActivity target = this.target;
    // Because target was nulled by the first call, a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureimageView = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.personnameTextView = null;
    target.errorConnectionlinearlayout = null;
    target.nameCardview = null;
    target.adView = null;
  }
}
