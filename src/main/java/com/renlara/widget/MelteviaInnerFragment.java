/*
 * A page that holds pages of its own, one at a time, in its container fragmentLayout().
 */
package com.renlara.widget;

import android.util.SparseArray;
import android.view.ViewGroup;

import com.renlara.framework.MelteviaFragmentActivity;

public abstract class MelteviaInnerFragment extends MelteviaFragment {
    private final SparseArray<MelteviaFragment> fragments = new SparseArray<>();

    public MelteviaInnerFragment(MelteviaFragmentActivity activity) {
        super(activity);
    }

    protected abstract MelteviaFragment createFragemnt(int type);

    // 子页面容器的 view id
    protected abstract int fragmentLayout();

    // 在本页面内显示 type 对应的子页面
    @Override
    public void proceeFragment(int type) {
        MelteviaFragment fragment = fragments.get(type);
        if (fragment == null) {
            fragment = createFragemnt(type);
            if (fragment == null) {
                return;
            }
            fragments.put(type, fragment);
        }
        fragment.showIn((ViewGroup) findViewById(fragmentLayout()));
    }
}
