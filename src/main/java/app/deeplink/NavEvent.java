package app.deeplink;

import app.sharing.SharingEvent;

/**
 * Every NavEvent is also a SharingEvent.
 */
public interface NavEvent extends SharingEvent {

    /**
     * Hands the queued items to {@code view}, oldest first, emptying the queue: a topic item's link is opened
     * by the view when it is the app's navigator (the host).
     */
    static void consumeQueue(NavEvents view, java.util.Queue<app.items2.UIItemWrapper> queue) {
        app.items2.UIItemWrapper wrapper;
        while ((wrapper = queue.poll()) != null) {
            if (wrapper.getData() instanceof app.items2.UITopicItem && view instanceof app.navigation.Navigator) {
                ((app.navigation.Navigator) view).openDeepLink(((app.items2.UITopicItem) wrapper.getData()).getDeepLink());
            }
        }
    }
}
