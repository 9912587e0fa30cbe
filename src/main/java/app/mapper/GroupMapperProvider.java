/*
 * Injection provider that builds a new JsonGroupMapper on every get(). The provider itself is one
 * shared instance, created lazily through the holder class.
 */
package app.mapper;

import javax.inject.Provider;

public final class GroupMapperProvider implements Provider {

    private static final class Holder {
        private static final GroupMapperProvider instance = new GroupMapperProvider();
    }

    public static JsonGroupMapper create() {
        return new JsonGroupMapper();
    }

    public static GroupMapperProvider getInstance() {
        return Holder.instance;
    }

    @Override
    public JsonGroupMapper get() {
        return create();
    }
}
