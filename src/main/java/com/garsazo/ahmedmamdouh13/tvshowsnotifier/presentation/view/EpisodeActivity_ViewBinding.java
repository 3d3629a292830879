/*
 * Binds eight view fields of an EpisodeActivity to widgets found by resource id and releases them
 * on unbind. The one-argument constructor searches the window's decor view. The two-argument form
 * searches any given root. Every lookup is required, so the layout must contain all eight ids with
 * matching widget classes. unbind nulls every bound field and the stored activity.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R;
import com.google.android.gms.ads.AdView;

public final class EpisodeActivity_ViewBinding implements Unbinder {
  private EpisodeActivity target;

  public EpisodeActivity_ViewBinding(EpisodeActivity target) {
    // The activity's content view has to be set before this runs, since the decor view is the tree
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public EpisodeActivity_ViewBinding(EpisodeActivity target, View source) {
    this.target = target;

    // A missing id or a widget of the wrong class makes this throw, with the quoted field name in
    // the message.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview_episodeActivity, "field 'imageView'", ImageView.class);
    target.summarytextView = Utils.findRequiredViewAsType(source, R.id.summary_episodeActivity, "field 'summarytextView'", TextView.class);
    target.airtimetextView = Utils.findRequiredViewAsType(source, R.id.airtime_episodeActivity, "field 'airtimetextView'", TextView.class);
    target.runtimetextView = Utils.findRequiredViewAsType(source, R.id.runtime_episodeActivity, "field 'runtimetextView'", TextView.class);
    target.airdatetextView = Utils.findRequiredViewAsType(source, R.id.airdate_episodeActivity, "field 'airdatetextView'", TextView.class);
    target.infoCardView = Utils.findRequiredViewAsType(source, R.id.info_episodeactivity_cardview, "field 'infoCardView'", CardView.class);
    // This toolbar id is also required by SeasonsActivity_ViewBinding, so both screens' layouts
    // must define it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_episodesactivity, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EpisodeActivity target = this.target;
    // target is nulled below, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
    target.imageView = null;
    target.summarytextView = null;
    target.airtimetextView = null;
    target.runtimetextView = null;
    target.airdatetextView = null;
    target.infoCardView = null;
    target.toolbar = null;
  }
}
