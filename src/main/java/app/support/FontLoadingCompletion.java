/*
 * Runs once font loading finishes. It cancels the timeout runnable posted on the shared handler,
 * logs the completion and starts app initialization with the settings it was built with.
 */
package app.support;

import android.os.Handler;

import app.m25buka.android.network.response.settingsResponse.SettingsResponse;

import com.appmysite.baselibrary.utils.CommonUtils;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.m25buka.android.ui.activities.EmptyActivity;

public final class FontLoadingCompletion implements Function0 {
    /**
     * Must be the handler the timeout was posted to, or removeCallbacks finds nothing to remove.
     */
    public final Handler handler;
    public final FontLoadingTimeout timeoutRunnable;
    public final EmptyActivity host;
    public final SettingsResponse settings;

    public FontLoadingCompletion(Handler handler, FontLoadingTimeout timeout, EmptyActivity host, SettingsResponse settingsResponse) {
        this.handler = handler;
        this.timeoutRunnable = timeout;
        this.host = host;
        this.settings = settingsResponse;
    }

    @Override
    public final Object invoke() {
        // Fonts are ready, so the pending timeout is no longer needed
        handler.removeCallbacks(this.timeoutRunnable);
        CommonUtils.INSTANCE.showLogs("[DynamicFontManager] \u2705 Font loading completed - proceeding with app initialization");

        // Comes after removeCallbacks, so a timeout that has not yet fired is dropped before
        // initialization starts; a timeout that already ran is not undone.
        host.initializeApp(settings);
        return Unit.INSTANCE;
    }
}
