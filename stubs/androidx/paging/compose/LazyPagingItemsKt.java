// Stand-in for paging-compose's collectAsLazyPagingItems (not served): collects the flow while composed.
package androidx.paging.compose;

import androidx.compose.runtime.*;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

public final class LazyPagingItemsKt {
    public static LazyPagingItems collectAsLazyPagingItems(Flow flow, CoroutineContext context, Composer composer, int changed, int defaults) {
        Object items = composer.rememberedValue();
        if (items == Composer.Companion.getEmpty()) {
            items = new LazyPagingItems(flow);
            composer.updateRememberedValue(items);
        }
        LazyPagingItems lazyPagingItems = (LazyPagingItems) items;
        // Ignores context; the library collects within a non-empty given context.
        EffectsKt.LaunchedEffect(lazyPagingItems, (scope, continuation) -> lazyPagingItems.collectPagingData(continuation), composer, 0);
        return lazyPagingItems;
    }
}
