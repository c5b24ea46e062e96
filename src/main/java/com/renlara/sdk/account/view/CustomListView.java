/*
 * A ListView that is its own scroll listener and calls an OnLoadMoreListener when a scroll comes
 * to rest with the last item on screen.
 */
package com.renlara.sdk.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 列表滑到底部时通知加载更多
 */
public class CustomListView extends ListView implements AbsListView.OnScrollListener {
    private OnLoadMoreListener loadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ListView keeps only one scroll listener, so a later setOnScrollListener call would
        // replace this one and end load-more.
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires again on each scroll that stops at the bottom, so the listener may be called
        // several times before new rows arrive.
        if (scrollState == SCROLL_STATE_IDLE && loadMoreListener != null && getLastVisiblePosition() == getCount() - 1) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
