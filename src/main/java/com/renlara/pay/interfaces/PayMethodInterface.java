/*
 * Base class for a payment channel: doPay starts the payment, and subclasses may override
 * onActivityResult.
 */
package com.renlara.pay.interfaces;

import android.content.Intent;

public abstract class PayMethodInterface {
    public abstract void doPay();

    /**
     * 在各个渠道实现自己的回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data){

    }
}
