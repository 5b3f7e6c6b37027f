/*
 * Coroutine body that stores one fetched AttributeValues object in a view model's attributeValues
 * LiveData. create rebuilds it with the same target and values for a new continuation, invoke
 * builds and runs it at once, and invokeSuspend does the write.
 */
package attributes;

import app.m25buka.android.network.models.AttributeValues;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class AttributeValuesUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AttributeValues values;
    public final AttributesViewModel target;

    public AttributeValuesUpdater(AttributesViewModel target, AttributeValues values, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.values = values;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AttributeValuesUpdater(target, values, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AttributeValuesUpdater updater = (AttributeValuesUpdater) create(scope, (Continuation) continuation);
        updater.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, so a failed resume never reaches
        // setValue.
        ResultKt.throwOnFailure(result);
        // LiveData.setValue must run on the main thread, which is why the caller launches this on
        // the main dispatcher.
        target.attributeValues.setValue(values);
        return Unit.INSTANCE;
    }
}
