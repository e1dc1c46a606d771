/*
 * Binds PlayVideoFragment to its layout much like PlayVideoFragment_ViewBinding. It also sets dfd,
 * and wires no handler for fbDownload, so it tracks only four click views. unbind nulls the five
 * fields, removes the four listeners, and throws on a second call.
 */
package com.jallera.myvideostatus.ui.fragments.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.good.morning.video.status.R;

public class PlayVideo_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private PlayVideoFragment target;

  private View whatsappView;

  private View instaView;

  private View facebookView;

  private View moreView;

  public PlayVideo_ViewBinding(final PlayVideoFragment target, View source) {
    this.target = target;

    View view;
    target.rvRelatedVideo = Utils.findRequiredViewAsType(source, R.id.rvRelatedVideo, "field 'rvRelatedVideo'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.videoCard = Utils.findRequiredViewAsType(source, R.id.videoCard, "field 'videoCard'", CardView.class);
    // This makes R.id.dfd mandatory. A layout without it, or one where that view is not a
    // LinearLayout, fails when binding.
    target.dfd = Utils.findRequiredViewAsType(source, R.id.dfd, "field 'dfd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lnrWhatsapp, "method 'onWhatsapp'");
    whatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhatsapp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrInsta, "method 'onInsta'");
    instaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsta(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrFacebook, "method 'onFacebook'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebook(p0);
      }
    });
    // lnrMore leads to onMoreClick, whose share goes through the chooser.
    view = Utils.findRequiredView(source, R.id.lnrMore, "method 'onMoreClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRelatedVideo = null;
    target.swipeRefresh = null;
    target.txtTitle = null;
    target.videoCard = null;
    target.dfd = null;

    // Each listener captured target, so clearing them stops the views from keeping the fragment
    // reachable.
    whatsappView.setOnClickListener(null);
    whatsappView = null;
    instaView.setOnClickListener(null);
    instaView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
