/*
 * Keeps one reference per callback type the game can register, twenty-four slots in all, each
 * reached through a setter and in most cases a matching getter. The class never invokes a callback
 * itself; it only stores what a caller passes in and returns it on request. Every slot starts as
 * null and stays null until its setter runs, so anyone reading a slot must check for null before
 * calling it. Each setter overwrites its slot, so only the most recent registration of a type is
 * kept. Unlike the singleton managers in this package, this class has a public constructor, and
 * each instance holds its own separate set of slots.
 */
package com.meltevia.integrate.facade;

import com.meltevia.integrate.callback.AskPermissionCallBack;
import com.meltevia.integrate.callback.BackPressedCallBack;
import com.meltevia.integrate.callback.BindAccCallBack;
import com.meltevia.integrate.callback.CheckPermissionCallBack;
import com.meltevia.integrate.callback.FinishOrderCallback;
import com.meltevia.integrate.callback.GameExitCallBack;
import com.meltevia.integrate.callback.GameInitCallBack;
import com.meltevia.integrate.callback.GameLoginCallBack;
import com.meltevia.integrate.callback.GameLogoutCallBack;
import com.meltevia.integrate.callback.GamePayCallBack;
import com.meltevia.integrate.callback.GameSubmitDataCallBack;
import com.meltevia.integrate.callback.MakeOrderCallBack;
import com.meltevia.integrate.callback.OpenAchievementSystemCallback;
import com.meltevia.integrate.callback.OpenCustomerServiceCallback;
import com.meltevia.integrate.callback.OpenEvaluationSystemCallback;
import com.meltevia.integrate.callback.OpenPersonalCenterCallback;
import com.meltevia.integrate.callback.RegisterPushCallBack;
import com.meltevia.integrate.callback.SDKSwitchCallBack;
import com.meltevia.integrate.callback.SavePhotoCallBack;
import com.meltevia.integrate.callback.ScreenShotCallBack;
import com.meltevia.integrate.callback.SocialCallBack;
import com.meltevia.integrate.callback.UnBindAccCallback;
import com.meltevia.integrate.callback.VerifyCallback;
import com.meltevia.integrate.callback.VideoAdsCallBack;

/**
 * Holds the callbacks registered by the game
 *
 */
public final class CallbackRegistry {

    /**
     * Each field is a single slot: setting it again replaces the earlier callback without warning,
     * and passing null clears it.
     */
    private BackPressedCallBack backPressedCallBack;

    /**
     * Read back through getInitCallBack, whose name drops the Game prefix; the login, pay,
     * submit-data, exit and logout slots follow the same getter naming.
     */
    private GameInitCallBack gameInitCallBack;

    private GameLoginCallBack gameLoginCallBack;

    private GamePayCallBack gamePayCallBack;

    private GameExitCallBack gameExitCallBack;

    private GameSubmitDataCallBack gameSubmitDataCallBack;

    /**
     * Read back through getSwitchCallBack and written through setSDKSwitchCallBack, so neither
     * accessor name matches the field exactly.
     */
    private SDKSwitchCallBack sdkSwitchCallBack;

    private BindAccCallBack bindAccCallBack;

    /**
     * Field and setter spell Callback with a lower-case b, but the getter is getUnBindAccCallBack,
     * so a search for one spelling misses the other.
     */
    private UnBindAccCallback unBindAccCallback;

    private OpenPersonalCenterCallback openPersonalCenterCallback;

    private OpenAchievementSystemCallback openAchievementSystemCallback;

    private OpenCustomerServiceCallback openCustomerServiceCallback;

    private OpenEvaluationSystemCallback openEvaluationSystemCallback;

    private SocialCallBack socialCallBack;

    private RegisterPushCallBack registerPushCallBack;

    private MakeOrderCallBack makeOrderCallBack;

    private ScreenShotCallBack screenShotCallBack;

    private SavePhotoCallBack savePhotoCallBack;

