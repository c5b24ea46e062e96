/*
 * Test screen that drives a game SDK through the static methods of MelteviaSDK. At startup it
 * hides the system bars, logs a key hash for each signing certificate, inflates a layout found by
 * name, wires each button to one SDK call, and then initializes the SDK. Resume, pause,
 * activity-result, permission-result and destroy events go to the superclass first and then to the
 * matching MelteviaSDK method. SDK callbacks report back only through toasts, which are posted to
 * the UI thread, and through logcat. Back presses go to the SDK, whose callback decides whether
 * this activity shows its own exit dialog.
 */
package com.evvenix.test;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.meltevia.achive.DialogFactory;
import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.CustomerServiceParam;
import com.meltevia.integrate.bean.LoginResult;
import com.meltevia.integrate.bean.PayParams;
import com.meltevia.integrate.bean.RoleParams;
import com.meltevia.integrate.bean.SocialParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.BackPressedCallBack;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.GamePayCallBack;
import com.meltevia.integrate.callback.OpenCustomerServiceCallback;
import com.meltevia.integrate.callback.OpenPersonalCenterCallback;
import com.meltevia.integrate.callback.RegisterPushCallBack;
import com.meltevia.integrate.callback.SocialCallBack;
import com.meltevia.integrate.callback.VideoAdsCallBack;
import com.meltevia.sdk.ParsePayParams;
import com.renlara.sdk.utils.LogUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * Holds no fields of its own: every click handler builds new request objects on each click, so
 * clicks never share state.
 */
public class MainActivity extends Activity {

    @Override
    protected void onResume() {
        // The superclass call runs first, so the activity has finished resuming before the SDK is
        // told about it.
        super.onResume();
        MelteviaSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The SDK hears about the pause only after the activity itself has paused, which matches
        // the order used in onResume.
        MelteviaSDK.onPause();
    }

    @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView further down; requesting a window feature after the
        // content is added makes the platform throw an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Before KitKat the flags only hide the bars, and a user touch brings them back for good;
        // from KitKat on, the sticky immersive flag is added.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View decorView = getWindow().getDecorView();
            // With IMMERSIVE_STICKY, a swipe from the edge shows the bars only for a short time,
            // and they then hide again without any code here resetting the flags.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }

