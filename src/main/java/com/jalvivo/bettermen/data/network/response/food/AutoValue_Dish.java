/*
 * Converts Dish values to and from JSON objects through Gson's streaming reader and writer. The
 * outer class only passes its seven components up to $AutoValue_Dish, and the nested
 * GsonTypeAdapter does the work. write emits the keys id, name, image, recipe, ingredients,
 * meal_time and menu_type in that fixed order. read accepts the keys in any order, skips unknown
 * keys and explicit nulls, and builds a new AutoValue_Dish. Each component type's adapter is
 * fetched lazily from the Gson given at construction and cached. Nested IngredientsItem, MealTime
 * and MenuType values therefore go through whatever adapters that Gson supplies for those types.
 */
package com.jalvivo.bettermen.data.network.response.food;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("ALL")
final class AutoValue_Dish extends $AutoValue_Dish {

  AutoValue_Dish(Long id, String name, String image, List<String> recipe, List<IngredientsItem>
          ingredients, MealTime mealTime, MenuType menuType) {
    super(id, name, image, recipe, ingredients, mealTime, menuType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Dish> {
    private final Gson gson;
    /**
     * Each cache starts null and is filled the first time it is needed. Volatile makes a filled
     * cache visible to other threads. If two threads race, both fetch an adapter from gson and the
     * last assignment stays.
     */
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<List<String>> stringListAdapter;
    private volatile TypeAdapter<List<IngredientsItem>> ingredientsItemListAdapter;
    private volatile TypeAdapter<MealTime> mealTimeAdapter;
    private volatile TypeAdapter<MenuType> menuTypeAdapter;

    /**
     * Nothing is fetched here, so a null gson only shows up as a NullPointerException when the
     * first non-null component is written or read.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null Dish is written as a bare JSON null rather than as an object.
     */
    @Override
    public void write(JsonWriter jsonWriter, Dish object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written even when its component is null, for example
      // {"id":3,"name":"Soup","image":null,...}. If the writer has null serialization turned off,
      // it drops that name together with its null.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      if (object.id() == null) {
        jsonWriter.nullValue();
      } else {
        // The field is copied into a local once, so the null check and the write use the same
        // adapter even if another thread assigns the field in between.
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
      jsonWriter.name("image");
      if (object.image() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tmpAdapter = stringAdapter;
        if (tmpAdapter == null) {
          stringAdapter = tmpAdapter = gson.getAdapter(String.class);
        }
        tmpAdapter.write(jsonWriter, object.image());
      }
      jsonWriter.name("recipe");
      if (object.recipe() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> tmpAdapter = stringListAdapter;
        if (tmpAdapter == null) {
          // TypeToken.getParameterized returns a TypeToken<?>, so the adapter Gson hands back has
          // to be cast to the List<String> type.
          stringListAdapter = tmpAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        tmpAdapter.write(jsonWriter, object.recipe());
      }
      jsonWriter.name("ingredients");
      if (object.ingredients() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<IngredientsItem>> tmpAdapter = ingredientsItemListAdapter;
        if (tmpAdapter == null) {
          ingredientsItemListAdapter = tmpAdapter = (TypeAdapter<List<IngredientsItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, IngredientsItem.class));
        }
        tmpAdapter.write(jsonWriter, object.ingredients());
      }
      // The JSON key is in snake case while the accessor is mealTime. read must use the same
      // string for the value to survive a round trip.
      jsonWriter.name("meal_time");
      if (object.mealTime() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MealTime> tmpAdapter = mealTimeAdapter;
        if (tmpAdapter == null) {
          mealTimeAdapter = tmpAdapter = gson.getAdapter(MealTime.class);
        }
        tmpAdapter.write(jsonWriter, object.mealTime());
      }
      jsonWriter.name("menu_type");
      if (object.menuType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<MenuType> tmpAdapter = menuTypeAdapter;
        if (tmpAdapter == null) {
          menuTypeAdapter = tmpAdapter = gson.getAdapter(MenuType.class);
        }
        tmpAdapter.write(jsonWriter, object.menuType());
      }
      jsonWriter.endObject();
    }

    /**
     * A JSON null at the current position is consumed and returned as a null Dish instead of an
     * object.
     */
    @Override
    public Dish read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Throws IllegalStateException if the next token is neither null nor an object, for example
      // an array.
      jsonReader.beginObject();
      Long id = null;
      String name = null;
      String image = null;
      // Unlike the other fields, the two lists default to empty. So {"id":7,"recipe":null} yields
      // id 7, an empty recipe, empty ingredients and null for the rest.
      List<String> recipe = Collections.emptyList();
      List<IngredientsItem> ingredients = Collections.emptyList();
      MealTime mealTime = null;
      MenuType menuType = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and its key skipped, which leaves the default chosen above
        // in place.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice in the object, the later value overwrites the earlier one,
        // because each case simply reassigns its local.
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
          case "image": {
            TypeAdapter<String> tmpAdapter = stringAdapter;
            if (tmpAdapter == null) {
              stringAdapter = tmpAdapter = gson.getAdapter(String.class);
            }
            image = tmpAdapter.read(jsonReader);
            break;
          }
          case "recipe": {
            TypeAdapter<List<String>> tmpAdapter = stringListAdapter;
            if (tmpAdapter == null) {
              stringListAdapter = tmpAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            recipe = tmpAdapter.read(jsonReader);
            break;
          }
          case "ingredients": {
            TypeAdapter<List<IngredientsItem>> tmpAdapter = ingredientsItemListAdapter;
            if (tmpAdapter == null) {
              ingredientsItemListAdapter = tmpAdapter = (TypeAdapter<List<IngredientsItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, IngredientsItem.class));
            }
            ingredients = tmpAdapter.read(jsonReader);
            break;
          }
          case "meal_time": {
            TypeAdapter<MealTime> tmpAdapter = mealTimeAdapter;
            if (tmpAdapter == null) {
              mealTimeAdapter = tmpAdapter = gson.getAdapter(MealTime.class);
            }
            mealTime = tmpAdapter.read(jsonReader);
            break;
          }
          case "menu_type": {
            TypeAdapter<MenuType> tmpAdapter = menuTypeAdapter;
            if (tmpAdapter == null) {
              menuTypeAdapter = tmpAdapter = gson.getAdapter(MenuType.class);
            }
            menuType = tmpAdapter.read(jsonReader);
            break;
          }
          // For an unrecognised key the whole value is skipped, nested objects or arrays included,
          // so extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Dish(id, name, image, recipe, ingredients, mealTime, menuType);
    }
  }

}
