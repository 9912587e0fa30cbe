package app.mapper;

import km.a_2;

/**
 * The holder class creates a single provider lazily, on first use. get still returns a new
 * JsonGroupMapper on every call.
 */
public final class GroupMapperProvider implements a_2 {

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