    private AskPermissionCallBack askPermissionCallBack;

    private CheckPermissionCallBack checkPermissionCallBack;

    private VideoAdsCallBack videoAdsCallBack;

    private VerifyCallback verifyCallback;

    private FinishOrderCallback finishOrderCallback;

    private GameLogoutCallBack gameLogoutCallBack;

    /**
     * Leaves every slot null; there is no shared accessor, so callers that need the same callbacks
     * must pass this one instance around.
     */
    public CallbackRegistry() {

    }

    /**
     * Returns null until setCheckPermissionCallBack has been called.
     */
    public final CheckPermissionCallBack getCheckPermissionCallBack() {
        return checkPermissionCallBack;
    }

    /**
     * The parameter is spelled checkPermissionCallback while the field uses CallBack, but both
     * name the same slot; the assignment does not look at what was there before.
     */
    public final void setCheckPermissionCallBack(CheckPermissionCallBack checkPermissionCallback) {
        this.checkPermissionCallBack = checkPermissionCallback;
    }

    public final AskPermissionCallBack getAskPermissionCallBack() {
        return askPermissionCallBack;
    }

    /**
     * The parameter is named askPermission, not after the field, and is stored unchanged.
     */
    public final void setAskPermissionCallBack(AskPermissionCallBack askPermission) {
        this.askPermissionCallBack = askPermission;
    }

    public final SavePhotoCallBack getSavePhotoCallBack() {
        return savePhotoCallBack;
    }

    public final void setSavePhotoCallBack(SavePhotoCallBack savePhotoCallBack) {
        this.savePhotoCallBack = savePhotoCallBack;
    }

    public final ScreenShotCallBack getScreenShotCallBack() {
        return screenShotCallBack;
    }

    public final void setScreenShotCallBack(ScreenShotCallBack screenShotCallBack) {
        this.screenShotCallBack = screenShotCallBack;
    }

    public final void setMakeOrderCallBack(MakeOrderCallBack makeOrderCallBack) {
        this.makeOrderCallBack = makeOrderCallBack;
    }

    public final RegisterPushCallBack getRegisterPushCallBack() {
        return registerPushCallBack;
    }

    /**
     * No this. prefix is needed because the parameter name pushCallBack differs from the field
     * name registerPushCallBack.
     */
    public final void setRegisterPushCallBack(RegisterPushCallBack pushCallBack) {
        registerPushCallBack = pushCallBack;
    }

    public final BackPressedCallBack getBackPressedCallBack() {
        return backPressedCallBack;
    }

    public final void setBackPressedCallBack(BackPressedCallBack backPressedCallBack) {
        this.backPressedCallBack = backPressedCallBack;
    }

    public final SocialCallBack getSocialCallBack() {
        return socialCallBack;
    }

    public final void setSocialCallBack(SocialCallBack socialCallBack) {
        this.socialCallBack = socialCallBack;
    }

    /**
     * Getter name differs from its setter, setGameInitCallBack; both act on gameInitCallBack.
     */
    public final GameInitCallBack getInitCallBack() {
        return gameInitCallBack;
    }

    public final void setGameInitCallBack(GameInitCallBack gameInitCallBack) {
        this.gameInitCallBack = gameInitCallBack;
    }

    public final GameLoginCallBack getLoginCallBack() {
        return gameLoginCallBack;
    }

    public final void setGameLoginCallBack(GameLoginCallBack gameLoginCallBack) {
        this.gameLoginCallBack = gameLoginCallBack;
    }

    /**
     * Pairs with setGamePayCallBack; returns null if no payment callback was registered.
     */
    public final GamePayCallBack getPayCallBack() {
        return gamePayCallBack;
    }

    public final void setGamePayCallBack(GamePayCallBack gamePayCallBack) {
        this.gamePayCallBack = gamePayCallBack;
    }

    public final GameSubmitDataCallBack getSubmitDataCallBack() {
        return gameSubmitDataCallBack;
    }

