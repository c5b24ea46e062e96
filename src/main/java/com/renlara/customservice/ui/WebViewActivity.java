/*
 * Shows the customer-service page in a WebView and passes it the current player's role as JSON.
 * onCreate reads the stored role, app id and locale, loads the configured cs_url and builds the
 * JSON. It then installs PageWebViewClient, which calls callJs whenever a page from the cs_url
 * origin finishes loading. File uploads go from FileChooserChromeClient through
 * FileChooserRequestHandler and FileChooserPermissionListener: these park the page's callback in
 * fileCallbackArray and start a picker with request code 100. onActivityResult then delivers the
 * chosen Uris and clears the field. The back button, the close button and the back key all work
 * against the WebView history.
 */
package com.renlara.customservice.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlara.SDKFunctionHelper;
import com.renlara.customservice.R;
import com.renlara.customservice.util.FileChooserChromeClient;
import com.renlara.customservice.util.RoleInfoManager;
import com.renlara.gameEvent.bean.GameRoleBean;
import com.renlara.localbeans.UserInfo;
import com.renlara.sdk.utils.LogUtils;
import com.renlara.util.PermissionUtils;

import java.util.Locale;

import org.json.JSONObject;

public class WebViewActivity extends Activity {
  WebView webView;
  GameRoleBean roleBean;
  String roleInfoJson;
  String jsCall;
  String userId;
  String appId;
  ImageView backButton;
  ImageView closeButton;
  String language;

  /**
   * Pending multi-file callback from the page, set by FileChooserRequestHandler. Every path that
   * answers it resets it to null, so it is answered at most once.
   */
  ValueCallback<Uri[]> fileCallbackArray;
  private ValueCallback<Uri> fileCallback;
  /**
   * Must be set before initWebView runs, because buildRoleJson reads it to choose between full
   * role data and blank fields.
   */
  boolean loggedIn = false;

