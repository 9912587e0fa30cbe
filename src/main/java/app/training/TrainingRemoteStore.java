/*
 * Remote source of training programs, which emits the program models wrapped in a data container
 * as a Single.
 */
package app.training;

import com.jalvivo.bettermen.data.network.response.common.DataContainer;
import com.jalvivo.bettermen.data.network.response.training.ProgramModel;

import io.reactivex.Single;

import java.util.List;

public abstract interface TrainingRemoteStore {
  public abstract Single<DataContainer<List<ProgramModel>>> getTrainings();
}
