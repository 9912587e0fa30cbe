/*
 * Turns a failure into an Rx error stream and rewrites one server case. mapToCompletable and
 * mapToSingle share the same logic. An HttpException with status 422 and a non-null error body has
 * that body parsed by Gson as a list of ValidationError, and it becomes a ValidationException
 * holding the first entry. Every other throwable, HTTP or not, passes through unchanged.
 * handleCompletable and handleSingle only forward to these methods, and sneakyThrow lets checked
 * failures from reading the body escape without a throws clause.
 */
package errors;

import com.google.gson.Gson;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import okhttp3.ResponseBody;

import kotlin.collections.CollectionsKt;

import retrofit2.HttpException;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapper {
    private final Gson gson;

    public ErrorMapper(Gson gson) {
        super();
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.gson = gson;
    }

    public final Completable mapToCompletable(Throwable throwable) {
        try {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            Completable error;
            if (throwable instanceof HttpException) {
                int statusCode = ((HttpException) throwable).code();
                retrofit2.Response response = ((HttpException) throwable).response();
                // Stays null when the exception carries no response, which sends the call to the
                // pass-through branch.
                ResponseBody errorBody = (ResponseBody) null;

                if (response != null) {
                    errorBody = response.errorBody();
                }

                // 422: the body carries a list of validation errors
                if (statusCode == 422 && errorBody != null) {
                    List errors;
                    // errorBody.string() reads and consumes the body, so it can be parsed once per
                    // exception; a malformed or non-array body makes Gson throw, and a null parse
                    // result trips the guard below.
                    Object object = gson.fromJson(errorBody.string(), new ErrorMapper.CompletableErrorListType().getType());
                    Intrinsics.checkNotNullExpressionValue(object, "gson.fromJson(errorBody.\u2026onErrorModel>>() {}.type)");
                    errors = (List) object;
                    // CollectionsKt.first throws NoSuchElementException on an empty list, so a 422
                    // whose body is an empty array leaves as that exception rather than an error
                    // stream; with two entries, only the first is kept.
                    error = Completable.error(new ValidationException((ValidationError) CollectionsKt.first(errors)));
                    Intrinsics.checkNotNullExpressionValue(error, "error(ValidationException(errors.first()))");
                } else {
                    // A 422 without a body, like any other status, keeps the original
                    // HttpException, so callers can still read its code and response.
                    error = Completable.error(throwable);
                    Intrinsics.checkNotNullExpressionValue(error, "error(throwable)");
                }
            } else {
                error = Completable.error(throwable);
                Intrinsics.checkNotNullExpressionValue(error, "error(throwable)");
            }

            return error;
        } catch (Throwable thrown) {
            // Anything thrown above, including the IOException that reading the body can raise, is
            // rethrown unchanged instead of becoming an error stream.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same branch logic as mapToCompletable; the type parameter only fixes the Single's element
     * type, since every path emits an error.
     */
    public final <T> Single<T> mapToSingle(Throwable throwable) {
        try {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            Single<T> error;
            if (throwable instanceof HttpException) {
                int statusCode = ((HttpException) throwable).code();
                retrofit2.Response response = ((HttpException) throwable).response();
                ResponseBody errorBody = (ResponseBody) null;

                if (response != null) {
                    errorBody = response.errorBody();
                }

                // 422: the body carries a list of validation errors
                if (statusCode == 422 && errorBody != null) {
                    Object object = gson.fromJson(errorBody.string(), new ErrorMapper.SingleErrorListType().getType());
                    Intrinsics.checkNotNullExpressionValue(object, "gson.fromJson(errorBody.\u2026onErrorModel>>() {}.type)");
                    List errors = (List) object;
                    error = Single.error(new ValidationException((ValidationError) CollectionsKt.first(errors)));
                    Intrinsics.checkNotNullExpressionValue(error, "error(ValidationException(errors.first()))");
                } else {
                    error = Single.error(throwable);
                    Intrinsics.checkNotNullExpressionValue(error, "error(throwable)");
                }
            } else {
                error = Single.error(throwable);
                Intrinsics.checkNotNullExpressionValue(error, "error(throwable)");
            }

            return error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The name the repositories call mapToCompletable by.
     */
    public final Completable handleCompletable(Throwable throwable) {
        return mapToCompletable(throwable);
    }

    /**
     * The name the repositories call mapToSingle by.
     */
    public final <T> Single<T> handleSingle(Throwable throwable) {
        return mapToSingle(throwable);
    }

    // Rethrows checked exceptions (such as those from reading the error body) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T lets the compiler treat the throw as unchecked; at run time the original
        // throwable propagates, and the RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }

    // Captures the generic list type for Gson.
    public static final class CompletableErrorListType extends com.google.gson.reflect.TypeToken<List<? extends ValidationError>> {
    }

    // Captures the generic list type for Gson.
    public static final class SingleErrorListType extends com.google.gson.reflect.TypeToken<List<? extends ValidationError>> {
    }
}
