/*
 * Gson target for the settings call: the app name and the font file names.
 */
package app.m25buka.android.network.response.settingsResponse;

import java.util.List;

public final class SettingsResponse {
    public String appName;
    public List<String> fonts;
}
