/*
 * Wraps the VK SDK for sign-in: login stores the caller's callback, initialises VK and starts
 * authorisation with photo, wall and offline scopes. The host must then pass its activity result
 * to onActivityResult, which hands it to VK with a result handler built on this helper. Every
 * public step first checks by reflection that the VK classes are present and does nothing if not.
 * GetUserCommand is an API command that fetches a user's record with the 200-pixel photo field.
 */
package com.renlara.sdk.account.helper;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.renlara.interfaces.LoginCallBack;
import com.vk.api.sdk.VK;
import com.vk.api.sdk.VKApiManager;
import com.vk.api.sdk.VKMethodCall;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKScope;
import com.vk.api.sdk.exceptions.VKApiException;
import com.vk.api.sdk.internal.ApiCommand;

import java.io.IOException;
import java.util.Arrays;

//vk登录
public class VkLoginHelper {
  private static VkLoginHelper instance;
  LoginCallBack callBack;
  private VkLoginHelper() {}

  /**
   * Looks the VK entry class up by name; a missing class is logged and reported as false rather
   * than thrown.
   */
  private boolean isVkAvailable() {
    try {
      Class.forName("com.vk.api.sdk.VK");
      return true;
    } catch (ClassNotFoundException e) {
      Log.e("7RoadSDK", "未接入VK");
      return false;
    }
  }

  public static VkLoginHelper getInstance() {
    if (instance == null) {
      instance = new VkLoginHelper();
    }
    return instance;
  }

  public void init(Activity activity) {
    if (!isVkAvailable()) {
      return;
    }
    VK.initialize(activity);
  }

  /**
   * The callback is stored even when VK is absent, and a later call replaces it on the shared
   * instance.
   */
  public void login(Activity activity, LoginCallBack callBack) {
    this.callBack = callBack;
    if (isVkAvailable()) {
      init(activity);
      VK.login(activity, Arrays.asList(VKScope.PHOTOS, VKScope.WALL, VKScope.OFFLINE));
    }
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (!isVkAvailable()) {
      return;
    }
    VK.onActivityResult(requestCode, resultCode, data, new VkLoginCallback(this));
  }

  class GetUserCommand extends ApiCommand {
    private VKAccessToken accessToken = null;
    private String method = "";
    private String userId = "";

    public GetUserCommand(VKAccessToken accessToken, String method, String userId) {
      this.accessToken = accessToken;
      this.method = method;
      this.userId = userId;
    }

    @Override
    protected Object onExecute(VKApiManager manager)
        throws InterruptedException, IOException, VKApiException {
      VKMethodCall call =
          new VKMethodCall.Builder()
              .method(this.method)
              .args("user_ids", this.userId)
              .args("fields", "photo_200")
              .version(manager.getConfig().getVersion())
              .build();
      return manager.execute(call, new VkUserNameParser(this));
    }
  }
}
