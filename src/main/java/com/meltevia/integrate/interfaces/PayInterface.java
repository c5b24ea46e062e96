/*
 * Single operation that starts a payment from an activity with the given parameters.
 */
package com.meltevia.integrate.interfaces;

import android.app.Activity;

import com.meltevia.integrate.bean.PayParams;

/**
 * Title: PayInterface
 */
public interface PayInterface {
    void pay(Activity context, PayParams payParams);
}
