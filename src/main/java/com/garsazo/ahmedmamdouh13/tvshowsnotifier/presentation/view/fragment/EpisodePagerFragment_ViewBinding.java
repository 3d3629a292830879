/*
 * Binds three views of an EpisodePagerFragment from a source view tree and releases them on
 * unbind: an image, a timeline container and a StraightLineView timeline. Each lookup is required,
 * so a missing id or a view of another type makes the constructor throw before the later fields
 * are set.
 */
package com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garsazo.ahmedmamdouh13.tvshowsnotifier.R;
import com.garsazo.ahmedmamdouh13.tvshowsnotifier.presentation.custom.StraightLineView;

public final class EpisodePagerFragment_ViewBinding implements Unbinder {
  private EpisodePagerFragment target;

  public EpisodePagerFragment_ViewBinding(EpisodePagerFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_imageview_episodepagerfragment, "field 'imageView'", ImageView.class);
    target.timelineContainerLinearLayout = Utils.findRequiredViewAsType(source, R.id.timeLinecontainer_episodepagerfragment, "field 'timelineContainerLinearLayout'", LinearLayout.class);
    target.timeLineView = Utils.findRequiredViewAsType(source, R.id.timeline_episodepagerfragment, "field 'timeLineView'", StraightLineView.class);
  }

  @Override
  public void unbind() {
    EpisodePagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check above and throw.
    this.target = null;

    target.imageView = null;
    target.timelineContainerLinearLayout = null;
    target.timeLineView = null;
  }
}
