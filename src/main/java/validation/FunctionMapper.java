package validation;

import nl.o_2;

import vm.Function1;

import wm.Intrinsics;

/**
 * Adapts a Function1 to o_2, returning the function's result unchanged.
 */
public final class FunctionMapper implements o_2 {

    private final Function1 function;

    public FunctionMapper(final Function1 function) {
        Intrinsics.g(function, "function");
        this.function = function;
    }

    @Override
    public final Object apply(final Object obj) {
        return function.invoke(obj);
    }
}
