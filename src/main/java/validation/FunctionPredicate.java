package validation;

import nl.q_2;

import vm.Function1;

import wm.Intrinsics;

/**
 * Adapts a Function1 to q_2.
 */
public final class FunctionPredicate implements q_2 {

    private final Function1 function;

    public FunctionPredicate(final Function1 function) {
        Intrinsics.g(function, "function");
        this.function = function;
    }

    @Override
    public final boolean test(final Object obj) {
        // The function must return a Boolean. Null fails on unboxing, and any other type fails the
        // cast.
        return ((Boolean)this.function.invoke(obj)).booleanValue();
    }
}
