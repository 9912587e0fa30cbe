package com.jalvivo.bettermen.data.network.response.food;

import c.e.b.J;
import c.e.b.c.b_2;
import c.e.b.c.c_2;
import c.e.b.c.d_2;
import c.e.b.q;

import java.io.IOException;

@SuppressWarnings("ALL")
final class AutoValue_IngredientsItem extends $AutoValue_IngredientsItem {

  AutoValue_IngredientsItem(Long id, String name, Units units, String value) {
    super(id, name, units, value);
  }

  /**
   * Adapter for IngredientsItem with the keys id, name, units and value. name and value share
   * stringAdapter; units uses whatever adapter gson gives for Units.
   */
  public static final class GsonTypeAdapter extends J<IngredientsItem> {
    private final q gson;
    private volatile J<Long> longAdapter;
    private volatile J<String> stringAdapter;
    private volatile J<Units> unitsAdapter;

    public GsonTypeAdapter(q gson) {
      this.gson = gson;
    }

    /**
     * Every key is written whether or not its value is null, always in the order id, name, units,
     * value.
     */
    @Override
    public void write(d_2 jsonWriter, IngredientsItem object) throws IOException {
      if (object == null) {
        jsonWriter.y();
        return;
      }
      jsonWriter.s();
      jsonWriter.e("id");
      if (object.id() == null) {
        jsonWriter.y();
      } else {
        J<Long> tmpAdapter = longAdapter;
        if (tmpAdapter == null) {
          longAdapter = tmpAdapter = gson.a(Long.class);
        }
        tmpAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.e("name");
      if (object.name() == null) {
        jsonWriter.y();
      } else {
        J<String> tmpAdapter = stringAdapter;
        if (tmpAdapter == null) {
          stringAdapter = tmpAdapter = gson.a(String.class);
        }
        tmpAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.e("units");
      if (object.units() == null) {
        jsonWriter.y();
      } else {
        J<Units> tmpAdapter = unitsAdapter;
        if (tmpAdapter == null) {
          unitsAdapter = tmpAdapter = gson.a(Units.class);
        }
        tmpAdapter.write(jsonWriter, object.units());
      }
      jsonWriter.e("value");
      if (object.value() == null) {
        jsonWriter.y();
      } else {
        J<String> tmpAdapter = stringAdapter;
        if (tmpAdapter == null) {
          stringAdapter = tmpAdapter = gson.a(String.class);
        }
        tmpAdapter.write(jsonWriter, object.value());
      }
      jsonWriter.u();
    }

    /**
     * All four fields start null, so an absent key and a NULL value both give null. A repeated key
     * keeps its last non-NULL value, and keys may come in any order.
     */
    @Override
    public IngredientsItem read(b_2 jsonReader) throws IOException {
      if (jsonReader.G() == c_2.NULL) {
        jsonReader.E();
        return null;
      }
      jsonReader.s();
      Long id = null;
      String name = null;
      Units units = null;
      String value = null;
      while (jsonReader.w()) {
        String _name = jsonReader.D();
        if (jsonReader.G() == c_2.NULL) {
          jsonReader.E();
          continue;
        }
        switch (_name) {
          case "id": {
            J<Long> tmpAdapter = longAdapter;
            if (tmpAdapter == null) {
              longAdapter = tmpAdapter = gson.a(Long.class);
            }
            id = tmpAdapter.read(jsonReader);
            break;
          }
          case "name": {
            J<String> tmpAdapter = stringAdapter;
            if (tmpAdapter == null) {
              stringAdapter = tmpAdapter = gson.a(String.class);
            }
            name = tmpAdapter.read(jsonReader);
            break;
          }
          case "units": {
            J<Units> tmpAdapter = unitsAdapter;
            if (tmpAdapter == null) {
              unitsAdapter = tmpAdapter = gson.a(Units.class);
            }
            units = tmpAdapter.read(jsonReader);
            break;
          }
          case "value": {
            J<String> tmpAdapter = stringAdapter;
            if (tmpAdapter == null) {
              stringAdapter = tmpAdapter = gson.a(String.class);
            }
            value = tmpAdapter.read(jsonReader);
            break;
          }
          // Unknown keys land here. As the last branch it needs no break.
          default: {
            jsonReader.H();
          }
        }
      }
      jsonReader.v();
      return new AutoValue_IngredientsItem(id, name, units, value);
    }
  }

}
