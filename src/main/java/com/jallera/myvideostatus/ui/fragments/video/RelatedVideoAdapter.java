/*
 * Shows a list of VideoItems as cards, each with a Glide-loaded thumbnail and a title, with two
 * background colours alternating by position. A tapped item is reported to the
 * OnVideoClickListener given in the constructor. The list is not copied: the adapter reads the
 * caller's ArrayList directly, so the caller changes that list in place and then notifies the
 * adapter.
 */
package com.jallera.myvideostatus.ui.fragments.video;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jallera.good.morning.video.status.R;
import com.jallera.myvideostatus.data.remote.youtube.model.VideoItem;
import com.jallera.myvideostatus.ui.fragments.search.OnVideoClickListener;

import java.util.ArrayList;

/**
 * Adapter for list of related Videos
 */

public class RelatedVideoAdapter  extends RecyclerView.Adapter {

    private final Context context;
    /**
     * The same object as the caller's list; getItemCount and every bind read it directly.
     */
    ArrayList<VideoItem> videos ;
    private final OnVideoClickListener clickListener;

    public RelatedVideoAdapter(Context context, ArrayList<VideoItem> videos, OnVideoClickListener onVideoClickListener ){
        this.context = context;
        this.videos = videos;
        this.clickListener= onVideoClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a RelatedVideoViewHolder.
        onBindItem((RelatedVideoViewHolder) holder, position);
    }

    /**
     * The click listener captures position as it was at bind time. The reported item matches the
     * row only as long as rows are rebound after each list change, which notifyDataSetChanged
     * does.
     */
    public void  onBindItem(RelatedVideoViewHolder holder, final int position){
        bindItem(holder,position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onVideoClick(videos.get(position));
            }
        });

    }

    private void bindItem(RelatedVideoViewHolder holder, int position) {

        // Even positions get colorYellow and odd ones colorPurple, so rows 0, 2 and 4 are yellow
        // and 1 and 3 purple. Both branches set a colour, so a recycled card never keeps its old
        // one.
        if (position % 2== 0){
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorYellow));
        }else{
            holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.colorPurple));
        }
        // Any exception while loading the thumbnail, such as a null link in the thumbnails chain,
        // clears the thumbnail, so a recycled row shows no earlier video's picture, and the title
        // below is still set.
        try {
            Glide.with(context)
                    .load(videos.get(position).getSnippet().getThumbnails().getDefault().getUrl())
                    .centerCrop().crossFade()
                    .into(holder.thumbnail);

        } catch (Exception e) {
            holder.thumbnail.setImageDrawable(null);
        }
        // getSnippet() must be non-null here, since this line is outside the try.
        holder.titleView.setText(videos.get(position).getSnippet().getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }

    /**
     * Inflates item_related_video with attachToRoot false, because RecyclerView adds the row view
     * itself.
     */
    public RelatedVideoViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_related_video, parent, false);

        return new RelatedVideoViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Looks up the row's views once per holder, so binding does not search the view tree each
     * time.
     */
    class RelatedVideoViewHolder extends RecyclerView.ViewHolder{
        private final ImageView thumbnail;
        private final TextView titleView;
        private final TextView durationView;
        private final View divider;
        private final CardView cardView;



        RelatedVideoViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.imgThumbnail);
            divider = itemView.findViewById(R.id.devider);
            titleView = itemView.findViewById(R.id.txtTitle);
            durationView = itemView.findViewById(R.id.txtDuration);
            cardView = itemView.findViewById(R.id.cardRelatedVideo);
        }
    }

}
