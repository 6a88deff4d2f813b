/*
 * Callback told whether the app is now in the background.
 */
package com.example.openim.listener;

public interface BackgroundListener {
    void onChanged(boolean isBackground);
}
