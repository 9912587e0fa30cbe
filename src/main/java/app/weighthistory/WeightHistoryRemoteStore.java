/*
 * Contract for server weight history: fetchAll returns the full list, and fetchByRequest sends a
 * request and returns the server's list.
 */
package app.weighthistory;

import com.jalvivo.bettermen.data.network.response.history.WeightHistoryModel;

import io.reactivex.Single;

import java.util.List;

import request.WeightHistoryRequest;

public interface WeightHistoryRemoteStore {
    Single<List<WeightHistoryModel>> fetchByRequest(WeightHistoryRequest request);

    Single<List<WeightHistoryModel>> fetchAll();
}
