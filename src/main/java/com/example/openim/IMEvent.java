/*
 * Keeps one shared, lazily created registry of connection listeners and background-state listeners
 * that other code reaches through getInstance and then adds to or removes from. The add methods
 * skip a listener already present by equals, so each list holds any listener at most once. The
 * getters hand out the live lists, so callers see later additions and removals.
 */
package com.example.openim;

import com.example.openim.listener.BackgroundListener;

import java.util.ArrayList;
import java.util.List;

import open_im_sdk_callback.OnConnListener;

public class IMEvent {
    private static IMEvent instance;

    private final List<OnConnListener> _connListeners = new ArrayList<>();
    private final List<BackgroundListener> _backgroundListeners = new ArrayList<>();

    /**
     * Creates the instance on the first call; later calls return that same object.
     */
    public static IMEvent getInstance() {
        if (instance == null) {
            instance = new IMEvent();
        }
        return instance;
    }

    public List<OnConnListener> getConnListeners() {
        return _connListeners;
    }

    public List<BackgroundListener> getBackgroundListeners() {
        return _backgroundListeners;
    }

    public void addConnListener(OnConnListener connListener) {
        if (!_connListeners.contains(connListener)) {
            _connListeners.add(connListener);
        }
    }

    public void removeConnListener(OnConnListener connListener) {
        _connListeners.remove(connListener);
    }

    public void addBackgroundListener(BackgroundListener backgroundListener) {
        if (!_backgroundListeners.contains(backgroundListener)) {
            _backgroundListeners.add(backgroundListener);
        }
    }

    public void removeBackgroundListener(BackgroundListener backgroundListener) {
        _backgroundListeners.remove(backgroundListener);
    }
}
