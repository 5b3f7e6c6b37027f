package app.support;

import androidx.lifecycle.ViewModelKt;

import app.m25buka.android.network.response.GetAllPagesResponseList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import intrinsics.CoroutineSuspendState;

import coroutines.SuspendLambda;

import results.CoroutineResultUtils;

import builders.CoroutineBuilders;

import core.UnitValue;

import attributes.LoadPagesAction;

import attributes.PagesViewModel;

/**
 * Coroutine body that passes pagesList to the tags view model. It never suspends, so it completes
 * in one step.
 */
public final class PagesLoadCoroutine extends SuspendLambda implements Function2 {
    public final TagsFragmentHost host;
    public final GetAllPagesResponseList pagesList;

    public PagesLoadCoroutine(TagsFragmentHost tagsFragmentHost, GetAllPagesResponseList getAllPagesResponseList, Continuation continuation) {
        super(2, continuation);
        this.host = tagsFragmentHost;
        this.pagesList = getAllPagesResponseList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PagesLoadCoroutine(this.host, this.pagesList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy via create and runs it at once, returning Unit rather than a
        // suspension marker.
        PagesLoadCoroutine coroutine = (PagesLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSuspendState suspended = CoroutineSuspendState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any work is done.
        CoroutineResultUtils.throwIfFailure(obj);

        // Hands the loaded pages to the view model on its own scope
        PagesViewModel tagsViewModel = (PagesViewModel) this.host.getViewModel();
        GetAllPagesResponseList getAllPagesResponseList = this.pagesList;
        // The load runs on the view model's scope, so it outlives this coroutine and is cancelled
        // when the view model is cleared. The mask 3 leaves context and start at their defaults.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(tagsViewModel), null, 0, new LoadPagesAction(tagsViewModel, getAllPagesResponseList, null), 3);
        return UnitValue.INSTANCE;
    }
}
