/*
 * Runnable that EmptyActivity.loadFonts posts with a 10 s delay. When it runs, it moves the
 * launcher to its main view with the given settings through initializeApp.
 */
package app.support;

import app.m25buka.android.network.response.settingsResponse.SettingsResponse;
import app.m25buka.android.ui.activities.EmptyActivity;

/** The font timeout: initializes the app with the settings. */
public final class FontLoadingTimeout implements Runnable {
    public final EmptyActivity host;
    public final SettingsResponse settings;

    public FontLoadingTimeout(EmptyActivity emptyActivity, SettingsResponse settingsResponse) {
        this.host = emptyActivity;
        this.settings = settingsResponse;
    }

    @Override
    public final void run() {
        host.initializeApp(settings);
    }
}
