/*
 * Listens for Pusher channel events and writes each event's string form at error level through
 * Sentry's logcat adapter, under the tag "onEvent".
 */
package app.events;

import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

import io.sentry.android.core.SentryLogcatAdapter;

public final class PusherEventLogger implements SubscriptionEventListener {
    /**
     * Set at construction; both branches of the switch print the same text, so its value does not
     * change the output.
     */
    public final int variant;

    public PusherEventLogger(int variant) {
        this.variant = variant;
    }

    @Override
    public final void onEvent(PusherEvent pusherEvent) {
        // Every variant logs the received event
        switch (variant) {
            case 0 -> SentryLogcatAdapter.e("onEvent", pusherEvent.toString());
            default -> SentryLogcatAdapter.e("onEvent", pusherEvent.toString());
        }
    }
}
