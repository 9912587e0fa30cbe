/*
 * Routes each Gson type request to the static adapter method of the first listed model type that
 * the requested class is assignable to, or returns null to decline it. Gson calls create with the
 * requested TypeToken, and the raw class is tested in a fixed order, so a class that passes
 * several checks gets the adapter of the earliest one. Each adapter comes from the model's own
 * typeAdapter or createAdapter method and receives the same Gson instance, so it can look up
 * adapters for nested values.
 */
package com.jalvivo.bettermen.data.network;

import core.data.model.entity.network.dto.ApiModel;
import core.data.model.entity.network.dto.NetworkModel;
import core.data.model.entity.settings.dto.SettingsModel;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import com.jalvivo.bettermen.data.network.request.ScheduleDailyPushRequest;
import com.jalvivo.bettermen.data.network.request.billing.InAppProductRequestModel;
import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;
import com.jalvivo.bettermen.data.network.response.FacebookResponse;
import com.jalvivo.bettermen.data.network.response.billing.InAppProductResponse;
import com.jalvivo.bettermen.data.network.response.food.Dish;
import com.jalvivo.bettermen.data.network.response.food.IngredientsItem;
import com.jalvivo.bettermen.data.network.response.food.MealTime;
import com.jalvivo.bettermen.data.network.response.food.MenuType;
import com.jalvivo.bettermen.data.network.response.food.Units;
import com.jalvivo.bettermen.presentation.view.model.serialization.PresentationModelAdapter;

public final class AutoValueGson_AutoValueGsonAdapterFactory extends AutoValueGsonAdapterFactory {
    /**
     * The casts are unchecked because each adapter is built for the listed type rather than for T;
     * the assignability test just before each cast is what ties the two together.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Only the erased class is tested, so type arguments play no part in the choice: a request
        // for List<Dish> has raw type List, matches none of the checks and falls through to null.
        Class<? super T> rawType = typeToken.getRawType();
        // isAssignableFrom accepts the listed type and every subtype of it, so a subclass of
        // NetworkModel is also handed NetworkModel's adapter.
        if (NetworkModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) NetworkModel.createAdapter(gson);
        }
        if (PresentationModelAdapter.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) PresentationModelAdapter.createAdapter(gson);
        }
        if (Dish.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Dish.typeAdapter(gson);
        }
        if (FacebookResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) FacebookResponse.typeAdapter(gson);
        }
        if (SettingsModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SettingsModel.createAdapter(gson);
        }
        if (InAppProductRequestModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) InAppProductRequestModel.typeAdapter(gson);
        }
        if (InAppProductResponse.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) InAppProductResponse.typeAdapter(gson);
        }
        if (IngredientsItem.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) IngredientsItem.typeAdapter(gson);
        }
        if (MealTime.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MealTime.typeAdapter(gson);
        }
        if (MenuType.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) MenuType.typeAdapter(gson);
        }
        if (ScheduleDailyPushRequest.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ScheduleDailyPushRequest.createAdapter(gson);
        }
        if (SubscriptionRequestModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) SubscriptionRequestModel.typeAdapter(gson);
        }
        if (Units.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) Units.typeAdapter(gson);
        }
        if (ApiModel.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) ApiModel.createAdapter(gson);
        }
        // Returning null is Gson's signal that this factory does not handle the type, so Gson goes
        // on to its other registered factories.
        return null;
    }
}
