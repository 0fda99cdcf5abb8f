/*
 * Stand-in for the SuperRecyclerView widget library, which no registry here serves: a FrameLayout
 * around a RecyclerView with a progress view and a load-more progress view, holding only what
 * this app calls. Written from the app's callers.
 */
package com.om.superrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.recycler.LoadMoreListener;

public class SuperRecyclerView extends FrameLayout {
    private final RecyclerView recycler;
    private final ProgressBar progress;
    private final ProgressBar moreProgress;
    private LoadMoreListener moreListener;
    private int itemsLeftBeforeMore;
    private boolean loadingMore;

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recycler = new RecyclerView(context);
        progress = new ProgressBar(context);
        moreProgress = new ProgressBar(context);
        addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(moreProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        progress.setVisibility(GONE);
        moreProgress.setVisibility(GONE);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                int total = layoutManager.getItemCount();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                if (moreListener != null && !loadingMore && total > 0 && total - lastVisible <= itemsLeftBeforeMore) {
                    loadingMore = true;
                    moreProgress.setVisibility(VISIBLE);
                    moreListener.loadMore(total, lastVisible);
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recycler;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recycler.setLayoutManager(layoutManager);
    }

    /** New rows end a load-more round. */
    public void setAdapter(RecyclerView.Adapter adapter) {
        recycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                hideMoreProgress();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                hideMoreProgress();
            }
        });
    }

    public void showProgress() {
        recycler.setVisibility(INVISIBLE);
        progress.setVisibility(VISIBLE);
    }

    public void showRecycler() {
        progress.setVisibility(GONE);
        recycler.setVisibility(VISIBLE);
    }

    /** The listener is called once the last visible row is itemsLeft rows or fewer from the end. */
    public void setOnMoreListener(LoadMoreListener listener, int itemsLeft) {
        moreListener = listener;
        itemsLeftBeforeMore = itemsLeft;
    }

    public void removeMoreListener() {
        moreListener = null;
    }

    public void hideMoreProgress() {
        loadingMore = false;
        moreProgress.setVisibility(GONE);
    }
}
