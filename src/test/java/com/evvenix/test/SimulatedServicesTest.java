package com.evvenix.test;

import static com.evvenix.test.TestSupport.latestDialog;
import static com.evvenix.test.TestSupport.press;
import static com.evvenix.test.TestSupport.recorder;
import static com.evvenix.test.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.AchievementParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.meltevia.integrate.callback.AskPermissionCallBack;
import com.meltevia.integrate.callback.BindAccCallBack;
import com.meltevia.integrate.callback.CheckPermissionCallBack;
import com.meltevia.integrate.callback.GameSubmitDataCallBack;
import com.meltevia.integrate.callback.OpenAchievementSystemCallback;
import com.meltevia.integrate.callback.OpenEvaluationSystemCallback;
import com.meltevia.integrate.callback.OpenPersonalCenterCallback;
import com.meltevia.integrate.callback.SDKSwitchCallBack;
import com.meltevia.integrate.callback.SavePhotoCallBack;
import com.meltevia.integrate.callback.ScreenShotCallBack;
import com.meltevia.integrate.callback.UnBindAccCallback;
import com.meltevia.integrate.callback.VerifyCallback;
import com.meltevia.integrate.callback.VideoAdsCallBack;
import com.meltevia.integrate.callback.VoiceCallback;
import com.meltevia.integrate.bean.RoleParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


/** The account, service, device and logging jobs of the facade through the simulated channel. */
@RunWith(RobolectricTestRunner.class)
public class SimulatedServicesTest extends AppTest {

    /**
     * String.valueOf turns a null message into the text "null", so a failed assertion prints a
     * value instead of throwing.
     */
    private String dialogText() {
        return String.valueOf(org.robolectric.Shadows.shadowOf(latestDialog()).getMessage());
    }

    @Test
    public void personalCentreSwitchesAccountAndVerifyAnswers() {
        MelteviaSDK.switchListener(activity, recorder(SDKSwitchCallBack.class, calls));
        MelteviaSDK.openPersonalCenter(activity, "demo", recorder(OpenPersonalCenterCallback.class, calls));
        // Picking row 1 of the personal centre list switches account, and the listener registered
        // above records doSwitch(true).
        org.robolectric.Shadows.shadowOf(latestDialog()).clickOnItem(1);
        assertEquals("[doSwitch(true)]", calls.toString());

        MelteviaSDK.openVerify(activity, "demo", recorder(VerifyCallback.class, calls));
        press(DialogInterface.BUTTON_POSITIVE);
        // The verify answer is the second entry because calls already holds the doSwitch entry at
        // index 0.
        assertEquals("finish(200, {\"verified\":200,\"age\":17,\"isAdult\":1})", calls.get(1));

        MelteviaSDK.bindAccount(activity, 2, recorder(BindAccCallBack.class, calls));
        // Binding and unbinding are only checked through their dialog text, which ends with the
        // account type 2.
        assertEquals("模拟绑定账户：绑定账户类型：2", dialogText());
        MelteviaSDK.unBindAccount(activity, 2, recorder(UnBindAccCallback.class, calls));
        assertEquals("模拟解绑账户：解绑账户类型：2", dialogText());
    }

    @Test
    public void achievementsCustomerServiceAndRatingOpenTheChannelsPages() {
        AchievementParams achievement = new AchievementParams();
        achievement.setType("1");
        MelteviaSDK.openAchievementSystem(activity, achievement, recorder(OpenAchievementSystemCallback.class, calls));
        assertTrue(dialogText(), dialogText().startsWith("模拟打开成就系统："));

        // MainActivity's help button opens customer service with its role, so the dialog text
        // includes roleId:roleid001.
        TestSupport.click(activity, "help");
        assertTrue(dialogText(), dialogText().startsWith("模拟打开客服系统：") && dialogText().contains("roleId:roleid001"));

        MelteviaSDK.openEvaluationSystem(activity, "rate", recorder(OpenEvaluationSystemCallback.class, calls));
        // The expected rating text uses the same prefix as the achievement dialog, followed by the
        // argument "rate".
        assertEquals("模拟打开成就系统：rate", dialogText());
    }

    @Test
    public void roleDataAndGameEventsReachTheDialogAndTheAnalytics() {
        SubmitExtraDataParams role = new SubmitExtraDataParams();
        role.setRoleParams(new RoleParams());
        // With code 1, the dialog for the submitted role data begins "code == 1".
        role.setCode(1);
        MelteviaSDK.submitExtraData(activity, role, recorder(GameSubmitDataCallBack.class, calls));
        assertTrue(dialogText(), dialogText().startsWith("code == 1"));

        TestSupport.click(activity, "point");
        assertTrue(dialogText(), dialogText().contains("/exInfo:"));
        MelteviaSDK.onPause();
        waitFor("role events", () -> names(server.events()).containsAll(
                List.of("abstract_createrole", "abstract_entergame", "abstract_rolelevel", "abstract_game")));
    }

