package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/** Stand-in for ARouter's IProvider: a service ARouter creates once and initialises. */
public interface IProvider {
    void init(Context context);
}
