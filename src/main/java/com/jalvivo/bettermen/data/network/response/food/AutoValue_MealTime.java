/*
 * Converts MealTime values to and from JSON objects holding a string description and an Integer
 * id. GsonTypeAdapter writes both keys, description first, with null components written as JSON
 * null. It reads the keys in any order, skipping unknown keys and explicit nulls, before building
 * an AutoValue_MealTime. The String and Integer adapters come lazily from the Gson passed in and
 * are cached in volatile fields.
 */
package com.jalvivo.bettermen.data.network.response.food;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;

import java.io.IOException;

@SuppressWarnings("ALL")
final class AutoValue_MealTime extends $AutoValue_MealTime {

  AutoValue_MealTime(String description, Integer id) {
    super(description, id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MealTime> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * The id here is read as an Integer, so a number outside the int range fails in Gson's Integer
     * adapter rather than being narrowed.
     */
    private volatile TypeAdapter<Integer> integerAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, MealTime object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("description");
      if (object.description() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpAdapter = stringAdapter;
        if (tmpAdapter == null) {
          stringAdapter = tmpAdapter = gson.getAdapter(String.class);
        }
        tmpAdapter.write(jsonWriter, object.description());
      }
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the field into a local means the null check and the write use the same adapter,
        // even while another thread is filling it for the first time.
        TypeAdapter<Integer> tmpAdapter = integerAdapter;
        if (tmpAdapter == null) {
          integerAdapter = tmpAdapter = gson.getAdapter(Integer.class);
        }
        tmpAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.endObject();
    }

    @Override
    public MealTime read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and yields a null MealTime.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Both start null, so {"id":1} gives a MealTime with id 1 and a null description.
      String description = null;
      Integer id = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "description": {
            TypeAdapter<String> tmpAdapter = stringAdapter;
            if (tmpAdapter == null) {
              stringAdapter = tmpAdapter = gson.getAdapter(String.class);
            }
            description = tmpAdapter.read(jsonReader);
            break;
          }
          case "id": {
            TypeAdapter<Integer> tmpAdapter = integerAdapter;
            if (tmpAdapter == null) {
              integerAdapter = tmpAdapter = gson.getAdapter(Integer.class);
            }
            id = tmpAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_MealTime(description, id);
    }
  }

}
