package com.jalvivo.bettermen.data.network.response.food;

import c.e.b.J;
import c.e.b.c.b_2;
import c.e.b.c.c_2;
import c.e.b.c.d_2;
import c.e.b.q;

import java.io.IOException;

@SuppressWarnings("ALL")
final class AutoValue_MealTime extends $AutoValue_MealTime {

  AutoValue_MealTime(String description, Integer id) {
    super(description, id);
  }

  /**
   * Adapter for MealTime with the keys description and id. Here id is an Integer, while Units uses
   * Long for its id.
   */
  public static final class GsonTypeAdapter extends J<MealTime> {
    private final q gson;
    private volatile J<String> stringAdapter;
    private volatile J<Integer> integerAdapter;

    public GsonTypeAdapter(q gson) {
      this.gson = gson;
    }

    /**
     * Both keys are written even when their values are null, description first.
     */
    @Override
    public void write(d_2 jsonWriter, MealTime object) throws IOException {
      if (object == null) {
        jsonWriter.y();
        return;
      }
      jsonWriter.s();
      jsonWriter.e("description");
      if (object.description() == null) {
        jsonWriter.y();
      } else {
        J<String> tmpAdapter = stringAdapter;
        if (tmpAdapter == null) {
          stringAdapter = tmpAdapter = gson.a(String.class);
        }
        tmpAdapter.write(jsonWriter, object.description());
      }
      jsonWriter.e("id");
      if (object.id() == null) {
        jsonWriter.y();
      } else {
        J<Integer> tmpAdapter = integerAdapter;
        if (tmpAdapter == null) {
          integerAdapter = tmpAdapter = gson.a(Integer.class);
        }
        tmpAdapter.write(jsonWriter, object.id());
      }
      jsonWriter.u();
    }

    /**
     * Both fields start null. An absent key or a NULL value leaves a field null, and a repeated
     * key keeps its last non-NULL value.
     */
    @Override
    public MealTime read(b_2 jsonReader) throws IOException {
      if (jsonReader.G() == c_2.NULL) {
        jsonReader.E();
        return null;
      }
      jsonReader.s();
      String description = null;
      Integer id = null;
      while (jsonReader.w()) {
        String _name = jsonReader.D();
        if (jsonReader.G() == c_2.NULL) {
          jsonReader.E();
          continue;
        }
        switch (_name) {
          case "description": {
            J<String> tmpAdapter = stringAdapter;
            if (tmpAdapter == null) {
              stringAdapter = tmpAdapter = gson.a(String.class);
            }
            description = tmpAdapter.read(jsonReader);
            break;
          }
          case "id": {
            J<Integer> tmpAdapter = integerAdapter;
            if (tmpAdapter == null) {
              integerAdapter = tmpAdapter = gson.a(Integer.class);
            }
            id = tmpAdapter.read(jsonReader);
            break;
          }
          // Unknown keys land here. As the last branch it needs no break.
          default: {
            jsonReader.H();
          }
        }
      }
      jsonReader.v();
      return new AutoValue_MealTime(description, id);
    }
  }

}
