package validation;

import nl.g_2;

import vm.Function1;

import wm.Intrinsics;

/**
 * Adapts a Function1 to g_2. The function's return value is discarded.
 */
public final class FunctionConsumer implements g_2 {

    private final Function1 function;

    public FunctionConsumer(final Function1 function) {
        Intrinsics.g(function, "function");
        this.function = function;
    }

    @Override
    public final void accept(final Object value) {
        function.invoke(value);
    }
}
