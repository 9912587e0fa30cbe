/*
 * Adapts a token emitter to a one-argument function. Each string it receives is passed to the
 * emitter's onNext, and the untyped overload casts its argument and returns Unit.
 */
package device;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import io.reactivex.FlowableEmitter;

import kotlin.jvm.internal.Lambda;

final class EmitNextCallback extends Lambda implements Function1 {
    final FlowableEmitter<String> emitter;

    EmitNextCallback(FlowableEmitter<String> emitter) {
        super(1);
        this.emitter = emitter;
    }

    public final void invoke(String token) {
        this.emitter.onNext(token);
    }

    @Override
    public Object invoke(Object obj) {
        // Anything other than a String fails the cast with ClassCastException before it reaches
        // the emitter.
        invoke((String) obj);
        return Unit.INSTANCE;
    }
}
