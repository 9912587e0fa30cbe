/*
 * A Kotlin function from Unit to Unit that does nothing, with one shared INSTANCE for places that
 * need such a no-op Function1.
 */
package validation;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class IgnoreResultFunction extends Lambda<Unit> implements Function1<Unit, Unit> {

    public static final IgnoreResultFunction INSTANCE = new IgnoreResultFunction();

    public IgnoreResultFunction() {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
    }

    public final void ignoreResult(final Unit unit) {
        /* Ignore */
    }

    @Override
    public Unit invoke(final Unit unit) {
        ignoreResult(unit);
        // Returns the same Unit.INSTANCE for every input.
        return Unit.INSTANCE;
    }
}
