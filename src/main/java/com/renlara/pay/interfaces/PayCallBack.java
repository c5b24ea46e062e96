/*
 * Callback through which a payment outcome is handed back as a PayResult.
 */
package com.renlara.pay.interfaces;

import com.renlara.pay.bean.PayResult;

public interface PayCallBack {
    void response(PayResult result);
}
