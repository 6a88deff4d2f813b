/*
 * Checks, through the shared IMEvent instance, that adding the same connection and background
 * listener twice lists each one once, and that one removal takes each out.
 */
package com.example.openim;

import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;

import com.example.openim.listener.BackgroundListener;

import open_im_sdk_callback.OnConnListener;

import org.junit.Test;

public class IMEventTest {
    @Test
    public void listenersAreListedOnceAndGoneOnceRemoved() {
        IMEvent event = IMEvent.getInstance();
        OnConnListener conn = new OnConnListener() {};
        BackgroundListener background = isBackground -> {};
        // Two passes add the same objects again, so a count of 1 means the repeated add was
        // ignored.
        for (int i = 0; i < 2; i++) {
            event.addConnListener(conn);
            event.addBackgroundListener(background);
        }
        assertEquals(1, frequency(event.getConnListeners(), conn));
        assertEquals(1, frequency(event.getBackgroundListeners(), background));
        // One remove must drop each count from 1 to 0, which also leaves the shared instance
        // without these test listeners.
        event.removeConnListener(conn);
        event.removeBackgroundListener(background);
        assertEquals(0, frequency(event.getConnListeners(), conn));
        assertEquals(0, frequency(event.getBackgroundListeners(), background));
    }
}
