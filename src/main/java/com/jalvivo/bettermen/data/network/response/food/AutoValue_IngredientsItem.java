/*
 * Converts IngredientsItem values to and from JSON objects with the keys id, name, units and
 * value. The outer class just forwards its four components to $AutoValue_IngredientsItem.
 * GsonTypeAdapter writes every key in a fixed order and reads them in any order, skipping unknown
 * keys and explicit nulls. The Long, String and Units adapters are taken lazily from the given
 * Gson and cached in volatile fields. units is therefore handled by whatever adapter that Gson
 * supplies for Units.
 */
package com.jalvivo.bettermen.data.network.response.food;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;

import java.io.IOException;

@SuppressWarnings("ALL")
final class AutoValue_IngredientsItem extends $AutoValue_IngredientsItem {

  AutoValue_IngredientsItem(Long id, String name, Units units, String value) {
    super(id, name, units, value);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<IngredientsItem> {
    private final Gson gson;
    private volatile TypeAdapter<Long> longAdapter;
    /**
     * One cache serves both name and value, since both are strings.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Units> unitsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, IngredientsItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // A null component still gets its key, written as null, for example
      // {"id":2,"name":"Rice","units":null,"value":"200"}.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        // Reading the volatile field into a local keeps the check and the use on one adapter if
        // another thread fills the field in between.
        TypeAdapter<Long> tmpAdapter = longAdapter;
        if (tmpAdapter == null) {
          longAdapter = tmpAdapter = gson.getAdapter(Long.class);
        }
        tmpAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpAdapter = stringAdapter;
        if (tmpAdapter == null) {
          stringAdapter = tmpAdapter = gson.getAdapter(String.class);
        }
        tmpAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("units");
      if (object.units() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Units> tmpAdapter = unitsAdapter;
        if (tmpAdapter == null) {
          unitsAdapter = tmpAdapter = gson.getAdapter(Units.class);
        }
        tmpAdapter.write(jsonWriter, object.units());
      }
      jsonWriter.name("value");
      if (object.value() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpAdapter = stringAdapter;
        if (tmpAdapter == null) {
          stringAdapter = tmpAdapter = gson.getAdapter(String.class);
        }
        tmpAdapter.write(jsonWriter, object.value());
      }
      jsonWriter.endObject();
    }

    /**
     * A JSON null in place of an object is consumed and yields a null IngredientsItem.
     */
    @Override
    public IngredientsItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // All four components start null, so any key that is missing or explicitly null leaves its
      // component null in the result.
      Long id = null;
      String name = null;
      Units units = null;
      String value = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A later duplicate of a key overwrites the earlier value. Unknown keys fall to default
        // and have their whole value skipped.
        switch (_name) {
          case "id": {
            TypeAdapter<Long> tmpAdapter = longAdapter;
            if (tmpAdapter == null) {
              longAdapter = tmpAdapter = gson.getAdapter(Long.class);
            }
            id = tmpAdapter.read(jsonReader);
            break;
          }
          case "name": {
            TypeAdapter<String> tmpAdapter = stringAdapter;
            if (tmpAdapter == null) {
              stringAdapter = tmpAdapter = gson.getAdapter(String.class);
            }
            name = tmpAdapter.read(jsonReader);
            break;
          }
          case "units": {
            TypeAdapter<Units> tmpAdapter = unitsAdapter;
            if (tmpAdapter == null) {
              unitsAdapter = tmpAdapter = gson.getAdapter(Units.class);
            }
            units = tmpAdapter.read(jsonReader);
            break;
          }
          case "value": {
            TypeAdapter<String> tmpAdapter = stringAdapter;
            if (tmpAdapter == null) {
              stringAdapter = tmpAdapter = gson.getAdapter(String.class);
            }
            value = tmpAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace before building, which leaves the reader positioned for the
      // next value, such as the following list element inside a Dish.
      jsonReader.endObject();
      return new AutoValue_IngredientsItem(id, name, units, value);
    }
  }

}
