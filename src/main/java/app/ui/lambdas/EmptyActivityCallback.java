/*
 * Runs one of four EmptyActivity actions, picked by action: 0 calls proceed, 1 finishes the
 * activity, 2 proceeds and any other value retries.
 */
package app.ui.lambdas;

import app.m25buka.android.ui.activities.EmptyActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class EmptyActivityCallback implements Function0 {
    public final int action;
    public final EmptyActivity activity;

    public EmptyActivityCallback(EmptyActivity emptyActivity, int action) {
        this.action = action;
        this.activity = emptyActivity;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                activity.proceed();
                break;
            case 1:
                // Every case except 0 sets handled to true before calling into the activity; case
                // 0 leaves handled as it was.
                activity.handled = true;
                activity.finish();
                break;
            case 2:
                activity.handled = true;
                activity.proceed();
                break;
            default:
                activity.handled = true;
                activity.retry();
                break;
        }
        return Unit.INSTANCE;
    }
}
