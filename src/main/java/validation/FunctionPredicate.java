/*
 * Wraps a Kotlin one-argument function as an RxJava Predicate, so a Kotlin lambda can be passed to
 * operators such as filter; a null function is rejected at construction.
 */
package validation;

import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to Predicate.
 */
public final class FunctionPredicate implements Predicate {

    private final Function1 function;

    public FunctionPredicate(final Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean test(final Object obj) {
        // The result is cast to Boolean and unboxed: a non-Boolean result throws
        // ClassCastException and a null result throws NullPointerException.
        return ((Boolean)this.function.invoke(obj)).booleanValue();
    }
}
