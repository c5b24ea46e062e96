/*
 * Hosts the email-binding flow as an inner-fragment container. On creation it sets the title and
 * shows page 1, which createFragemnt builds as a BindFragmentOne with this container as its
 * parent. Inner pages are placed into the view whose id is bind_fragment.
 */
package com.renlara.sdk.account.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.sdk.account.ui.AccountManagerFragmentActivity;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.widget.MelteviaFragment;
import com.renlara.widget.MelteviaInnerFragment;

public class BindMainFragment extends MelteviaInnerFragment {

    public BindMainFragment(MelteviaFragmentActivity melteviaFragmentActivity) {
        super(melteviaFragmentActivity);
    }

    private void updateTitle() {
        ((AccountManagerFragmentActivity) this.activity).setTitleText(getContext().getString(ResourceUtil.getStringId(getContext(), "txt_title_bind_email")));
    }

    /**
     * Index 1 is the only page; any other index returns null.
     */
    @Override
    protected MelteviaFragment createFragemnt(int index) {
        switch (index) {
            case 1:
                return new BindFragmentOne(this.activity, this);
        }
        return null;
    }

    @Override
    protected int fragmentLayout() {
        return ResourceUtil.getId(getContext(), "bind_fragment");
    }

    @Override
    public void onCreat(View view) {
        super.onCreat(view);
        updateTitle();
        proceeFragment(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        return inflater.inflate(ResourceUtil.getLayoutId(getContext(), "cg_fragment_bind_main2"), null);
    }

    /**
     * Sets the title again each time the page comes back into view.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        updateTitle();
    }
}
