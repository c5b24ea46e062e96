/*
 * Shows the fixed layout cg_fragment_forget_acc with no behaviour attached: onCreat does no setup,
 * and onRefresh only calls the base class.
 */
package com.renlara.sdk.account.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.widget.MelteviaFragment;

public class ForgetAccFragment extends MelteviaFragment {
    public ForgetAccFragment(MelteviaFragmentActivity melteviaFragmentActivity) {
        super(melteviaFragmentActivity);
    }

    @Override
    public void onCreat(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        return inflater.inflate(
                ResourceUtil.getLayoutId(getContext(), "cg_fragment_forget_acc"),
                null);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }
}