    /**
     * Collects the eventName of each event; an event without one adds null.
     */
    private static List<String> names(List<Map<String, String>> events) {
        List<String> names = new ArrayList<>();
        for (Map<String, String> event : events) {
            names.add(event.get("eventName"));
        }
        return names;
    }

    @Test
    public void backKeyShowsTheGamesDialogOrTheSdksExitDialog() {
        // The activity's own back handling shows the game's exit dialog.
        activity.onBackPressed();
        assertEquals("您确定要退出游戏吗？", dialogText());

        // The facade's back handling shows the SDK's exit dialog, whose ListView is looked up by
        // its resource id name.
        MelteviaSDK.onBackPressed();
        ListView rows = (ListView) ShadowDialog.getLatestDialog().findViewById(
                activity.getResources().getIdentifier("login_way_list", "id", activity.getPackageName()));
        // The first row is built straight from the adapter, with no view to reuse, so its title
        // and tip texts can be read.
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("Notice", ((TextView) row.findViewById(id("logout_title"))).getText().toString());
        assertEquals("Exit", ((TextView) row.findViewById(id("logout_tips_config"))).getText().toString());
    }

    /**
     * Resolves an id name in the app's package; getIdentifier returns 0 for an unknown name.
     */
    private int id(String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    @Test
    public void floatButtonAndExit() {
        MelteviaSDK.setFloatVisible(false);
        TestSupport.waitFor("float toast", () -> "setFloatVisible == > false".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void permissionsScreenshotsPhotosAndVideoAdsAnswerTheGame() {
        // Request codes 124 and 125 both answer result(0). The single save call then records two
        // savePhotoResult entries, true and then false. All of these answers are synchronous,
        // since the assertion follows without a wait.
        MelteviaSDK.requestPermission(activity, 124, new String[]{"android.permission.CAMERA"}, recorder(AskPermissionCallBack.class, calls));
        MelteviaSDK.checkPermission(activity, 125, new String[]{"android.permission.CAMERA"}, recorder(CheckPermissionCallBack.class, calls));
        MelteviaSDK.startScreenShotListen(recorder(ScreenShotCallBack.class, calls));
        MelteviaSDK.saveGamePhotoToAlbum(activity, "/sdcard/shot.png", recorder(SavePhotoCallBack.class, calls));
        assertEquals("[result(0), result(0), getScreenShotPath(Simulate/Screen/Success), "
                + "savePhotoResult(true, saveGame/Success!!), savePhotoResult(false, saveGame/false!!)]", calls.toString());

        calls.clear();
        // A single showAdsVideo call records five callbacks in a fixed order, the last one with
        // the reason "close to early".
        MelteviaSDK.showAdsVideo("1001", recorder(VideoAdsCallBack.class, calls));
        assertEquals("[VideoAdClicked(), onVideoAdClosed(), onVideoAdDisplayed(), onVideoAdReward(), "
                + "onVideoAdDontReward(close to early)]", calls.toString());
    }

    @Test
    public void voiceCallsReachTheVoiceChannel() {
        MelteviaSDK.initVoice(activity, recorder(VoiceCallback.class, calls));
        MelteviaSDK.joinChatRoom("room1");
        MelteviaSDK.startRecordAudio("/sdcard/a.amr", 30);
        MelteviaSDK.stopAndSendAudio("hello");
        MelteviaSDK.leaveChatRoom("room1");
        // Five voice calls are made, and exactly four log entries are expected under this tag.
        assertEquals(4, ShadowLog.getLogsForTag("SimulateVoice").size());
    }

    @Test
    public void lifecycleCallsReachTheChannelAndTheInterfaceLog() {
        MelteviaSDK.onResume();
        MelteviaSDK.onStart();
        MelteviaSDK.onStop();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("simulate")) {
            logged.add(item.msg);
        }
        // launchActivityOnCreate and onCreate come from launching the activity, while the other
        // three come from the calls just made.
        assertTrue(logged.toString(), logged.containsAll(List.of("launchActivityOnCreate", "onCreate", "onResume", "onStart", "onStop")));
        // Asking the plugin manager for type 9 yields null.
        assertNull("no plugin of type 9", com.meltevia.integrate.PluginManager.getInstance().createPlugin(9));
        waitFor("interface log of onCreate, initSDK, onResume, onStart, onStop", () -> {
            List<String> ids = new ArrayList<>();
            for (Map<String, String> call : server.received("/client/log/interfaceCheck")) {
                ids.add(call.get("interfaceid"));
            }
            // containsAll lets the five interface ids arrive in any order, alongside any other
            // ids.
            return ids.containsAll(List.of("26", "1", "15", "16", "19"));
        });
    }
}
