package app.support;

import androidx.lifecycle.ViewModelKt;

import app.m25buka.android.network.response.GetAllPagesResponseList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

import attributes.LoadPagesAction;

import attributes.PagesViewModel;

/**
 * Coroutine body that passes pagesList to the tags view model. It never suspends, so it completes
 * in one step.
 */
public final class PagesLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PostTagsFragment host;
    public final GetAllPagesResponseList pagesList;

    public PagesLoadCoroutine(PostTagsFragment tagsFragmentHost, GetAllPagesResponseList getAllPagesResponseList, Continuation continuation) {
        super(2, continuation);
        this.host = tagsFragmentHost;
        this.pagesList = getAllPagesResponseList;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PagesLoadCoroutine(this.host, this.pagesList, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh copy via create and runs it at once, returning Unit rather than a
        // suspension marker.
        PagesLoadCoroutine coroutine = (PagesLoadCoroutine) create(scope, (Continuation) continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown before any work is done.
        ResultKt.throwOnFailure(result);

        // Hands the loaded pages to the view model on its own scope
        PagesViewModel tagsViewModel = host.getViewModel();
        // The load runs on the view model's scope, so it outlives this coroutine and is cancelled
        // when the view model is cleared. Context and start are the defaults.
        BuildersKt.launch(ViewModelKt.getViewModelScope(tagsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPagesAction(tagsViewModel, pagesList, null));
        return Unit.INSTANCE;
    }
}
