/*
 * A screen that shows one page (MelteviaFragment) at a time in the container fragmentLayout().
 * Pages are made by createFragemnt(type) on first use and kept, so coming back to one refreshes it.
 */
package com.renlara.framework;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.renlara.widget.MelteviaFragment;

public abstract class MelteviaFragmentActivity extends MelteviaActivity {
    private final SparseArray<MelteviaFragment> fragments = new SparseArray<>();

    public MelteviaFragmentActivity(Context context) {
        super(context);
    }

    protected abstract MelteviaFragment createFragemnt(int type);

    // 页面容器的 view id
    protected abstract int fragmentLayout();

    // 显示 type 对应的页面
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

    // 丢弃其他页面, 回到 type 对应的页面
    public void clearTaskAndback(int type) {
        MelteviaFragment keep = fragments.get(type);
        fragments.clear();
        if (keep != null) {
            fragments.put(type, keep);
        }
        proceeFragment(type);
    }
}
