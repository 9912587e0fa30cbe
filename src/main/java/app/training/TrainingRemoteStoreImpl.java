/*
 * Fetches training programs through RestApi and maps each Retrofit response into a data container
 * with the shared ResponseToContainerMapper.
 */
package app.training;

import api.RestApi;

import com.jalvivo.bettermen.data.network.response.common.DataContainer;
import com.jalvivo.bettermen.data.network.response.training.ProgramModel;

import io.reactivex.Single;

import java.util.List;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class TrainingRemoteStoreImpl implements TrainingRemoteStore {
  private final RestApi restApi;

  public TrainingRemoteStoreImpl(final RestApi restApi) {
    super();
    this.restApi = restApi;
  }

  @Override
  public Single<DataContainer<List<ProgramModel>>> getTrainings() {
    final Single<Response<List<ProgramModel>>> trainings = restApi.getTrainings();
    final Function1 mapper = ResponseToContainerMapper.instance;
    // The mapper is untyped, so its result is cast, and whatever ResponseRetriever.retrieve
    // returns is passed on as the container.
    return trainings.map(it -> (DataContainer<List<ProgramModel>>) mapper.invoke(it));
  }
}
