/*
 * Reads and writes a FacebookResponse as a JSON object with three long members: user_id, client_id
 * and created_at. The nested GsonTypeAdapter keeps the Gson instance and one lazily fetched Long
 * adapter, which both read and write go through. Read collects the fields in any order and then
 * calls the constructor, while write always emits all three names in a fixed order.
 */
package com.jalvivo.bettermen.data.network.response;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;

import java.io.IOException;

final class AutoValue_FacebookResponse extends $AutoValue_FacebookResponse {
    AutoValue_FacebookResponse(
        long userId,
        long clientId,
        long createdAt) {

        super(userId, clientId, createdAt);
    }

    @SuppressWarnings("unchecked")
    public static final class GsonTypeAdapter extends TypeAdapter<FacebookResponse> {
        private final Gson gson;

        /**
         * Delegate adapters are fetched from gson on first use and cached; volatile so a value
         * cached on one thread is seen on others. The long fields share this one.
         */
        private volatile TypeAdapter<Long> longAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public FacebookResponse read(JsonReader reader) throws IOException {
            // A JSON null in place of the object reads as a null FacebookResponse, and the null
            // token is consumed so the reader stays in step.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }

            reader.beginObject();

            // These defaults remain when a key is absent or null; for example {"user_id": 5,
            // "created_at": null} yields userId 5, clientId 0 and createdAt 0.
            long userId = 0L;
            long clientId = 0L;
            long createdAt = 0L;

            while (reader.hasNext()) {
                String name = reader.nextName();
                // A null member is consumed and skipped, so the field keeps its 0 default, and the
                // Long adapter never returns null for a primitive to unbox.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }

                // c stays -1 for any name not listed, which sends it to the default branch below.
                int c = -1;
                // Each case constant is compared with name.hashCode() and then confirmed with
                // equals, so a different name that happens to share a hash falls through with c
                // still -1.
                switch (name.hashCode()) {
                    case -147132913: {
                        if (name.equals("user_id")) {
                            c = 0;
                        }
                        break;
                    }
                    case -1904089585: {
                        if (name.equals("client_id")) {
                            c = 1;
                        }
                        break;
                    }
                    case 1369680106: {
                        if (name.equals("created_at")) {
                            c = 2;
                        }
                        break;
                    }
                }

                switch (c) {
                    case 0: {
                        TypeAdapter<Long> adapter = longAdapter;
                        if (adapter == null) {
                            // Two threads may both find the cache empty and both fetch the
                            // adapter; that only repeats a lookup, and the last assignment wins.
                            longAdapter = adapter = gson.getAdapter(Long.class);
                        }
                        userId = adapter.read(reader);
                        break;
                    }
                    case 1: {
                        TypeAdapter<Long> adapter = longAdapter;
                        if (adapter == null) {
                            longAdapter = adapter = gson.getAdapter(Long.class);
                        }
                        clientId = adapter.read(reader);
                        break;
                    }
                    case 2: {
                        TypeAdapter<Long> adapter = longAdapter;
                        if (adapter == null) {
                            longAdapter = adapter = gson.getAdapter(Long.class);
                        }
                        // A number outside long range fails the read rather than being truncated.
                        createdAt = adapter.read(reader);
                        break;
                    }
                    default: {
                        // Unknown members are skipped whole, including nested objects or arrays,
                        // so extra keys from the server do not break parsing.
                        reader.skipValue();
                    }
                }
            }

            // Closing the object only after every member is consumed leaves the reader positioned
            // after it for any enclosing structure.
            reader.endObject();

            return new AutoValue_FacebookResponse(
                userId,
                clientId,
                createdAt
            );
        }

        @Override
        public void write(JsonWriter writer, FacebookResponse object) throws IOException {
            // Writing a null object emits JSON null, which read maps back to null.
            if (object == null) {
                writer.nullValue();
                return;
            }

            writer.beginObject();
            // All three names are always written, even when a value is 0, so output never omits a
            // member that read would otherwise default.
            writer.name("user_id");

            TypeAdapter<Long> adapter = longAdapter;
            if (adapter == null) {
                longAdapter = adapter = gson.getAdapter(Long.class);
            }
            adapter.write(writer, object.getUserId());
            writer.name("client_id");
            TypeAdapter<Long> adapter1 = longAdapter;
            if (adapter1 == null) {
                longAdapter = adapter1 = gson.getAdapter(Long.class);
            }
            adapter1.write(writer, object.getClientId());
            writer.name("created_at");
            TypeAdapter<Long> adapter2 = longAdapter;
            if (adapter2 == null) {
                longAdapter = adapter2 = gson.getAdapter(Long.class);
            }
            adapter2.write(writer, object.getCreatedAt());
            writer.endObject();
        }
    }
}
