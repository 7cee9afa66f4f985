/*
 * Suspend block that builds an HTTP request for a fixed URL and header map and then passes it to
 * LiveViewModel.sendRequest. The URL, headers and view model are captured at construction. create
 * copies them into a fresh instance for each run, and invoke starts that instance.
 */
package app.live;

import app.vision.text.HandshakeMessage;
import kotlin.ResultKt;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;

public final class HeaderRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final String str;
        public final Map headers;
        public final LiveViewModel streamViewModel;
        public HeaderRequestCoroutine(Continuation continuation, LiveViewModel streamViewModel, String str, Map map) {
            super(2, continuation);
            this.str = str;
            this.headers = map;
            this.streamViewModel = streamViewModel;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            Continuation continuation2 = continuation;
            // The first argument is not used, so each copy carries only the captured URL, headers
            // and view model.
            return new HeaderRequestCoroutine(continuation2, this.streamViewModel, this.str, this.headers);
        }
        @Override
        public final Object invoke(Object obj, Object obj2) {
            // The scope must be a CoroutineScope and the second argument a Continuation, or the
            // casts throw.
            return ((HeaderRequestCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // If the block was resumed with a failure, this rethrows it before any request is
            // built.
            ResultKt.throwOnFailure(obj);
            HandshakeMessage httpRequest = new HandshakeMessage(9);
            httpRequest.url(this.str);
            // Every key and value must be a String, or the cast throws. An empty map adds no
            // headers.
            for (Map.Entry entry : (Set<Map.Entry>) this.headers.entrySet()) {
                httpRequest.addHeader((String) entry.getKey(), (String) entry.getValue());
            }
            Request request = httpRequest.build();
            // The result of sendRequest is returned unchanged, so if sendRequest suspends, this
            // block suspends too and resumes with its value.
            return this.streamViewModel.sendRequest(request, 20L, this);
        }
    }
