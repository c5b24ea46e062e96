/*
 * Card payment form: card serial and PIN, and a pay button. The button puts them into
 * NetParamsBean (sent as the order's exInfo {serialNo, pin}) and pays the channel on
 * Road7PaySDKPlatform; PayCardResultListener shows the result and reports it.
 */
package com.renlara.pay.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.renlara.SDKFunctionHelper;
import com.renlara.framework.AlertDialogActivity;
import com.renlara.framework.MelteviaFragmentActivity;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.PayResultBean;
import com.renlara.pay.Road7PaySDKPlatform;
import com.renlara.pay.bean.PayChannelBean;
import com.renlara.pay.flow.PayFlow;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.widget.MelteviaFragment;

public class PayCardFragment extends MelteviaFragment {

    PayResultBean payResult;
    PayChannelBean payInfo;
    private EditText cardNumberEdit;
    private EditText cardPasswordEdit;

    public PayCardFragment(MelteviaFragmentActivity activity) {
        super(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(ResourceUtil.getLayoutId(getContext(), "cg_fragment_pay_card"), null);
        cardNumberEdit = (EditText) view.findViewById(ResourceUtil.getId(getContext(), "edit_card_number"));
        cardPasswordEdit = (EditText) view.findViewById(ResourceUtil.getId(getContext(), "edit_card_password"));
        view.findViewById(ResourceUtil.getId(getContext(), "btn_pay_card")).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        payInfo = Road7PaySDKPlatform.getInstance().getPayChannelBean();
        NetParamsBean netParamsBean = SDKFunctionHelper.getInstance().getResponse().getNetParamsBean();
        netParamsBean.setCardNumber(cardNumberEdit.getText().toString().trim());
        netParamsBean.setCardPassword(cardPasswordEdit.getText().toString().trim());
        PayFlow.getInstance().startChannelPay(getContext(), "", payInfo, new PayCardResultListener(this));
    }

    void showTouristTips(String title, String message) {
        AlertDialogActivity.createAndShow(title, message, ResourceUtil.getString(getContext(), "txt_cancel"),
                ResourceUtil.getString(getContext(), "txt_confirm"), new PayCardDoubleBtnCallback(this));
    }

    void showPayResult(boolean dismiss, String title, String message) {
        AlertDialogActivity.createAndShow(title, message, ResourceUtil.getString(getContext(), "txt_confirm"),
                new DismissConfirmCallback(this, dismiss));
    }
}
