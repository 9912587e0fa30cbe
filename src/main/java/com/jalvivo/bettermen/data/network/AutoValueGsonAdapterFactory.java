/*
 * Exposes a static entry point returning the concrete subclass as a Gson TypeAdapterFactory.
 */
package com.jalvivo.bettermen.data.network;

import com.google.gson.TypeAdapterFactory;

public abstract class AutoValueGsonAdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new AutoValueGson_AutoValueGsonAdapterFactory();
    }
}
