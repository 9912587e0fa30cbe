/*
 * Injection provider that returns a fresh MenuMapper on every get() call; the provider itself is a
 * lazily created single instance held in Holder.
 */
package app.data.mapping;

import javax.inject.Provider;

public final class MenuMapperProvider implements Provider {
    public static MenuMapperProvider getInstance() {
        return Holder.instance;
    }

    public static MenuMapper create() {
        return new MenuMapper();
    }

    @Override
    public MenuMapper get() {
        return create();
    }

    private static final class Holder {
        private static final MenuMapperProvider instance = new MenuMapperProvider();

        private Holder() {
        }
    }
}
