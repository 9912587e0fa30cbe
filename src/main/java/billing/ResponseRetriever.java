package billing;

import com.jalvivo.bettermen.data.network.response.common.DataContainer;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Wraps a Retrofit response with the state code the repositories switch on: 1 for fresh (200),
 * 2 for not modified (304, the body then comes from OkHttp's cache), 0 for anything else.
 */
public final class ResponseRetriever {

    private ResponseRetriever() {
    }

    public static <T> DataContainer<T> retrieve(Response<T> response, T body) {
        okhttp3.Response networkResponse = response.raw().networkResponse();
        if (networkResponse == null) {
            return new DataContainer<>(body, 0, null);
        }
        if (networkResponse.code() == 304) {
            return new DataContainer<>(body, 2, null);
        }
        if (response.isSuccessful()) {
            return new DataContainer<>(body, 1, null);
        }
        ResponseBody errorBody = response.errorBody();
        try {
            return new DataContainer<>(null, 0, new Throwable(errorBody != null ? errorBody.string() : response.message()));
        } catch (IOException e) {
            return new DataContainer<>(null, 0, e);
        }
    }
}
