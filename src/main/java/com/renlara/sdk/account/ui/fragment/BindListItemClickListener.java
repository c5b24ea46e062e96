package com.renlara.sdk.account.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

/**
 * A row itself does nothing: each row acts through its own bind button.
 */
class BindListItemClickListener implements AdapterView.OnItemClickListener {
    final AccountBindFragment fragment;

    BindListItemClickListener(AccountBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }
}
