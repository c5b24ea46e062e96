/*
 * Shows the user's order history in a CustomListView, one line of text per order. onCreat builds
 * the adapter over dataList and posts RefreshTask. getListFromServer sends GetOrderList with a
 * HistoryCallback. getDataFromDBBySaveTime reads this app's and this user's orders from
 * OrderInfoStore, appends them to dataList and redraws the list. The field page links the two
 * steps: it is moved on before each request and read when the store is queried.
 */
package com.renlara.sdk.account.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import com.renlara.SDKFunctionHelper;
import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.pay.bean.OrderInfo;
import com.renlara.sdk.account.db.OrderInfoStore;
import com.renlara.sdk.account.operator.GetOrderList;
import com.renlara.sdk.account.ui.AccountManagerFragmentActivity;
import com.renlara.sdk.account.view.CustomListView;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.widget.MelteviaFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史订单: the server's new orders are saved locally, then the list shows `page - 1` pages of them.
 */
public class OrderHistoryFragment extends MelteviaFragment {
    private static final int PAGE_SIZE = 20;
    /**
     * ArrayAdapter holds this very list, so rows appended here show once notifyDataSetChanged
     * runs.
     */
    List<String> dataList = new ArrayList<>();
    // the page the next getListFromServer loads
    int page = 1;
    private ArrayAdapter<String> adapter;

    public OrderHistoryFragment(MelteviaFragmentActivity activity) {
        super(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        return inflater.inflate(ResourceUtil.getLayoutId(getContext(), "cg_fragment_order_history"), null);
    }

    @Override
    public void onCreat(View view) {
        super.onCreat(view);
        ((AccountManagerFragmentActivity) activity).setTitleText(ResourceUtil.getString(getContext(), "txt_order_history"));
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, dataList);
        CustomListView listView = (CustomListView) view.findViewById(ResourceUtil.getId(getContext(), "lv_order"));
        listView.setAdapter(adapter);
        listView.setOnLoadMoreListener(new LoadMoreListener(this));
        handler.post(new RefreshTask(this));
    }

    final void refresh() {
        getListFromServer(1);
    }

    final void getListFromServer(int page) {
        // The request itself carries no page number; only the field moves, so
        // getListFromServer(1), as refresh calls it, leaves page at 2.
        this.page = page + 1;
        GetOrderList getOrderList = new GetOrderList();
        getOrderList.setCallBack(new HistoryCallback(this));
        getOrderList.sendRequest();
    }

    final void getDataFromDBBySaveTime() {
        int appId = SDKFunctionHelper.getInstance().getConfigBean().getAppId();
        int userId = SDKFunctionHelper.getInstance().getResponse().getUserInfo().getUserId();
        // The count passed is (page - 1) * PAGE_SIZE: 20 with page 2, 40 with page 3.
        for (OrderInfo order : OrderInfoStore.getInstance(getContext()).queryOrders(appId, userId, (page - 1) * PAGE_SIZE)) {
            // Row text is the client time, then amount and currency, then transaction id, with the
            // parts split by two spaces.
            dataList.add(order.getClientTime() + "  " + order.getAmount() + " " + order.getCurrency() + "  " + order.getTransactionId());
        }
        adapter.notifyDataSetChanged();
    }
}
