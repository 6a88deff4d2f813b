/*
 * Handles a notification-click broadcast: it reports the intent's noticeId to a stored JS
 * callback, then starts the activity named in the intent to bring the app forward. Both callbacks
 * are held weakly and set beforehand through the setters. Each is cleared once used, so a new one
 * must be set before the next broadcast.
 */
package com.example.openim.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import io.dcloud.feature.uniapp.bridge.UniJSCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * sdk通知消息广播
 */
public class SDKBroadcastReceiver extends BroadcastReceiver {
    private static final String DEFAULT_ACTIVITY_NAME = "io.dcloud.PandoraEntry";
    private WeakReference<UniJSCallback> callbackRef;
    private WeakReference<UniJSCallback> exceptionCallbackRef;

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 marks a broadcast that carries no noticeId.
        int noticeId = intent.getIntExtra("noticeId", -1);
        String fullActivityName = intent.getStringExtra("activityName");
        //点击消息成功回调
        if (callbackRef != null && callbackRef.get() != null) {
            UniJSCallback jsCallback = callbackRef.get();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("noticeId", noticeId);
            jsCallback.invoke(map);
            callbackRef = null;
        }
        //把应用唤醒到前台
        try {
            // Falls back to the default entry activity when activityName is null or empty.
            // Class.forName throws if the name can't be loaded, which lands in the catch.
            Intent activity = new Intent(context,
                    Class.forName(TextUtils.isEmpty(fullActivityName) ? DEFAULT_ACTIVITY_NAME : fullActivityName));
            context.startActivity(activity);
        } catch (Exception exception) {
            // Without a live exception callback, the error is only logged under the package name.
            if (exceptionCallbackRef != null && exceptionCallbackRef.get() != null) {
                exceptionCallbackRef.get().invoke(exception.getMessage());
            } else {
                Log.e(context.getPackageName(), exception.getMessage(), exception);
            }
            exceptionCallbackRef = null;
        }
    }

    public void setJsCallback(final UniJSCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    public void setExceptionCallback(final UniJSCallback callback) {
        exceptionCallbackRef = new WeakReference<>(callback);
    }
}
