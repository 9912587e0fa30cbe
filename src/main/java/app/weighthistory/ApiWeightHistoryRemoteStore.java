/*
 * Serves weight history from the REST API: fetchAll loads the full server history, and
 * fetchByRequest posts a request's entries and returns the server's resulting list. Both return
 * the RestApi call's Single unchanged.
 */
package app.weighthistory;

import com.jalvivo.bettermen.data.network.response.history.WeightHistoryModel;

import api.RestApi;

import io.reactivex.Single;

import java.util.List;

import request.WeightHistoryRequest;

public final class ApiWeightHistoryRemoteStore implements WeightHistoryRemoteStore {
    private final RestApi restApi;

    public ApiWeightHistoryRemoteStore(RestApi restApi) {
        this.restApi = restApi;
    }

    @Override
    public Single<List<WeightHistoryModel>> fetchAll() {
        return restApi.getWeightHistory();
    }

    @Override
    public Single<List<WeightHistoryModel>> fetchByRequest(WeightHistoryRequest request) {
        return restApi.sendWeightHistory(request.getEntries());
    }
}
