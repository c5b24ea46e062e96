/*
 * Shows the list of login methods a user can pick. initView finds the list view and loads method
 * names from a JSON string resource, taking its "bottom" array. Entries that the login config
 * marks hidden are removed before the adapter is set. A tap routes each name either to a channel
 * login through PlatformManager, whose result LoginMethodCallBack handles, or to the register or
 * account-login screen.
 */
package com.renlara.sdk.account.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.renlara.SDKFunctionHelper;
import com.renlara.framework.MelteviaActivity;
import com.renlara.sdk.account.interfaces.ChannelLoginCallBack;
import com.renlara.sdk.account.manager.PlatformManager;
import com.renlara.sdk.account.ui.adapter.LoginMethodAdapter;
import com.renlara.sdk.utils.CommonUtil;
import com.renlara.sdk.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LoginMethodActivity extends MelteviaActivity {
    /**
     * Created with the activity and shared by every channel login started from this screen.
     */
    private final ChannelLoginCallBack loginCallBack = new LoginMethodCallBack(this);
    private List<String> loginTypes;
    private ListView loginTypeList;

    public LoginMethodActivity(Context context) {
        super(context);
    }

    private void loadLoginMethods() {
        // Expected to be a JSON object such as {"bottom":["guest","facebook"]}; only the "bottom"
        // key is read.
        final String jsonData = ResourceUtil.getString(context, "pg_login_method");
        // Starts empty, so a missing "bottom" key or a parse failure still leaves a list to show.
        loginTypes = new ArrayList<>();
        try {
            final JSONObject jsonObject = new JSONObject(jsonData);
            if (jsonObject.has("bottom")) {
                loginTypes = new Gson().fromJson(jsonObject.getString("bottom"),
                        new LoginMethodTypeToken(this).getType());
            }
        } catch (Exception e) {
            // Parse errors are only printed, and the screen is still built from whatever list is
            // in place.
            e.printStackTrace();
        }
        // Runs even after a parse failure, so the list view always gets an adapter.
        setupListView();
    }


    @Override
    protected void click(View view) {
        if (CommonUtil.isDoubleClick()) {
            return;
        }
    }

    @Override
    protected int createView() {
        return ResourceUtil.getLayoutId(context, "cg_activity_login");
    }

    @Override
    protected void initView() {
        loginTypeList = (ListView) findViewById(ResourceUtil.getId(context, "listView_loginType"));
        loadLoginMethods();
    }

    private void setupListView() {
        removeHiddenTypes();
        // A transparent selector, so tapped rows show no highlight.
        loginTypeList.setSelector(new ColorDrawable(0));
        LoginMethodAdapter loginTypeAdapter = new LoginMethodAdapter(context, loginTypes);
        loginTypeList.setAdapter(loginTypeAdapter);
        loginTypeList.setOnItemClickListener(new LoginTypeClickListener());
    }

    /**
     * Builds the screen and calls show before returning it.
     */
    public static LoginMethodActivity createAndShow(Context context) {
        LoginMethodActivity loginMethodActivity = new LoginMethodActivity(context);
        loginMethodActivity.show();
        return loginMethodActivity;
    }

    private class LoginTypeClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (CommonUtil.isDoubleClick()) {
                return;
            }
            // The position indexes loginTypes after hidden names were removed, which is the same
            // list the adapter was given.
            onLoginTypeChosen(loginTypes.get(position));
        }
    }

    private void onLoginTypeChosen(String type) {
        // Names not listed here fall through and do nothing.
        switch (type) {
            case "guest":
                // The channel ids are guest 0, facebook 2, google 4 and vk 6. removeHiddenTypes
                // uses the same numbers, except that guest is hidden by id 9999.
                PlatformManager.getInstance().channelLogin(context, 0, loginCallBack);
                break;
            case "register":
                jumpToActivity(new RegisterActivity(context, 1));
                break;
            case "login":
            // Both names open the same account login screen.
            case "login_register":
                jumpToActivity(new LoginTwoActivity(context));
                break;
            case "google":
                PlatformManager.getInstance().channelLogin(context, 4, loginCallBack);
                break;
            case "vk":
                PlatformManager.getInstance().channelLogin(context, 6, loginCallBack);
                break;
            case "facebook":
                PlatformManager.getInstance().channelLogin(context, 2, loginCallBack);
                break;
        }
    }

    /**
     * Reads registerNotShowType from the login config as numeric ids separated by ASCII or
     * full-width commas and tests whether typeId is among them. Example: "2，4" becomes "2,4" and
     * splits into 2 and 4, so isTypeHidden(4) is true and isTypeHidden(0) is false.
     */
    private boolean isTypeHidden(int typeId) {
        if (SDKFunctionHelper.getInstance().getLoginConfig() != null && SDKFunctionHelper.getInstance().getLoginConfig().getRegisterNotShowType() != null) {
            String registerNotShowType = SDKFunctionHelper.getInstance().getLoginConfig().getRegisterNotShowType();
            // Full-width commas are turned into ASCII ones first, so both kinds of separator split
            // the same way.
            if (registerNotShowType.contains("，")) {
                registerNotShowType = registerNotShowType.replace("，", ",");
            }
            if (registerNotShowType.contains(",")) {
                String[] splits = registerNotShowType.split(",");
                for (String split : splits) {
                    // Empty or non-digit pieces, such as " 4" with a leading space, are skipped
                    // instead of being passed to parseInt.
                    if (!TextUtils.isEmpty(split) && TextUtils.isDigitsOnly(split) && typeId == Integer.parseInt(split)) {
                        return true;
                    }
                }
            } else if (!TextUtils.isEmpty(registerNotShowType) && TextUtils.isDigitsOnly(registerNotShowType)) {
                if (typeId == Integer.parseInt(registerNotShowType)) {
                    return true;
                }
            }
        }
        // When there is no config or no value, nothing is hidden.
        return false;
    }

    /**
     * Removes names from loginTypes. "register" and "login_register" have no id here, so they are
     * never removed.
     */
    private void removeHiddenTypes() {
        if (isTypeHidden(2)) {
            loginTypes.remove("facebook");
        }
        if (isTypeHidden(0)) {
            loginTypes.remove("login");
        }
        if (isTypeHidden(4)) {
            loginTypes.remove("google");
        }
        if (isTypeHidden(9999)) {
            loginTypes.remove("guest");
        }
        if (isTypeHidden(6)) {
            loginTypes.remove("vk");
        }
    }
}
