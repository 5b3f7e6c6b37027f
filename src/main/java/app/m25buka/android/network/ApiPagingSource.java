/*
 * Loads AttributeHolder pages for the Paging library through a function, supplied by the caller,
 * that turns a page number into a Retrofit call. Each load runs that call on the IO dispatcher and
 * maps its body, or the failure, to a LoadResult.
 */
package app.m25buka.android.network;

import androidx.paging.*;

import java.util.List;
import java.util.function.IntFunction;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.*;

import retrofit2.Call;

import support.AttributeHolder;

/** Pages from 1, with a next one while a page comes back full. */
public final class ApiPagingSource extends PagingSource<Integer, AttributeHolder> {
    public static final int PER_PAGE = 20;
    private final IntFunction<Call<List<AttributeHolder>>> pageCall;

    public ApiPagingSource(IntFunction<Call<List<AttributeHolder>>> pageCall) {
        this.pageCall = pageCall;
    }

    @Override
    public Object load(LoadParams<Integer> params, Continuation<? super LoadResult<Integer, AttributeHolder>> continuation) {
        // A null key marks the first load or a refresh, and either one starts at page 1.
        int page = params.getKey() == null ? 1 : params.getKey();
        return BuildersKt.withContext(Dispatchers.getIO(), (scope, next) -> {
            try {
                List<AttributeHolder> items = pageCall.apply(page).execute().body();
                // The previous key is always null, so paging only goes forward. The requested
                // loadSize is ignored: every call asks for PER_PAGE, and page 3 with 20 items
                // points to 4 while one with 5 items ends the list.
                return new LoadResult.Page<>(items, null, items.size() < PER_PAGE ? null : page + 1);
            } catch (Exception e) {
                // Any exception, including the one that items.size() throws on a null body,
                // becomes an Error result instead of escaping the coroutine.
                return new LoadResult.Error<Integer, AttributeHolder>(e);
            }
        }, continuation);
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, AttributeHolder> state) {
        // Null sends every refresh back through the null-key branch of load, which restarts at
        // page 1.
        return null;
    }
}
