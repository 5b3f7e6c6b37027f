package androidx.room;

import app.m25buka.android.network.*;

import attributes.*;

import kotlin.jvm.functions.Function0;

/** PagingSource factories: variant 12 for AttributesViewModel, any other for PagesViewModel. */
public final class j_2 implements Function0 {
    public final int variant;
    public final Object target;

    public j_2(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 12:
                AttributesViewModel attributesViewModel = (AttributesViewModel) target;
                return new ApiPagingSource(page -> attributesViewModel.adminApi.getAttributes(page, ApiPagingSource.PER_PAGE, attributesViewModel.searchQuery));
            default:
                AdminInterface adminApi = ((PagesViewModel) target).adminApi;
                return new ApiPagingSource(page -> adminApi.getTags(page, ApiPagingSource.PER_PAGE));
        }
    }
}