  /**
   * Reads the role saved by EvveNixCustomPlatform.callCustom. language joins the Locale language
   * and country, so en and US give "en-US".
   */
  private void initData(){
    roleBean = RoleInfoManager.getInstance(this).getRoleBean();
    appId = String.valueOf(SDKFunctionHelper.getInstance().getConfigBean().getAppId());
    language = Locale.getDefault().getLanguage()+"-"+Locale.getDefault().getCountry();
  }
  private void initWebView(){
    // Views are looked up by resource name, so the ids resolve within the host app's package.
    webView = (WebView) findViewById(getResources().getIdentifier("webview","id",getPackageName()));
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);//设置是否可以执行JavaScript
    settings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
    settings.setUseWideViewPort(true);//使用宽视口
    settings.setLoadWithOverviewMode(true);//以概览模式加载页面
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);
    settings.setAllowFileAccess(true);
    settings.setLoadsImagesAutomatically(true);
    settings.setDefaultTextEncodingName("utf-8");
    settings.setDomStorageEnabled(true);
    // Without a login config no URL is loaded here, so onPageFinished never gets the chance to
    // trigger callJs.
    if(SDKFunctionHelper.getInstance().getLoginConfig()!=null){
      if(!TextUtils.isEmpty(SDKFunctionHelper.getInstance().getLoginConfig().getCs_url())){
        LogUtils.e(SDKFunctionHelper.getInstance().getLoginConfig().getCs_url());
      }
      webView.loadUrl(SDKFunctionHelper.getInstance().getLoginConfig().getCs_url());
    }else{
      LogUtils.e("cs_url is null");
    }
    // Built after loadUrl but still inside onCreate on the main thread, so it is ready before any
    // page callback can run callJs.
    roleInfoJson = buildRoleJson();
    webView.setWebViewClient(new PageWebViewClient(this));

    // Routes the page's file-input requests to FileChooserRequestHandler, which starts the
    // permission and picker flow.
    FileChooserChromeClient fileChooserChromeClient = new FileChooserChromeClient();
    fileChooserChromeClient.setFileChooserListener(
            new FileChooserRequestHandler(
                   this
            )
    );
    webView.setWebChromeClient(fileChooserChromeClient);
  }

  /**
   * Returns false when the SDK response holds no user, which makes buildRoleJson send blank role
   * fields. Otherwise it caches the numeric user id as a string.
   */
  private boolean loadUserInfo(){
    UserInfo userInfo = SDKFunctionHelper.getInstance().getResponse().getUserInfo();
    if(userInfo == null) {
      return false;
    }
    this.userId = String.valueOf(userInfo.getUserId());
    return true;
  }
  private void initButtons(){
    backButton = (ImageView) findViewById(getResources().getIdentifier("webview_back","id", getPackageName()));
    closeButton = (ImageView)findViewById(getResources().getIdentifier("webview_close","id",getPackageName()));
    backButton.setOnClickListener(new BackButtonListener(this));
    closeButton.setOnClickListener(new CloseButtonListener(this));

  }

  /**
   * 文件选择页面跳转回来会回调此方法。
   * @param requestCode
   *            请求码
   * @param resultCode
   *            结果码
   * @param intent
   *            返回数据
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);

    // 请求码为 0 时返回空结果并将回调置空。
    if (requestCode == 0) {
      // Only one of the two callbacks is answered here, and the single-Uri callback is checked
      // first.
      if (fileCallback != null) {
        fileCallback.onReceiveValue(null);
        fileCallback = null;
      } else if (fileCallbackArray != null) {
        fileCallbackArray.onReceiveValue(null);
        fileCallbackArray = null;
      }
      return;
    }

    // 100 is the code FileChooserPermissionListener starts the picker with, and it feeds the Uri[]
    // callback. 101 serves the single-Uri fileCallback and passes null when the user cancels or no
    // intent comes back.
    switch (requestCode) {
      case 100: // LOLLIPOP +
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && fileCallbackArray != null) {
          handleFileResult(intent);
        }
        break;
      case 101:
        if (fileCallback != null) {
          Uri result = null;
          if (intent != null && resultCode == RESULT_OK) {
            result = intent.getData();
          }

          fileCallback.onReceiveValue(result);
          fileCallback = null;
        }
        break;
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.webview);
    this.initData();
    loggedIn = loadUserInfo();
    this.initWebView();
    this.initButtons();
  }

  @Override
  protected void onDestroy() {
    LogUtils.e("webView onDestroy");
    // 清理并销毁 webview
    if (webView != null) {
      // Blanks the page and its history, then detaches the view from its parent before destroying
      // it. The field is nulled so later calls such as callJs skip it.
      webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
      webView.clearHistory();
      ((ViewGroup) webView.getParent()).removeView(webView);
      webView.destroy();
      webView = null;
    }
    super.onDestroy();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result;
    // The back key walks the WebView history first and falls through to the default handling only
    // when there is nothing to go back to.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      webView.goBack();
      result = true;
    } else {
      result = super.onKeyDown(keyCode, event);
    }
    return result;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                          @NonNull int[] grantResults) {
    // Forwarded to PermissionUtils, the same helper FileChooserRequestHandler uses to ask for
    // storage permissions.
    PermissionUtils.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
  /**
   * Needs roleBean from initData and loggedIn from loadUserInfo. vipLevel is a nullable Integer
   * mapped to 0, so level 5 with no VIP gives "level":"5","vipLevel":"0".
   */
  private String buildRoleJson(){
    JSONObject jsonObject = new JSONObject();
      String roleId = roleBean.getRoleId();
      String roleName = roleBean.getRoleName();
      String level = String.valueOf(roleBean.getLevel());
      String vipLevel = String.valueOf(roleBean.getVipLevel() ==null ? 0:roleBean.getVipLevel());
      String gameZoneId = roleBean.getGameZoneId();
    // A logged-in user sends every field, with null strings turned into empty ones. Incomplete
    // role data is only logged, never rejected.
    if(loggedIn){
      if(roleId == null || roleName == null|| gameZoneId == null){
        LogUtils.e("参数不齐全");
      }
      try {
        jsonObject.put("appId",appId == null?"":appId);
        jsonObject.put("userId",userId == null?"":userId);
        jsonObject.put("roleId",roleId == null?"":roleId);
        jsonObject.put("roleName",roleName == null?"":roleName);
        jsonObject.put("level",level);
        jsonObject.put("vipLevel",vipLevel);
        jsonObject.put("gameZoneId",gameZoneId == null?"":gameZoneId);
        jsonObject.put("language",language == null? "" : language);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }else{
      // Without a user only appId is filled, and every other key, including language, is sent as
      // an empty string.
      try {
        jsonObject.put("appId",appId == null?"":appId);
        jsonObject.put("userId","");
        jsonObject.put("roleId","");
        jsonObject.put("roleName","");
        jsonObject.put("level","");
        jsonObject.put("vipLevel","");
        jsonObject.put("gameZoneId","");
        jsonObject.put("language","");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return jsonObject.toString();
  }

  /**
   * Called by PageWebViewClient after each finished page from the cs_url origin, so the page may
   * receive the JSON more than once.
   */
  final void callJs(){
    // 转义反斜杠和单引号，使 JSON 能安全放入 JS 单引号字符串
    String escapedJson = roleInfoJson == null ? null
            : roleInfoJson.replace("\\", "\\\\").replace("'", "\\'");
    // With the role name O'Neil the JSON carries O\'Neil, which keeps the single-quoted callJS
    // argument intact.
    jsCall = "javascript:callJS('" + escapedJson + "')";
    int version = Build.VERSION.SDK_INT;
    if (webView != null) {
      // evaluateJavascript exists from API 19; older versions run the javascript: URL through
      // loadUrl instead. The result is ignored either way.
      if (version >= Build.VERSION_CODES.KITKAT) {
        LogUtils.e(jsCall);
        webView.evaluateJavascript(jsCall,new IgnoreValueCallback(this));
      }else{
        webView.loadUrl(jsCall);
      }
    }
  }
  /**
   * Collects every ClipData item when several files are chosen, but a non-null data string then
   * replaces that list with a single Uri. A null intent passes null, which ends the page's request
   * with no files.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  private void handleFileResult(Intent data) {
    Uri[] results = null;

    if (data != null) {
      String dataString = data.getDataString();
      ClipData clipData = data.getClipData();

      if (clipData != null) {
        results = new Uri[clipData.getItemCount()];
        for (int i = 0; i < clipData.getItemCount(); i++) {
          ClipData.Item item = clipData.getItemAt(i);
          results[i] = item.getUri();
        }
      }

      if (dataString != null) {
        results = new Uri[]{Uri.parse(dataString)};
      }
    }

    fileCallbackArray.onReceiveValue(results);
    fileCallbackArray = null;
  }
}
