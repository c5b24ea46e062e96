/*
 * Runs one analytics scenario against StandInServer. It waits for the collector's init, sends an
 * enter-game event and checks that it is uploaded and that a job is pending. It then stops the
 * server, sends a level event and watches it land in DBUtils' event table. Next it starts a new
 * server and calls MelteviaSDK.onStart(), and expects a batch upload with that event and an empty
 * table. The role helper builds event parameters, has searches recorded events by name, and
 * cachedEvents counts stored rows.
 */
package com.evvenix.test;

import static com.evvenix.test.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;

import com.meltevia.integrate.MelteviaSDK;
import com.meltevia.integrate.bean.RoleParams;
import com.meltevia.integrate.bean.SubmitExtraDataParams;
import com.renlara.sdk.data.tools.DBUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.StandInServer;

/** Analytics events: sent at once once the collector's switches are loaded, cached while it is down, sent in a batch later. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsRulesTest {

    /**
     * Builds event parameters with a fixed role. The code decides which event name reaches the
     * server: in the waits below, 1024 is expected as abstract_entergame and 1042 as
     * abstract_rolelevel.
     */
    private static SubmitExtraDataParams role(int code) {
        SubmitExtraDataParams params = new SubmitExtraDataParams();
        RoleParams role = new RoleParams();
        role.setRoleId("r9");
        role.setRoleLevel("3");
        params.setRoleParams(role);
        params.setCode(code);
        return params;
    }

    /**
     * Scans every event the server recorded, on any path, and matches the eventName field.
     */
    private static boolean has(StandInServer server, String eventName) {
        for (Map<String, String> event : server.events()) {
            if (eventName.equals(event.get("eventName"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void eventsAreCachedWhileTheCollectorIsDownAndSentInABatchLater() {
        MainActivity activity = TestSupport.launchInited();
        StandInServer server = TestSupport.server();
        // Waits for exactly one init call to the collector before any event is sent, so the first
        // event can go straight out.
        waitFor("the collector's switches", () -> server.received("/logcenter/init").size() == 1);
        MelteviaSDK.gameEvent(activity, role(1024), "");
        waitFor("enter-game event sent at once", () -> server.received("/logcenter/dataupload").stream()
                .anyMatch(e -> "abstract_entergame".equals(e.get("eventName"))));
        JobScheduler jobs = (JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Only the first pending job is checked, so this expects the heartbeat to be the first job
        // JobScheduler lists.
        assertEquals("heartbeat scheduled", 73984, jobs.getAllPendingJobs().get(0).getId());

        server.stop();
        MelteviaSDK.gameEvent(activity, role(1042), "");
        // With the server stopped, the event is expected in the database. The wait polls until
        // exactly one row is there.
        waitFor("the event in the cache", () -> cachedEvents(activity) == 1);
        StandInServer again = TestSupport.server();
        // The new server starts with no recorded events, so anything found later was sent after
        // the restart.
        assertTrue(again.events().isEmpty());
        MelteviaSDK.onStart();
        waitFor("the cached event in a batch", () -> again.received("/logcenter/batchupload").size() > 0 && has(again, "abstract_rolelevel"));
        waitFor("the batch taken out of the cache", () -> cachedEvents(activity) == 0);
        again.stop();
    }

    /**
     * Counts the ids that DBUtils.queryTenEventData returns and treats that count as the number of
     * cached events.
     */
    private static long cachedEvents(Context context) {
        return DBUtils.getInstance(context).queryTenEventData().getIdList().size();
    }
}
