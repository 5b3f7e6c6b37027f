/*
 * Re-runs one of EmptyActivity's composable views with the flags captured at construction: 0 is
 * the download view, 1 error, 2 loading and any other value main. This numbering differs from
 * ComposeContentLambda's.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.m25buka.android.ui.activities.EmptyActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class EmptyActivityContent implements Function2 {
    public final int variant;
    public final EmptyActivity activity;
    /**
     * Final, so every recomposition through this instance starts from the same base value.
     */
    public final int changedFlags;

    public EmptyActivityContent(EmptyActivity emptyActivity, int changedFlags, int variant) {
        this.variant = variant;
        this.activity = emptyActivity;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second argument is not used; only the stored changedFlags are passed on.
        Composer composer2 = (Composer) composer;
        // Recomposes the selected view with the caller's changed flags
        switch (variant) {
            case 0:
                // Each branch ORs in 1 to set the lowest bit before updateChangedFlags adjusts the
                // word; for example, stored flags 4 become 5 and 0 becomes 1.
                activity.downloadView(composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 1:
                activity.errorView(composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            case 2:
                activity.loadingView(composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            default:
                activity.mainView(composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
