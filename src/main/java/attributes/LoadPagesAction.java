/*
 * Coroutine body that stores a fetched pages list into PagesViewModel.pages. create copies the
 * captured view model and list with a new continuation, and invoke runs that copy straight through
 * without suspending.
 */
package attributes;

import app.m25buka.android.network.response.GetAllPagesResponseList;

import kotlin.Unit;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadPagesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagesViewModel viewModel;
    public final GetAllPagesResponseList pagesList;

    public LoadPagesAction(PagesViewModel pagesViewModel, GetAllPagesResponseList getAllPagesResponseList, Continuation continuation) {
        super(2, continuation);
        viewModel = pagesViewModel;
        pagesList = getAllPagesResponseList;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadPagesAction(viewModel, pagesList, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LoadPagesAction action = (LoadPagesAction) create(scope, (Continuation) continuation);
        action.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before the LiveData is touched.
        ResultKt.throwOnFailure(result);
        // LiveData's setValue must run on the main thread, so this action needs a main-thread
        // dispatcher.
        viewModel.pages.setValue(pagesList);
        return Unit.INSTANCE;
    }
}
