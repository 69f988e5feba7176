/*
 * Process-wide event hub: listeners register on the one shared instance, and each event, an int
 * type plus any payload, goes to every listener in registration order. fireEvent calls them on the
 * calling thread; postEvent queues the same dispatch on the main thread.
 */
package com.braletor.engine_common.event;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {

    public interface EventListener {
        void onEvent(int type, Object data);
    }

    private static final EventBus INSTANCE = new EventBus();
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(EventListener listener) {
        // There is no duplicate check, so registering a listener twice delivers each event to it
        // twice.
        listeners.add(listener);
    }

    //在调用线程上立即分发
    public void fireEvent(int type, Object data) {
        for (EventListener listener : listeners) {
            listener.onEvent(type, data);
        }
    }

    //在主线程上分发
    public void postEvent(final int type, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                fireEvent(type, data);
            }
        });
    }
}
