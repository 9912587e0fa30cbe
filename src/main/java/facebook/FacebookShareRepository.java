package facebook;

import api.RestApi;

import app.model2.FacebookRequest;

import com.jalvivo.bettermen.data.network.response.FacebookResponse;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends the Facebook access token to the backend, which links the Facebook account to the signed-in
 * user.
 */
public final class FacebookShareRepository {
    private final RestApi restApi;

    public FacebookShareRepository(RestApi restApi) {
        Intrinsics.checkNotNullParameter(restApi, "restApi");
        this.restApi = restApi;
    }

    public final Single<FacebookResponse> sendRequest(FacebookRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return restApi.sendFacebookToken(request.getToken());
    }
}
