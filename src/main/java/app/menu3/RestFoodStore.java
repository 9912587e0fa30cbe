/*
 * Fetches the full menu list over REST and wraps it in a `DataContainer` whose state tells callers
 * how to treat it. The state is 1 for a 200 network response, 2 for a 304, and 0 otherwise, with
 * an error attached when the response carries an error body. The mapper converts the nested dish
 * lists into weekly menus.
 */
package app.menu3;

import app.data.mapping.MenuMapper;

import app.log.LogFacade;

import app.menu.model.WeeklyMenu;

import com.jalvivo.bettermen.data.network.response.common.DataContainer;
import com.jalvivo.bettermen.data.network.response.food.DishModel;

import food2.FoodRequest;

import api.RestApi;

import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RestFoodStore {
    /**
     * The companion object holds no members.
     */
    public static final Companion COMPANION = new Companion(null);
    private final MenuMapper foodMapper;
    private final RestApi restApi;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public RestFoodStore(RestApi restApi, MenuMapper foodMapper) {
        Intrinsics.checkNotNullParameter(restApi, "restApi");
        Intrinsics.checkNotNullParameter(foodMapper, "foodMapper");
        this.restApi = restApi;
        this.foodMapper = foodMapper;
    }

    public final Single<DataContainer<List<WeeklyMenu>>> getFood(FoodRequest foodRequest) {
        Intrinsics.checkNotNullParameter(foodRequest, "foodRequest");
        LogFacade.INSTANCE.verbose("getting menus from rest %s", foodRequest);
        // The request argument is only logged; `getFoodMenus` takes no parameters.
        Single<DataContainer<List<WeeklyMenu>>> food = this.restApi.getFoodMenus().<DataContainer<List<WeeklyMenu>>>map((Response<List<List<List<DishModel>>>> response) -> {
            DataContainer<List<WeeklyMenu>> container;
            // OkHttp's `networkResponse()` is null when the reply did not use the network, for
            // example a cache-only answer. Such a reply is given state 0.
            okhttp3.Response networkResponse = response.raw().networkResponse();
            if (networkResponse != null) {
                LogFacade.INSTANCE.debug("Response code is: %s", networkResponse.code());
                if (networkResponse.code() == 200) {
                    List<List<List<DishModel>>> body = response.body();
                    Intrinsics.checkNotNull(body);
                    List<WeeklyMenu> menus = this.foodMapper.toWeeklyMenus(body);
                    container = new DataContainer<>(menus, 1, null);
                } else if (networkResponse.code() == 304) {
                    List<List<List<DishModel>>> body = response.body();
                    Intrinsics.checkNotNull(body);
                    List<WeeklyMenu> menus = this.foodMapper.toWeeklyMenus(body);
                    container = new DataContainer<>(menus, 2, null);
                } else if (response.errorBody() != null) {
                    ResponseBody errorBody = response.errorBody();
                    Intrinsics.checkNotNull(errorBody);
                    // Reading `string()` consumes the error body, and its text becomes the message
                    // of the attached error.
                    Throwable error = new Throwable(errorBody.string());
                    container = new DataContainer<>(null, 0, error);
                } else {
                    // Any other status code without an error body yields state 0 with no data and
                    // no error.
                    container = new DataContainer<>(null, 0, null);
                }
            } else {
                container = new DataContainer<>(null, 0, null);
            }
            return container;
        });
        Intrinsics.checkNotNullExpressionValue(food, "fun getFood(foodRequest:\u2026    }\n            }\n    }");
        return food;
    }
}
