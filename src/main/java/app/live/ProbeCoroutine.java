/*
 * Suspend block that completes at once with a new OAuthSession. It never suspends; its only work
 * is to rethrow a failed resume result.
 */
package app.live;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import chat.OAuthSession;

public final class ProbeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public ProbeCoroutine(int i, Continuation continuation) {
            super(i, continuation);
        }
        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            // The new copy always gets arity 2, whatever value the constructor first received.
            return new ProbeCoroutine(2, continuation);
        }
        @Override
        public final Object invoke(Object obj, Object obj2) {
            // The scope is cast but not used; a fresh copy runs with Unit as its input.
            return ((ProbeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            // A new session is created on every run, so separate invocations never share one.
            return new OAuthSession();
        }
    }
