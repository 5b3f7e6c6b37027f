// Stand-in for paging-compose's LazyPagingItems (not served): paging's presenter, its count as Compose state.
package androidx.paging.compose;

import androidx.compose.runtime.*;
import androidx.paging.*;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.*;

public final class LazyPagingItems<T> {
    private final Flow<PagingData<T>> flow;
    private final MutableState<Integer> itemCount = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
    private final PagingDataPresenter<T> presenter = new PagingDataPresenter<T>() {
        @Override
        public Object presentPagingDataEvent(PagingDataEvent<T> event, Continuation<Unit> continuation) {
            // Only the count updates here; the library also refreshes its item snapshot list.
            itemCount.setValue(getSize());
            return Unit.INSTANCE;
        }
    };

    public LazyPagingItems(Flow<PagingData<T>> flow) {
        this.flow = flow;
    }

    public int getItemCount() {
        return itemCount.getValue();
    }

    public T get(int index) {
        return presenter.get(index);
    }

    public Object collectPagingData(Continuation<Unit> continuation) {
        Function2 present = (data, next) -> presenter.collectFrom((PagingData<T>) data, (Continuation<Unit>) next);
        return FlowKt.collectLatest(flow, present, continuation);
    }
}
