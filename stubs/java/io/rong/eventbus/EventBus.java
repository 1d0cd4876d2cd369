package io.rong.eventbus;

/**
 * Stand-in for RongCloud's event bus (not served here): hands on to greenrobot's EventBus.
 */
public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }
}