        try {
            // Loads the class by name and calls its public no-argument constructor, then logs its
            // toString. Only the three exceptions below are caught; each one prints a stack trace
            // and onCreate carries on.
            Object object=Class.forName("com.meltevia.integrate.PocketAUser").newInstance();
            Log.e("===========",object+"");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        try {
            // Log the SHA key hash of each signing certificate
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            // info.signatures holds one entry per signing certificate, so an app signed with
            // several certificates logs several hashes.
            for (Signature signature : info.signatures) {
                // A new digest is created on each pass so one certificate's bytes never mix into
                // the next hash.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT wraps long output and ends it with a newline, so the logged hash
                // is followed by a line break.
                String KeyHash = Base64.encodeToString(md.digest(),
                        Base64.DEFAULT);
                Log.d("KeyHash:", "KeyHash: " + KeyHash);
            }

        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
        // The SDK hooks run in a fixed order: launchActivityOnCreate, then the layout, then the
        // buttons, then onCreate, then initSDK. Reordering them changes what the SDK sees as
        // already set up when each call runs.
        MelteviaSDK.launchActivityOnCreate(this, savedInstanceState);
        // The layout is looked up by name at runtime. getIdentifier returns 0 when no such layout
        // exists, and setContentView then throws Resources.NotFoundException.
        setContentView(getResources().getIdentifier("cg_test_activity", "layout", getPackageName()));

        // Must follow setContentView: findViewById searches the inflated layout, and before it
        // exists every lookup returns null.
        initView();
        MelteviaSDK.onCreate(this, savedInstanceState);
        // Initialization reports through GameInitCallBack. Each toast is wrapped in runOnUiThread
        // so it is shown on the main thread whichever thread the SDK calls back on, since a Toast
        // needs a Looper thread.
        MelteviaSDK.initSDK(this,
                new GameInitCallBack() {
            @Override
            public void initSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MainActivity.this, "初始化成功！", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void initFail(int errorCode, String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MainActivity.this, "初始化失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void exInfoBack(String value) {


            }


            @Override
            public void localGoodsCallback(String localGoodsList) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the SDK after the superclass, so any screen the SDK started with
        // startActivityForResult gets its answer.
        MelteviaSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Each button is found through a resource id looked up by name. Any id missing from the layout
     * gives 0, findViewById returns null, and the setOnClickListener call that follows throws a
     * NullPointerException. The layout must therefore contain all thirteen ids.
     */
    public void initView() {

        Button showLoginbtn = (Button) findViewById(getResources().getIdentifier("login_view_btn", "id", getPackageName()));
        Button autoLoginBtn = (Button) findViewById(getResources().getIdentifier("login_btn", "id", getPackageName()));
        Button payBtn = (Button) findViewById(getResources().getIdentifier("pay_btn", "id", getPackageName()));
        Button personCenterBtn = (Button) findViewById(getResources().getIdentifier("person_center_btn", "id", getPackageName()));
        Button shareLinkFbBtn = (Button) findViewById(getResources().getIdentifier("share_link_fb", "id", getPackageName()));
        Button sharePicFbBtn = (Button) findViewById(getResources().getIdentifier("share_pic_fb", "id", getPackageName()));
        Button inviteFbBtn = (Button) findViewById(getResources().getIdentifier("invite_fb", "id", getPackageName()));
        Button pointBtn = (Button) findViewById(getResources().getIdentifier("point", "id", getPackageName()));
        Button customerBtn = (Button) findViewById(getResources().getIdentifier("help", "id", getPackageName()));
        Button sharePicMessageBtn = (Button) findViewById(getResources().getIdentifier("share_pic_message", "id", getPackageName()));
        Button shareLinkMessageBtn = (Button) findViewById(getResources().getIdentifier("share_link_message", "id", getPackageName()));

        Button pushBtn = (Button) findViewById(getResources().getIdentifier("push", "id", getPackageName()));

        Button adsVideoBtn = (Button) findViewById(getResources().getIdentifier("show_ads_video", "id", getPackageName()));

        showLoginbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the SDK login UI with the given int argument. On success the toast carries
                // the LoginResult turned into JSON by toJsonString; on failure the channel type,
                // code and message are not shown.
                MelteviaSDK.showLogin(MainActivity.this, 0, new GameLoginCallBack() {
                    @Override
                    public void loginSuccess(LoginResult result) {
                        MainActivity.this.showToast("切换账号成功！"+result.toJsonString());
                    }

                    @Override
                    public void loginFail(int channelType, int code, String message) {
                        MainActivity.this.showToast("切换账号失败！");
                    }
                });
            }
        });


        autoLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs in without showing the login screen first. Success both shows a toast and
                // logs the same JSON; failure logs only the SDK's message.
                MelteviaSDK.autoLogin(MainActivity.this, new GameLoginCallBack() {
                    @Override
                    public void loginSuccess(LoginResult result) {
                        MainActivity.this.showToast("登录成功！"+result.toJsonString());
                        Log.e("TAG",result.toJsonString());
                    }

                    @Override
                    public void loginFail(int channelType, int code, String message) {
                        Log.e("----->",message);
                        MainActivity.this.showToast("登录失败！");
                    }
                });
            }
        });


        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Random random = new Random();
                PayParams param = new PayParams();
                RoleParams roleParams = new RoleParams();
                param.setPayWay(1);
                param.setOrderId(String.valueOf(random.nextInt()));
                roleParams.setServerId("s227");
                roleParams.setServerName("s227");
                roleParams.setRoleId("11222445");
                roleParams.setRoleName("eward");
                roleParams.setRoleLevel("14");
                roleParams.setVipLevel(2);
                param.setRoleParams(roleParams);
                param.setoExInfo("");
                param.setOrderId(String.valueOf(random.nextInt()));
                param.setShowCoin(60);
                param.setProductName("测试");
                LogUtils.e(""+param.toString());

                // The order and product fields of the request, as JSON. oExInfo and gameExInfo are
                // nested objects, not strings. showCoin is quoted here, while count is a bare
                // number.
                String json="{\n" +
                        "    \"payWay\":0,\n" +
                        "    \"orderId\":\"100020202\",\n" +
                        "    \"productId\":\"alicecloset.tw.pay70\",\n" +
                        "    \"channelProductId\":\"1001\",\n" +
                        "    \"money\":\"1001\",\n" +
                        "    \"count\":1001,\n" +
                        "    \"coinType\":\"1001\",\n" +
                        "    \"virtualCoinType\":\"1001\",\n" +
                        "    \"productDesc\":\"钻石-快来买啊\",\n" +
                        "    \"showCoin\":\"60\",\n" +
                        "    \"oExInfo\":{\n" +
                        "        \"abs\":\"sbdc\"\n" +
                        "    },\n" +
                        "    \"gameExInfo\":{\n" +
                        "        \"abcs\":\"sbdcddd\"\n" +
                        "    }\n" +
                        "}";
                // The role, server and user fields, kept as a separate JSON string because
                // ParsePayParams.parse takes the order and the role as two arguments.
                String json_user="{\n" +
                        "    \"serverId\":\"1001\",\n" +
                        "    \"serverName\":\"一统江湖\",\n" +
                        "    \"roleId\":\"roleid001\",\n" +
                        "    \"roleName\":\"东方教主\",\n" +
                        "    \"roleLevel\":\"60\",\n" +
                        "    \"vipLevel\":1,\n" +
                        "    \"userId\":\"1000002\"\n" +
                        "}";

                // ParsePayParams.parse joins the two JSON strings into the pay request. The result
                // arrives as success, failure, or one of two cancel overloads, and only the one
                // without an order id shows a toast.
                MelteviaSDK.pay(MainActivity.this,ParsePayParams.parse(json,json_user), new GamePayCallBack() {
                    @Override
                    public void paySuccess(String message) {
                        MainActivity.this.showToast("支付成功！");
                    }

                    @Override
                    public void payFail(int payWay, int errorCode, String message, String orderId) {
                        // On failure two toasts are queued one after the other: a fixed message,
                        // then the error code and the SDK's message, for example "errorCode:5
                        // timeout".
                        MainActivity.this.showToast("支付失败！");
                        MainActivity.this.showToast("errorCode:"+errorCode+"   "+message);
                    }

                    @Override
                    public void payCancel() {
                        MainActivity.this.showToast("取消支付！");
                    }

                    @Override
                    public void payCancel(String cpOrderId) {
                    }
                });

            }
        });


        personCenterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the personal center for a fixed user string; the code and message passed
                // back are received without any action.
                MelteviaSDK.openPersonalCenter(MainActivity.this, "demo_user", new OpenPersonalCenterCallback() {
                    @Override
                    public void openPersonalCenterBack(int code, String message) {
                    }
                });
            }
        });


        shareLinkFbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each share button fills a new SocialParams with an int code and a different mix
                // of url, title, desc and photoPath. It then calls socialPlugin, whose
                // SocialCallBack reports a success type or a failure code. Here both outcomes only
                // log.
                SocialParams params = new SocialParams();
                params.setCode(13);
                params.setUrl("http://share.example/share/index.html");
                params.setDesc("系统分享测试");
                params.setTitle("分享");
                MelteviaSDK.socialPlugin(MainActivity.this, params, new SocialCallBack() {
                    @Override
                    public void socialSuccess(int type) {
                        Log.e("sdktest", "shareLinkFb");
                    }

                    @Override
                    public void socialFail(int code, String message) {
                        Log.e("sdktest", "shareLinkFb");
                    }
                });
            }
        });

        sharePicFbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialParams params = new SocialParams();
                params.setCode(6);
                // photoPath is given as a file-system path here, while the message share further
                // down passes a web address in the same field.
                params.setPhotoPath("/sdcard/test.png");
                MelteviaSDK.socialPlugin(MainActivity.this, params, new SocialCallBack() {
                    @Override
                    public void socialSuccess(int type) {
                        Log.e("sdktest", "sharePicFbSuccess");
                    }

                    @Override
                    public void socialFail(int code, String message) {
                        Log.e("sdktest", "sharePicFbFail");

                    }
                });
            }
        });

        inviteFbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This request sets only a title, a description and the code, with no url or
                // photo.
                SocialParams params = new SocialParams();
                params.setTitle("加入我们吧");
                params.setDesc("加入我们吧");
                params.setCode(8);
                MelteviaSDK.socialPlugin(MainActivity.this, params, new SocialCallBack() {
                    @Override
                    public void socialSuccess(int type) {
                        Log.e("sdktest", "inviteFb");
                    }

                    @Override
                    public void socialFail(int code, String message) {
                        Log.e("sdktest", "inviteFb");
                    }
                });

            }
        });

        pointBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One SubmitExtraDataParams is built once and reused for seven gameEvent calls.
                // Only the code changes between calls, so every event carries the same role data
                // and extra info.
                SubmitExtraDataParams params = new SubmitExtraDataParams();
                RoleParams roleParams = new RoleParams();
                params.setRoleParams(roleParams);
                params.getRoleParams().setServerId("333");
                params.getRoleParams().setVipLevel(1);
                params.setCode(1040);
                params.getRoleParams().setRoleId("20");
                params.getRoleParams().setRoleLevel("56");
                params.getRoleParams().setRoleName("hunter");
                params.getRoleParams().setServerName("RED");
                String subContent="{}";
                // subContent is placed in the string without quotes, so it becomes a nested JSON
                // value. With "{}" the result is {"content":"chapter2-1","subContent":{}}.
                String desc="{\"content\":\"chapter2-1\",\"subContent\":"+subContent+"}";
                params.setExInfo(desc);
                MelteviaSDK.gameEvent(MainActivity.this, params, "");

                // setCode changes the shared object in place, so each following gameEvent call
                // sends the new code with the role and extra info already set.
                params.setCode(1024);
                MelteviaSDK.gameEvent(MainActivity.this, params, "");
                params.setCode(1042);
                MelteviaSDK.gameEvent(MainActivity.this, params, "");
                params.setCode(1061);
                MelteviaSDK.gameEvent(MainActivity.this, params, "");
                params.setCode(1065);
                MelteviaSDK.gameEvent(MainActivity.this, params, "");

                params.setCode(1070);
                MelteviaSDK.gameEvent(MainActivity.this, params, "");

                params.setCode(1080);
                MelteviaSDK.gameEvent(MainActivity.this, params, "");


            }
        });


        customerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerServiceParam param = new CustomerServiceParam();
                RoleParams roleParams = new RoleParams();
                roleParams.setRoleId("1");
                roleParams.setRoleName("sdktest");
                roleParams.setRoleLevel(String.valueOf(123));
                roleParams.setServerId("6");
                param.setRoleParams(roleParams);

                // CustomerServiceParam.parse builds the request from this role JSON, which has the
                // same shape as the role JSON used by the pay button.
                String json="{\n" +
                        "    \"serverId\":\"1001\",\n" +
                        "    \"serverName\":\"一统江湖\",\n" +
                        "    \"roleId\":\"roleid001\",\n" +
                        "    \"roleName\":\"东方教主\",\n" +
                        "    \"roleLevel\":\"60\",\n" +
                        "    \"vipLevel\":1,\n" +
                        "    \"userId\":\"1000002\"\n" +
                        "}";

                // The callback gets a type, an error code and a message; only the message is
                // logged.
                MelteviaSDK.openCustomerService(MainActivity.this, CustomerServiceParam.parse(json), new OpenCustomerServiceCallback() {
                    @Override
                    public void openCustomerServiceBack(int type, int errorCode, String errorMsg) {
                        LogUtils.e(errorMsg);
                    }

                });
            }
        });

        sharePicMessageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialParams params = new SocialParams();
                params.setCode(11);
                params.setPhotoPath("http://i4.bvimg.com/647329/b826dacaaee1f1c0.png");
                params.setTitle("分享");
                params.setUrl("http://share.example/share/index.html");
                params.setDesc("来玩游戏吧");
                MelteviaSDK.socialPlugin(MainActivity.this, params, new SocialCallBack() {
                    @Override
                    public void socialSuccess(int type) {
                        Log.e("sdktest", "sharePicMessage");

                    }

                    @Override
                    public void socialFail(int code, String message) {
                        Log.e("sdktest", "sharePicMessage");

                    }
                });
            }
        });

        shareLinkMessageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SocialParams socialParams = new SocialParams();
                // The smallest share request here: just a code and a url.
                socialParams.setCode(4);
                socialParams.setUrl("http://share.example/share/index.html");
                MelteviaSDK.socialPlugin(MainActivity.this, socialParams, new SocialCallBack() {
                    @Override
                    public void socialSuccess(int type) {
                        Log.e("sdktest", "shareLinkMessage");

                    }

                    @Override
                    public void socialFail(int code, String message) {
                        Log.e("sdktest", "shareLinkMessage");

                    }
                });
            }
        });

        pushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Registers for push with the string "1"; the callback handles only failure,
                // logging the error code and message.
                MelteviaSDK.registerPush(MainActivity.this, "1", new RegisterPushCallBack() {
                    @Override
                    public void onFail(int errorCode, String msg) {
                        Log.e("registerPush FAIL", "errorCode:"+errorCode+"   errorMsg:"+msg);
                    }
                });
            }
        });

        adsVideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows a rewarded video for the placement string "1001". Each stage, such as
                // reward, no reward, displayed, clicked and closed, only logs its own name.
                MelteviaSDK.showAdsVideo("1001", new VideoAdsCallBack() {
                    @Override
                    public void onVideoAdReward() {
                        Log.e("sdktest", "onVideoAdReward");
                    }

                    @Override
                    public void onVideoAdDontReward(String msg) {
                        Log.e("sdktest", "onVideoAdDontReward");
                    }

                    @Override
                    public void onVideoAdDisplayed() {
                        Log.e("sdktest", "onVideoAdDisplayed");
                    }

                    @Override
                    public void VideoAdClicked() {
                        Log.e("sdktest", "VideoAdClicked");
                    }

                    @Override
                    public void onVideoAdClosed() {
                        Log.e("sdktest", "onVideoAdClosed");
                    }
                });
            }
        });
    }

    /**
     * Gives the SDK callbacks one entry point that works from any thread. runOnUiThread runs the
     * Runnable at once when called on the UI thread and posts it otherwise, and message is final
     * so the Runnable can capture it.
     */
    public void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(MainActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the permission results to the SDK after the superclass, so any permission request
        // the SDK made gets its answer.
        MelteviaSDK.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back does not finish the activity by itself; the
        // SDK callback alone decides what happens.
        MelteviaSDK.backPressed(new BackPressedCallBack() {
            @Override
            public void backPressedCallback(int type) {


                // type 0 means this activity shows its own two-button dialog; any other type only
                // logs, and the activity takes no further action.
                if (type==0){
                    Log.e("yy", "游戏自身的退出框");
                    DialogFactory.showDoubleBtnDialog("您确定要退出游戏吗？", new DialogFactory.MsgDoubleCallback() {
                        @Override
                        public void confirm() {
                            // System.exit ends the whole process rather than finishing the
                            // activity, so onPause, onDestroy and their SDK calls do not run on
                            // this path.
                            System.exit(0);
                        }

                        @Override
                        public void cancel() {
                        }
                    });
                }else{
                    Log.e("yy", "渠道自身的退出框");
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The SDK is told only after the superclass has torn the activity down, keeping the same
        // superclass-first order as the other lifecycle methods.
        MelteviaSDK.onDestroy();
    }
}
