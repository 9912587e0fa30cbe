/*
 * Wraps a Kotlin one-argument function as an RxJava Function, so a Kotlin lambda can be handed to
 * operators such as map; a null function is rejected when the wrapper is built.
 */
package validation;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to Function, returning the function's result unchanged.
 */
public final class FunctionMapper implements Function {

    private final Function1 function;

    public FunctionMapper(final Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Object apply(final Object obj) {
        return function.invoke(obj);
    }
}
