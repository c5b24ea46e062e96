/*
 * TypeToken subclass that fixes the generic type List<PayChannelBean>, so Gson can decode a
 * payments array into that list. It also keeps the PayWindowRequest it was built for.
 */
package com.renlara.pay.request;

import com.google.gson.reflect.TypeToken;
import com.renlara.pay.bean.PayChannelBean;

import java.util.List;

/**
 * 支付渠道信息必须显示转换
 */

class PayChannelListType extends TypeToken<List<PayChannelBean>> {
    final  PayWindowRequest payWindowRequest;
    PayChannelListType(PayWindowRequest payWindowRequest){
        this.payWindowRequest = payWindowRequest;
    }
}
