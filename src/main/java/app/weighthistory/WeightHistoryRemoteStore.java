package app.weighthistory;

import com.jalvivo.bettermen.data.network.response.history.WeightHistoryModel;

import io.reactivex.x_2;

import java.util.List;

import request.WeightHistoryRequest;

/**
 * Server side of weight history. fetchByRequest sends entries and returns a list, while fetchAll
 * only reads.
 */
public interface WeightHistoryRemoteStore {
    x_2<List<WeightHistoryModel>> fetchByRequest(WeightHistoryRequest request);

    x_2<List<WeightHistoryModel>> fetchAll();
}
