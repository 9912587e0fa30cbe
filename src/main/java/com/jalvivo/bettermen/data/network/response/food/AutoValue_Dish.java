package com.jalvivo.bettermen.data.network.response.food;

import c.e.b.J;
import c.e.b.b.a_2;
import c.e.b.c.b_2;
import c.e.b.c.c_2;
import c.e.b.c.d_2;
import c.e.b.q;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("ALL")
final class AutoValue_Dish extends $AutoValue_Dish {

  AutoValue_Dish(Long id, String name, String image, List<String> recipe, List<IngredientsItem>
          ingredients, MealTime mealTime, MenuType menuType) {
    super(id, name, image, recipe, ingredients, mealTime, menuType);
  }

  /**
   * Adapter for Dish. Each per-type adapter is fetched from gson on first use and kept in a
   * volatile field, so later calls reuse it. name and image share stringAdapter.
   */
  public static final class GsonTypeAdapter extends J<Dish> {
    private final q gson;
    private volatile J<Long> longAdapter;
    private volatile J<String> stringAdapter;
    private volatile J<List<String>> stringListAdapter;
    private volatile J<List<IngredientsItem>> ingredientsItemListAdapter;
    private volatile J<MealTime> mealTimeAdapter;
    private volatile J<MenuType> menuTypeAdapter;

    public GsonTypeAdapter(q gson) {
      this.gson = gson;
    }

    /**
     * A null Dish is handled before any key is written. Fields go out in a fixed order, id through
     * menu_type. Each key is written before its null check, so all seven keys appear even when
     * values are null.
     */
    @Override
    public void write(d_2 jsonWriter, Dish object) throws IOException {
      if (object == null) {
        jsonWriter.y();
        return;
      }
      jsonWriter.s();
      jsonWriter.e("id");
      if (object.id() == null) {
        jsonWriter.y();
      } else {
        // Copying the volatile field into a local means it is read only once. Two threads may both
        // find it null and each assign it; each then writes with its own local result.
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
      jsonWriter.e("image");
      if (object.image() == null) {
        jsonWriter.y();
      } else {
        J<String> tmpAdapter = stringAdapter;
        if (tmpAdapter == null) {
          stringAdapter = tmpAdapter = gson.a(String.class);
        }
        tmpAdapter.write(jsonWriter, object.image());
      }
      jsonWriter.e("recipe");
      if (object.recipe() == null) {
        jsonWriter.y();
      } else {
        J<List<String>> tmpAdapter = stringListAdapter;
        if (tmpAdapter == null) {
          stringListAdapter = tmpAdapter = (J<List<String>>) gson.a(a_2.a(List.class, String.class));
        }
        tmpAdapter.write(jsonWriter, object.recipe());
      }
      jsonWriter.e("ingredients");
      if (object.ingredients() == null) {
        jsonWriter.y();
      } else {
        J<List<IngredientsItem>> tmpAdapter = ingredientsItemListAdapter;
        if (tmpAdapter == null) {
          ingredientsItemListAdapter = tmpAdapter = (J<List<IngredientsItem>>) gson.a(a_2.a(List.class, IngredientsItem.class));
        }
        tmpAdapter.write(jsonWriter, object.ingredients());
      }
      jsonWriter.e("meal_time");
      if (object.mealTime() == null) {
        jsonWriter.y();
      } else {
        J<MealTime> tmpAdapter = mealTimeAdapter;
        if (tmpAdapter == null) {
          mealTimeAdapter = tmpAdapter = gson.a(MealTime.class);
        }
        tmpAdapter.write(jsonWriter, object.mealTime());
      }
      jsonWriter.e("menu_type");
      if (object.menuType() == null) {
        jsonWriter.y();
      } else {
        J<MenuType> tmpAdapter = menuTypeAdapter;
        if (tmpAdapter == null) {
          menuTypeAdapter = tmpAdapter = gson.a(MenuType.class);
        }
        tmpAdapter.write(jsonWriter, object.menuType());
      }
      jsonWriter.u();
    }

    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, unless the
     * repeat's value is NULL, which is skipped.
     */
    @Override
    public Dish read(b_2 jsonReader) throws IOException {
      if (jsonReader.G() == c_2.NULL) {
        jsonReader.E();
        return null;
      }
      jsonReader.s();
      Long id = null;
      String name = null;
      String image = null;
      // recipe and ingredients start as empty lists, not null. An absent key or a NULL value
      // therefore leaves them empty, while the other five fields stay null.
      List<String> recipe = Collections.emptyList();
      List<IngredientsItem> ingredients = Collections.emptyList();
      MealTime mealTime = null;
      MenuType menuType = null;
      while (jsonReader.w()) {
        String _name = jsonReader.D();
        // This check runs before the switch, so a NULL value is skipped for every key, known or
        // not, and the field keeps its start value.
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
          case "image": {
            J<String> tmpAdapter = stringAdapter;
            if (tmpAdapter == null) {
              stringAdapter = tmpAdapter = gson.a(String.class);
            }
            image = tmpAdapter.read(jsonReader);
            break;
          }
          case "recipe": {
            J<List<String>> tmpAdapter = stringListAdapter;
            if (tmpAdapter == null) {
              stringListAdapter = tmpAdapter = (J<List<String>>) gson.a(a_2.a(List.class, String.class));
            }
            recipe = tmpAdapter.read(jsonReader);
            break;
          }
          case "ingredients": {
            J<List<IngredientsItem>> tmpAdapter = ingredientsItemListAdapter;
            if (tmpAdapter == null) {
              ingredientsItemListAdapter = tmpAdapter = (J<List<IngredientsItem>>) gson.a(a_2.a(List.class, IngredientsItem.class));
            }
            ingredients = tmpAdapter.read(jsonReader);
            break;
          }
          case "meal_time": {
            J<MealTime> tmpAdapter = mealTimeAdapter;
            if (tmpAdapter == null) {
              mealTimeAdapter = tmpAdapter = gson.a(MealTime.class);
            }
            mealTime = tmpAdapter.read(jsonReader);
            break;
          }
          case "menu_type": {
            J<MenuType> tmpAdapter = menuTypeAdapter;
            if (tmpAdapter == null) {
              menuTypeAdapter = tmpAdapter = gson.a(MenuType.class);
            }
            menuType = tmpAdapter.read(jsonReader);
            break;
          }
          // Keys not listed above land here. This is the last branch, so the missing break changes
          // nothing.
          default: {
            jsonReader.H();
          }
        }
      }
      jsonReader.v();
      // Fields whose keys never appeared keep the start values set above.
      return new AutoValue_Dish(id, name, image, recipe, ingredients, mealTime, menuType);
    }
  }

}
