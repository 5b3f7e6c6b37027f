/*
 * Handles the AppUpdateInfo that the Play update manager returns, and the variant picks one of two
 * paths. Variant 0 only resumes an immediate update that was started earlier and is still in
 * progress. Any other variant logs the availability, the offered version code and whether
 * immediate updates are allowed. It then either opens the immediate update flow through the host's
 * updateLauncher or lets the host carry on without updating.
 */
package app.support;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.jvm.functions.Function1;

import logging.AppLogger;

import kotlin.Unit;

import app.m25buka.android.ui.activities.EmptyActivity;

public final class AppUpdateResultHandler implements Function1 {
    /**
     * Set at construction: 0 selects the resume check, and every other value selects the
     * new-update check.
     */
    public final int variant;
    public final AppUpdateManager updateManager;
    public final EmptyActivity host;

    public AppUpdateResultHandler(AppUpdateManager appUpdateManager, EmptyActivity updateHost, int variant) {
        this.variant = variant;
        this.updateManager = appUpdateManager;
        this.host = updateHost;
    }

    /**
     * The argument must be an AppUpdateInfo; anything else fails the cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object result) {
        switch (variant) {
            case 0:
                // Resumes an update that is already in progress
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
                // Any other availability does nothing here.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // The outcome of the flow is delivered to host.updateLauncher.
                    updateManager.startUpdateFlowForResult(appUpdateInfo, host.updateLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build());
                    break;
                }
                break;
            default:
                AppUpdateInfo updateInfo = (AppUpdateInfo) result;

                AppLogger.log("Update " + updateInfo.updateAvailability());
                AppLogger.log("Update code " + updateInfo.availableVersionCode());
                AppLogger.log("Update Allowed " + updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE));
                // Both conditions must hold. Otherwise startup continues without an update, so the
                // host is not left waiting.
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    AppLogger.log("Update available");
                    // Unlike the resume path, this request also allows asset pack deletion, and
                    // continueWithoutUpdate is not called on this branch.
                    updateManager.startUpdateFlowForResult(updateInfo, host.updateLauncher, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).setAllowAssetPackDeletion(true).build());
                    break;
                } else {
                    AppLogger.log("No Update available");
                    // Example: availability UPDATE_AVAILABLE with immediate updates not allowed
                    // makes the condition false and lands here.
                    host.continueWithoutUpdate();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
