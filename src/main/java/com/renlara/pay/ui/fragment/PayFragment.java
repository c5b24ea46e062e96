/*
 * The page of PayVerticalActivity: it holds the PayChannelFragment and shows its view. Goods shown
 * inside it carry this fragment, so a tapped product goes to payChannelFragment.
 */
package com.renlara.pay.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.widget.MelteviaFragment;

public class PayFragment extends MelteviaFragment {

    public PayChannelFragment payChannelFragment;

    public PayFragment(MelteviaFragmentActivity activity) {
        super(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        payChannelFragment = new PayChannelFragment(activity, this);
        return payChannelFragment.onCreateView(inflater);
    }
}
