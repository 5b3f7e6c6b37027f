/*
 * Holds the paged attribute list and the values of one selected attribute. The pager flow is built
 * once in the constructor and cached in the view model scope. loadAttributeValues fetches the
 * values for holder's id off the main thread, then hands them to AttributeValuesUpdater on the
 * main dispatcher to set attributeValues.
 */
package attributes;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import app.m25buka.android.network.AdminInterface;

import support.AttributeHolder;

import java.io.IOException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;

public final class AttributesViewModel extends ViewModel {

    public final AdminInterface adminApi;
    public final Flow pagedAttributes;
    public final MutableLiveData attributeValues;
    public String searchQuery;
    public AttributeHolder holder;

    public AttributesViewModel(AdminInterface datasource) {
        adminApi = datasource;
        searchQuery = "";

        // Page size 20, the remaining options take their defaults
        PagingConfig pagingConfig = new PagingConfig(20);
        // cachedIn keeps loaded pages in viewModelScope, so collectors share one stream that is
        // cancelled when the view model is cleared.
        pagedAttributes = CachedPagingDataKt.cachedIn(
                new Pager(pagingConfig,
                        null,
                        new PagingSourceFactory(this, 12)).getFlow(),
                ViewModelKt.getViewModelScope(this));

        attributeValues = new MutableLiveData<>();
    }

    public final void loadAttributeValues() {
        // execute() blocks, so the request runs on a new thread; holder must be set before this is
        // called.
        new Thread(() -> {
            try {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        new AttributeValuesUpdater(this, adminApi.getAttributeValues(holder.id).execute().body(), null));
            } catch (IOException e) {
                // attributeValues keeps what it had
            }
        }).start();
    }
}
