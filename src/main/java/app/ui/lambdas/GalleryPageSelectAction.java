/*
 * On click, logs the tap, moves the gallery's view pager to the stored position and records that
 * page in the activity's currentPosition.
 */
package app.ui.lambdas;

import app.m25buka.android.ui.activities.GalleryActivity;

import kotlin.jvm.functions.Function0;

import logging.AppLogger;

import kotlin.Unit;

public final class GalleryPageSelectAction implements Function0 {
    public final GalleryActivity activity;
    public final int position;

    public GalleryPageSelectAction(GalleryActivity galleryActivity, int position) {
        this.activity = galleryActivity;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        AppLogger.log("Clicked");
        // The position is fixed at construction, so each instance always selects the same page.
        activity.getViewPager().setCurrentItem(position);
        activity.currentPosition = position;
        return Unit.INSTANCE;
    }
}
