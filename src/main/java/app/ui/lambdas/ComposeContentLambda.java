/*
 * Renders one piece of Compose content, picked by variant, against a target object. Variant 0
 * draws EmptyActivity's download view, 1 and 3 its main view, 2 its loading view and 4 its error
 * view. Any other value treats the target as a PostTagsFragment and builds its paged tag list.
 * Each branch follows one pattern: skip when Compose reports nothing changed, otherwise open a
 * trace if tracing is on, render, then close the trace. The second argument is the changed-flags
 * word, passed as a Number.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;

import app.m25buka.android.ui.activities.EmptyActivity;
import app.support.PostTagsFragment;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeContentLambda implements Function2 {
    public final int variant;
    /**
     * Must match the variant: an EmptyActivity for 0 to 4 and a PostTagsFragment otherwise, or the
     * cast in invoke throws ClassCastException.
     */
    public final Object target;

    public ComposeContentLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Variants 0-4 render EmptyActivity views, the default one the post tags list
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                // Work is skipped only when the low two bits of changed equal 2 and the composer
                // is skipping. Example: changed 6 gives 6 & 3 = 2, so a skipping composer jumps to
                // the group end, while changed 1 gives 1 and always renders.
                if ((intValue & 3) != 2 || !composer2.getSkipping()) {
                    // Trace start and end are both guarded by isTraceInProgress, so they stay
                    // paired and cost nothing when tracing is off.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(344093537, intValue, -1, "app.m25buka.android.ui.activities.EmptyActivity.CreateView.startDownload.<anonymous>.<anonymous> (EmptyActivity.kt:161)");
                    }
                    ((EmptyActivity) target).downloadView(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    // A skipped branch still has to close the current group, which skipToGroupEnd
                    // does without running the view.
                    composer2.skipToGroupEnd();
                    break;
                }
            case 1:
                Composer composer3 = (Composer) composer;
                int intValue2 = ((Number) changed).intValue();
                if ((intValue2 & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1642222725, intValue2, -1, "app.m25buka.android.ui.activities.EmptyActivity.onCreate.<anonymous>.<anonymous> (EmptyActivity.kt:75)");
                    }
                    ((EmptyActivity) target).mainView(composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer4 = (Composer) composer;
                int intValue3 = ((Number) changed).intValue();
                if ((intValue3 & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1990402803, intValue3, -1, "app.m25buka.android.ui.activities.EmptyActivity.onCreate.<anonymous>.<anonymous> (EmptyActivity.kt:80)");
                    }
                    ((EmptyActivity) target).loadingView(composer4, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 3:
                Composer composer5 = (Composer) composer;
                int intValue4 = ((Number) changed).intValue();
                if ((intValue4 & 3) != 2 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1976422356, intValue4, -1, "app.m25buka.android.ui.activities.EmptyActivity.onCreate.<anonymous> (EmptyActivity.kt:89)");
                    }
                    ((EmptyActivity) target).mainView(composer5, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        // Here the break sits inside the trace check; without tracing, control
                        // reaches the break after the if-else, so the outcome is the same.
                        break;
                    }
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
                break;
            case 4:
                Composer composer6 = (Composer) composer;
                int intValue5 = ((Number) changed).intValue();
                if ((intValue5 & 3) != 2 || !composer6.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-440290741, intValue5, -1, "app.m25buka.android.ui.activities.EmptyActivity.onCreate.<anonymous> (EmptyActivity.kt:101)");
                    }
                    ((EmptyActivity) target).errorView(composer6, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
                break;
            default:
                Composer composer7 = (Composer) composer;
                int intValue6 = ((Number) changed).intValue();
                if ((intValue6 & 3) != 2 || !composer7.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-204442303, intValue6, -1, "app.m25buka.android.ui.fragments.PostTagsComposeFragment.createTagListView.<anonymous> (PostTagsComposeFragment.kt:285)");
                    }
                    PostTagsFragment postTagsFragment = (PostTagsFragment) target;
                    // Collects the fragment view model's tagsFlow into LazyPagingItems bound to
                    // this composer, so page loads are observed within this composition.
                    LazyPagingItems collectAsLazyPagingItems = LazyPagingItemsKt.collectAsLazyPagingItems(postTagsFragment.getViewModel().tagsFlow, null, composer7, 0, 1);
                    // Hands the paging items and the fragment's tagClickListener to the custom tag
                    // list view held in the fragment's binding.
                    postTagsFragment.getBinding().custAllTagsView.createTagPagingListView(collectAsLazyPagingItems, postTagsFragment.tagClickListener);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        break;
                    }
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
                break;
        }
        // Every branch returns Unit; all of its effect is on the composition.
        return Unit.INSTANCE;
    }
}
