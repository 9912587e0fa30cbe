package validation;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to Consumer. The function's return value is discarded.
 */
public final class FunctionConsumer implements Consumer {

    private final Function1 function;

    public FunctionConsumer(final Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void accept(final Object value) {
        function.invoke(value);
    }
}
