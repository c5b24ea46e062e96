/*
 * Facebook share adapter whose socialPlugin does nothing, so share requests through it are
 * ignored.
 */
package com.renlara.adapter;

import android.app.Activity;

import com.meltevia.integrate.bean.SocialParams;
import com.renlara.api.IShare;

public class FBShareAdapter implements IShare {
    @Override
    public void socialPlugin(Activity context, SocialParams socialParams) {
    }
}
