/*
 * Converts a Retrofit response into a data container by passing the response and its body to
 * ResponseRetriever.retrieve. One shared instance is built in the static initializer. The untyped
 * invoke casts its argument to Response, so any other type throws ClassCastException.
 */
package app.training;

import billing.ResponseRetriever;

import com.jalvivo.bettermen.data.network.response.common.DataContainer;
import com.jalvivo.bettermen.data.network.response.training.ProgramModel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

final class ResponseToContainerMapper extends Lambda implements Function1 {
  public static final ResponseToContainerMapper instance;

  ResponseToContainerMapper() {
    super(1);
  }

  public final DataContainer<List<ProgramModel>> invoke(final Response<List<ProgramModel>> it) {
    return ResponseRetriever.retrieve(it, it.body());
  }

  @Override
  public Object invoke(final Object it) {
    return invoke((Response) it);
  }

  static {
    ResponseToContainerMapper mapper = new ResponseToContainerMapper();
    instance = mapper;
  }
}
