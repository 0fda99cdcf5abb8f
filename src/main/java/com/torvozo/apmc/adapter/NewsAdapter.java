/*
 * Binds news items to row_news_item rows. Title, date and description are always set. An image,
 * sized from the item's own width and height strings and loaded with Glide, is added when the
 * check passes. Taps on the image alone go to the optional clickListener with the holder's adapter
 * position. The list belongs to the caller and is not copied.
 */
package com.torvozo.apmc.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvozo.apmc.R;

import app.service.ServiceHelper;

import app.util.AppHelper;
import app.model.NewsItem;
import app.ui.listeners.ItemClickListener;

import java.util.ArrayList;

/**
 * News rows. The image is shown only for items that pass the ServiceHelper.isValid check;
 * otherwise it is removed from the layout.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    public Context context;
    public ArrayList<NewsItem> news;
    /**
     * Optional; when it is null, image taps are ignored.
     */
    public ItemClickListener clickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v  = LayoutInflater.from(context).inflate(R.layout.row_news_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTxtNewsTitle.setText(news.get(position).title);
        holder.mTxtNewsDate.setText(news.get(position).createdDate);
        holder.mTxtNewsDesc.setText(news.get(position).description);
        if(ServiceHelper.isValid(news.get(position).imageUrl)) {
            // The strings are parsed as pixel sizes: for example, height "240" makes the image 240
            // px tall. A non-numeric or null value throws NumberFormatException while binding.
            holder.mIVNewsImg.getLayoutParams().height = Integer.parseInt(news.get(position).height);
            holder.mIVNewsImg.getLayoutParams().width = Integer.parseInt(news.get(position).width);
            // Holders are recycled, so a holder that was hidden for an earlier item without an
            // image must be made visible again.
            holder.mIVNewsImg.setVisibility(View.VISIBLE);
            // Glide loads the item's thumbnailUrl into the view that was just sized.
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(news.get(position).thumbnailUrl);
            // the shared image options are built once and then reused
            if(AppHelper.requestOptions == null) {
                AppHelper.requestOptions = new RequestOptions();
                AppHelper.requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                AppHelper.requestOptions.placeholder(R.color.colorGray);
                AppHelper.requestOptions.centerCrop();
            }
            // The shared options cache on disk, show a gray placeholder while loading and
            // center-crop the image into the view's fixed size.
            requestBuilder.apply(AppHelper.requestOptions).into(holder.mIVNewsImg);
        }
        else {
            // GONE rather than INVISIBLE, so the row collapses and leaves no blank space.
            holder.mIVNewsImg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return news.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mIVNewsImg)
        public ImageView mIVNewsImg;
        @BindView(R.id.mTxtNewsTitle)
        public TextView mTxtNewsTitle;
        @BindView(R.id.mTxtNewsDate)
        public TextView mTxtNewsDate;
        @BindView(R.id.mTxtNewsDesc)
        public TextView mTxtNewsDesc;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The listener is set once per holder. The position is read at click time, so it
            // follows whatever item the holder shows now.
            mIVNewsImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the
                        // item's removal is still pending layout, so receivers should check it
                        // before indexing.
                        clickListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    public NewsAdapter(Context context, ArrayList<NewsItem> news) {
        this.context = context;
        this.news = news;
    }
}
