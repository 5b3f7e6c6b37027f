/*
 * Holds an admin API client, a paging flow of tags and the pages LiveData for PostTagsFragment.
 */
package attributes;

import android.app.Application;

import androidx.lifecycle.*;
import androidx.paging.*;

import app.m25buka.android.network.AdminInterface;

import kotlinx.coroutines.flow.Flow;

public final class PagesViewModel extends AndroidViewModel {
    public final AdminInterface adminApi;
    public final Flow tagsFlow;
    public final MutableLiveData pages = new MutableLiveData<>();

    public PagesViewModel(Application application) {
        super(application);
        adminApi = AdminInterface.create(application);
        // Pages of 20 come from factory variant 13, the tags source; cachedIn keeps the loaded
        // data in viewModelScope for later collectors.
        tagsFlow = CachedPagingDataKt.cachedIn(new Pager(new PagingConfig(20), null, new PagingSourceFactory(this, 13)).getFlow(),
                ViewModelKt.getViewModelScope(this));
    }
}
