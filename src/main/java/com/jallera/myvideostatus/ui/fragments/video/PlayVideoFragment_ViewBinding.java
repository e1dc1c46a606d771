/*
 * Connects PlayVideoFragment to its layout. The constructor looks up four views by id and stores
 * them in the fragment's fields, then finds five clickable views and routes each click to one
 * fragment method. Unlike PlayVideo_ViewBinding, it does not set dfd but does wire fbDownload.
 * unbind reverses both steps and may run only once.
 */
package com.jallera.myvideostatus.ui.fragments.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallera.good.morning.video.status.R;

public class PlayVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null here to detect a second call.
   */
  private PlayVideoFragment target;

  /**
   * The click view fields exist so that unbind can remove each listener later.
   */
  private View instaView;

  private View facebookView;

  private View downloadView;

  private View whatsappView;

  private View moreView;

  public PlayVideoFragment_ViewBinding(final PlayVideoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.rvRelatedVideo = Utils.findRequiredViewAsType(source, R.id.rvRelatedVideo, "field 'rvRelatedVideo'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.videoCard = Utils.findRequiredViewAsType(source, R.id.videoCard, "field 'videoCard'", CardView.class);
    view = Utils.findRequiredView(source, R.id.lnrWhatsapp, "method 'onWhatsapp'");
    whatsappView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // calls the handler once.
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
    // fbDownload routes to fabclickDownload, which shares with the same code as lnrWhatsapp.
    view = Utils.findRequiredView(source, R.id.fbDownload, "method 'fabclickDownload'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabclickDownload(p0);
      }
    });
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

    // Each anonymous listener captured target, so removing them stops these views from keeping the
    // fragment reachable.
    whatsappView.setOnClickListener(null);
    whatsappView = null;
    instaView.setOnClickListener(null);
    instaView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
