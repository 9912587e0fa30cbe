/*
 * Injection provider whose get() builds a new FinishedWorkoutMapper on every call, while the
 * provider itself is a single instance created lazily through the Holder class.
 */
package app.data.mapping;

import javax.inject.Provider;

public final class FinishedWorkoutMapperProvider implements Provider {
    public static FinishedWorkoutMapperProvider getInstance() {
        return Holder.instance;
    }

    public static FinishedWorkoutMapper create() {
        return new FinishedWorkoutMapper();
    }

    @Override
    public FinishedWorkoutMapper get() {
        return create();
    }

    private static final class Holder {
        private static final FinishedWorkoutMapperProvider instance = new FinishedWorkoutMapperProvider();

        private Holder() {
        }
    }
}