    public final void setGameSubmitDataCallBack(GameSubmitDataCallBack gameSubmitDataCallBack) {
        this.gameSubmitDataCallBack = gameSubmitDataCallBack;
    }

    public final GameExitCallBack getExitCallBack() {
        return gameExitCallBack;
    }

    public final void setGameExitCallBack(GameExitCallBack gameExitCallBack) {
        this.gameExitCallBack = gameExitCallBack;
    }

    /**
     * Pairs with setSDKSwitchCallBack, whose upper-case SDK differs from the lower-case sdk field.
     */
    public final SDKSwitchCallBack getSwitchCallBack() {
        return sdkSwitchCallBack;
    }

    public final void setSDKSwitchCallBack(SDKSwitchCallBack sdkSwitchCallBack) {
        this.sdkSwitchCallBack = sdkSwitchCallBack;
    }

    public final BindAccCallBack getBindAccCallBack() {
        return bindAccCallBack;
    }

    public final void setBindAccCallBack(BindAccCallBack bindAccCallBack) {
        this.bindAccCallBack = bindAccCallBack;
    }

    /**
     * Note the capital B here, unlike the setter setUnBindAccCallback just below.
     */
    public final UnBindAccCallback getUnBindAccCallBack() {
        return unBindAccCallback;
    }

    public final void setUnBindAccCallback(UnBindAccCallback unBindAccCallback) {
        this.unBindAccCallback = unBindAccCallback;
    }

    public final OpenPersonalCenterCallback getOpenPersonalCenterCallback() {
        return openPersonalCenterCallback;
    }

    public final void setOpenPersonalCenterCallback(OpenPersonalCenterCallback openPersonalCenterCallback) {
        this.openPersonalCenterCallback = openPersonalCenterCallback;
    }

    public final OpenAchievementSystemCallback getOpenAchievementSystemCallback() {
        return openAchievementSystemCallback;
    }

    public final void setOpenAchievementSystemCallback(OpenAchievementSystemCallback openAchievementSystemCallback) {
        this.openAchievementSystemCallback = openAchievementSystemCallback;
    }

    public final OpenCustomerServiceCallback getOpenCustomerServiceCallback() {
        return openCustomerServiceCallback;
    }

    public final void setOpenCustomerServiceCallback(OpenCustomerServiceCallback openCustomerServiceCallback) {
        this.openCustomerServiceCallback = openCustomerServiceCallback;
    }

    public final OpenEvaluationSystemCallback getOpenEvaluationSystemCallback() {
        return openEvaluationSystemCallback;
    }

    public final void setOpenEvaluationSystemCallback(OpenEvaluationSystemCallback openEvaluationSystemCallback) {
        this.openEvaluationSystemCallback = openEvaluationSystemCallback;
    }

    /**
     * Here the setter comes before its getter, the reverse of most pairs in this class.
     */
    public final void setVideoAdsCallBack(VideoAdsCallBack videoAdsCallBack) {
        this.videoAdsCallBack = videoAdsCallBack;
    }

    public final VideoAdsCallBack getVideoAdsCallBack() {
        return videoAdsCallBack;
    }

    public final VerifyCallback getVerifyCallback() {
        return verifyCallback;
    }

    public final void setVerifyCallback(VerifyCallback verifyCallback) {
        this.verifyCallback = verifyCallback;
    }

    public final void setFinishOrderCallback(FinishOrderCallback finishOrderCallback) {
        this.finishOrderCallback = finishOrderCallback;
    }

    /**
     * Pairs with setGameLogoutCallBack and returns gameLogoutCallBack, or null if none was set.
     */
    public final GameLogoutCallBack getLogoutCallBack() {
        return gameLogoutCallBack;
    }

    public final void setGameLogoutCallBack(GameLogoutCallBack gameLogoutCallBack) {
        this.gameLogoutCallBack = gameLogoutCallBack;
    }
}
