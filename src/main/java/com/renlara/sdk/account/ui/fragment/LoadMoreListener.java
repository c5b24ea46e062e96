/*
 * Connects a CustomListView load-more event to OrderHistoryFragment by requesting, from the
 * server, the page number held in the fragment's page field.
 */
package com.renlara.sdk.account.ui.fragment;

import com.renlara.sdk.account.view.CustomListView;
import com.renlara.sdk.utils.LogUtils;

class LoadMoreListener implements CustomListView.OnLoadMoreListener {

    final OrderHistoryFragment fragment;

    LoadMoreListener(OrderHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        LogUtils.e("onLoadMore==============");
        fragment.getListFromServer(fragment.page);
    }

}
