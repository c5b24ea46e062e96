package com.renlara.sdk.account.helper;

import com.renlara.SDKFunctionHelper;
import com.renlara.interfaces.ParseResultCallBack;
import com.renlara.sdk.account.operator.GetValidateCode;

/**
 * 发送验证码 (to the current user's contact)
 */
public class ValidateCodeHelper {

    private static ValidateCodeHelper instance;

    public static ValidateCodeHelper getInstance() {
        if (instance == null) {
            instance = new ValidateCodeHelper();
        }
        return instance;
    }

    public void sendCode(String contact, GetValidateCode.Type type, ParseResultCallBack callBack) {
        GetValidateCode getValidateCode = new GetValidateCode(contact, type, SDKFunctionHelper.getInstance().getResponse().getUserInfo());
        //getMap() may answer the callback at once, so it is set first
        getValidateCode.setCallBack(callBack);
        getValidateCode.sendRequest();
    }
}
