/*
 * Gives the Pager a new ApiPagingSource on each invoke, backed by either the attributes or the
 * tags endpoint.
 */
package attributes;

import app.m25buka.android.network.*;

import kotlin.jvm.functions.Function0;

/** PagingSource factories: variant 12 for AttributesViewModel, any other for PagesViewModel. */
public final class PagingSourceFactory implements Function0 {
    public final int variant;
    public final Object target;

    public PagingSourceFactory(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 12:
                AttributesViewModel attributesViewModel = (AttributesViewModel) target;
                // searchQuery is read each time a page call is built, so every page uses the query
                // in force when it loads.
                return new ApiPagingSource(page -> attributesViewModel.adminApi.getAttributes(page, ApiPagingSource.PER_PAGE, attributesViewModel.searchQuery));
            default:
                AdminInterface adminApi = ((PagesViewModel) target).adminApi;
                // For example, page 2 becomes getTags(2, 20).
                return new ApiPagingSource(page -> adminApi.getTags(page, ApiPagingSource.PER_PAGE));
        }
    }
}
