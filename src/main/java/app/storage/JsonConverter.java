/*
 * Converts lists of survey answers, video files, ingredients, integers and strings to and from
 * JSON text through one Gson instance with default settings. The readers use private `TypeToken`
 * subclasses so that Gson keeps the element type. Null handling differs by method: the answer and
 * file readers return an empty list for null input, `toJsonStrings` writes an empty array for
 * null, and the ingredient and string readers reject null.
 */
package app.storage;

import app.workout.SurveyAnswerEntity;
import app.workout.VideoFileEntity;

import com.jalvivo.bettermen.data.network.response.food.IngredientsItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.reflect.TypeToken;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class JsonConverter {
    private final Gson gson;

    public JsonConverter() {
        Gson builtGson = new GsonBuilder().create();
        Intrinsics.checkNotNullExpressionValue(builtGson, "GsonBuilder()\n        .create()");
        this.gson = builtGson;
    }

    public final List<SurveyAnswerEntity> fromJsonAnswers(String str) {
        List<SurveyAnswerEntity> answers;
        if (str == null) {
            // Null input returns an empty list rather than null. The JSON text "null", however,
            // makes Gson return null, which fails the not-null check below with an exception.
            answers = CollectionsKt.emptyList();
        } else {
            // The anonymous-style `TypeToken` carries `ArrayList<SurveyAnswerEntity>`, so elements
            // are built as `SurveyAnswerEntity` rather than as generic maps.
            Object parsed = this.gson.fromJson(str, new AnswerListType().getType());
            Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(data, obje\u2026AnswerEntity>>() {}.type)");
            answers = (List) parsed;
        }
        return answers;
    }

    public final List<VideoFileEntity> fromJsonFileEntities(String str) {
        List<VideoFileEntity> fileEntities;
        if (str == null) {
            fileEntities = CollectionsKt.emptyList();
        } else {
            Object parsed = this.gson.fromJson(str, new FileEntityListType().getType());
            Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(data, obje\u2026eoFileEntity>>() {}.type)");
            fileEntities = (List) parsed;
        }
        return fileEntities;
    }

    public final String toJsonAnswers(List<SurveyAnswerEntity> list) {
        // There is no parameter check here, and Gson writes a null list as the text "null".
        String json = this.gson.toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(entityList)");
        return json;
    }

    public final String toJsonFileEntities(List<VideoFileEntity> list) {
        Intrinsics.checkNotNullParameter(list, "entityList");
        String json = this.gson.toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(entityList)");
        return json;
    }

    public final String toJsonIngredients(List<IngredientsItem> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        String json = this.gson.toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
        return json;
    }

    public final String toJsonIntegers(List<Integer> list) {
        String json = this.gson.toJson(list);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list)");
        return json;
    }

    public final String toJsonStrings(List<String> list) {
        // A null list is written as "[]", so reading it back with `fromJsonStrings` yields an
        // empty list.
        String json = this.gson.toJson(list == null ? new ArrayList<>() : list);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(list ?: ArrayList<Any>())");
        return json;
    }

    public final List<IngredientsItem> fromJsonIngredients(String str) {
        Intrinsics.checkNotNullParameter(str, "s");
        Object parsed = this.gson.fromJson(str, new IngredientListType().getType());
        Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(s, object \u2026redientsItem>>() {}.type)");
        return (List) parsed;
    }

    public final List<Integer> fromJsonIntegers(String s) {
        // Unlike the ingredient and string readers, the parameter is not checked. A null input
        // makes Gson return null, which fails the check on the next line.
        Object parsed = this.gson.fromJson(s, new IntegerListType().getType());
        Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(s, object \u2026rrayList<Int>>() {}.type)");
        return (List) parsed;
    }

    public final List<String> fromJsonStrings(String str) {
        Intrinsics.checkNotNullParameter(str, "s");
        Object parsed = this.gson.fromJson(str, new StringListType().getType());
        Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(s, object \u2026yList<String>>() {}.type)");
        return (List) parsed;
    }

    /**
     * Each subclass below exists only to capture a generic list type for Gson at runtime.
     */
    private static final class AnswerListType extends TypeToken<ArrayList<SurveyAnswerEntity>> {
        AnswerListType() {
        }
    }

    private static final class FileEntityListType extends TypeToken<ArrayList<VideoFileEntity>> {
        FileEntityListType() {
        }
    }

    private static final class IngredientListType extends TypeToken<ArrayList<IngredientsItem>> {
        IngredientListType() {
        }
    }

    private static final class IntegerListType extends TypeToken<ArrayList<Integer>> {
        IntegerListType() {
        }
    }

    private static final class StringListType extends TypeToken<ArrayList<String>> {
        StringListType() {
        }
    }
}
