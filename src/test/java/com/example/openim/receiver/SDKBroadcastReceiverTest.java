/*
 * Sends "tap" broadcasts to an SDKBroadcastReceiver registered on a Robolectric activity and
 * records what reaches its callbacks, checking that each callback serves one tap only, that a
 * default activity is started, and that a later failure is logged instead.
 */
package com.example.openim.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.util.Log;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SDKBroadcastReceiverTest {
    private final List<Object> calls = new ArrayList<>();
    /**
     * Each invoke appends its argument to calls, so the list holds every payload in order.
     */
    private final UniJSCallback callback = calls::add;
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private void tap(Intent intent) {
        activity.sendBroadcast(intent.setAction("tap"));
        // sendBroadcast only queues delivery, so idling the main looper runs onReceive before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SDKBroadcastReceiver register() {
        SDKBroadcastReceiver receiver = new SDKBroadcastReceiver();
        // The filter action matches the one tap() sets on every intent.
        activity.registerReceiver(receiver, new IntentFilter("tap"), Activity.RECEIVER_NOT_EXPORTED);
        return receiver;
    }

    @Test
    public void tapHandsNoticeIdOnceAndWakesDefaultActivity() {
        register().setJsCallback(callback);
        tap(new Intent().putExtra("noticeId", 7));
        tap(new Intent().putExtra("noticeId", 8));
        // The second tap, with noticeId 8, must leave calls unchanged, so only the first one-entry
        // map is recorded.
        assertEquals(List.of(Collections.singletonMap("noticeId", 7)), calls);
        assertEquals("io.dcloud.PandoraEntry",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedStartGoesToExceptionCallbackOnceThenToLog() {
        register().setExceptionCallback(callback);
        tap(new Intent().putExtra("activityName", "no.Such"));
        tap(new Intent().putExtra("activityName", "no.Such"));
        assertEquals(List.of("no.Such"), calls);
        // The failure not passed to the callback must appear as exactly one ERROR log under the
        // package-name tag.
        assertEquals(1, ShadowLog.getLogsForTag(activity.getPackageName()).stream()
                .filter(log -> log.type == Log.ERROR).count());
    }
}
