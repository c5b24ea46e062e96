/*
 * Holds a reference to a PayCardFragment and acts as a view click listener for it.
 */
package com.renlara.pay.ui.fragment;

import android.view.View;

class PayCardClickListener implements View.OnClickListener {
    final PayCardFragment fragment;

    PayCardClickListener(PayCardFragment payCardFragment) {
        this.fragment = payCardFragment;
    }

    @Override
    public void onClick(View v) {
    }
}
