/*
 * Runs a Google sign-in for a host activity and turns the signed-in account into the SDK's
 * UserInfo and NetParamsBean. startLogin stores the activity, rebuilds the sign-in client, checks
 * Play services availability and posts a SignInRunnable to the UI thread. The host must then
 * forward its onActivityResult so that the result carrying requestCode is parsed. Outcomes are
 * reported through the IResult given to setCallback, which has to be set before a result arrives.
 * The client is signed out right after each handled result.
 */
package com.renlara.sdk.account.helper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.renlara.localbeans.NetParamsBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.account.interfaces.IResult;
import com.renlara.sdk.utils.CryptogramUtil;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.sdk.utils.ResourceUtil;
import com.renlara.util.ConstantUtil;

public class GoogleHelper {
    private Activity activity;
    private static GoogleHelper instance;
    private IResult callback;
    private GoogleApiAvailability apiAvailability;
    private GoogleSignInOptions signInOptions;
    GoogleSignInClient signInClient;
    /**
     * Request code checked in onActivityResult; results carrying any other code are ignored.
     */
    int requestCode = 1000;


    private GoogleHelper(){
    }

    // builds the sign-in options and client
    private void initClient() {
        signInOptions = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        LogUtils.e("====  " + ResourceUtil.getString(activity, "server_client_id"));
        if (null != signInOptions) {
            signInClient = GoogleSignIn.getClient(activity, signInOptions);
        }
        apiAvailability = GoogleApiAvailability.getInstance();

    }

    public static GoogleHelper getInstance(){
        if (null == instance){
            instance = new GoogleHelper();
        }

        return instance;
    }

    /**
     * Does nothing until startLogin has created a client.
     */
    public void signOut(){
        if (null != signInClient){
            signInClient.signOut();
        }
    }

    public void setCallback(IResult callback) {
        this.callback = callback;
    }

    /**
     * The activity is kept in a field because initClient reads it; the options and client are
     * rebuilt on every call.
     */
    public void startLogin(Activity activity){
        this.activity = activity;
        initClient();
        if (null != apiAvailability) {
            int resultCode = apiAvailability.isGooglePlayServicesAvailable(activity);
            // If services are missing but the user can resolve it, a toast is shown and login
            // stops; an unresolvable error falls through and sign-in is still attempted.
            if (resultCode != ConnectionResult.SUCCESS) {
                LogUtils.e("google service unavailable");
                if (apiAvailability.isUserResolvableError(resultCode)) {
                    Log.e("EvveNix ", "google service unavailable");
                    Toast.makeText(activity, ResourceUtil.getString(activity, "net_error_google"), Toast.LENGTH_SHORT).show();
                    return;
                }
                LogUtils.e("google service available");
            } else {
                LogUtils.e("google service available");
            }
            if (null != signInClient && null != activity) {

                activity.runOnUiThread(new SignInRunnable(this, activity));
            }
        }
    }

    /**
     * Every activity result can be passed here; after a matching one is handled and the callback
     * has run, the client is signed out.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
            signOut();
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed, so control goes to the catch,
            // which passes the status code to fail.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            String nickName = null;
            String email = null;
            if (null != account) {
                nickName = account.getDisplayName();
            }
            String userId = null;
            if (null != account) {
                email = account.getEmail();
            }
            if (null != account) {
                userId = account.getId();
            }
            // The password is the Google account id plus a constant suffix, MD5-hashed below, so
            // the same account always yields the same credentials.
            String password = userId + "YOUR_PASSWORD_SALT" ;

            UserInfo userInfo = new UserInfo();
            userInfo.setNickName(nickName);
            userInfo.setAccountType(ConstantUtil.ACCOUNTTYPE_GOOGLE);
            userInfo.setUserType(ConstantUtil.USER_TYPE_POSITIVE);
            userInfo.setEmail(email);
            // The username is the account id with a gg- prefix; for example, id 123 gives gg-123.
            userInfo.setUserName("gg-" + userId);
            userInfo.setPassword(CryptogramUtil.encryptMD5(password));

            NetParamsBean params = new NetParamsBean();
            params.setAutoLogin(false);
            // The Google id is used as both the third-party id and the union id.
            params.setThirdPartyId(userId);
            params.setUnionid(userId);
            if (null != account) {
                params.setThirdToken(account.getIdToken());
            }

            callback.success(userInfo, params);

        } catch (ApiException e) {
            LogUtils.e(e.getMessage());
            callback.fail(e.getStatusCode(), e.getLocalizedMessage());
        }
    }
}
