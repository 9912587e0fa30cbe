/*
 * Singleton one-argument function that logs a failed program load together with its throwable. The
 * Object overload casts its argument, forwards it to the typed invoke and returns Unit; the typed
 * invoke throws on a null throwable before logging anything.
 */
package app.zensator;

import app.log.LogFacade;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ProgramLoadErrorHandler
  extends Lambda
  implements Function1
{
  public static final ProgramLoadErrorHandler INSTANCE = new ProgramLoadErrorHandler();
  
  ProgramLoadErrorHandler()
  {
    super(1);
  }

  @Override
  public Object invoke(Object throwable)
  {
    invoke((Throwable) throwable);
    return Unit.INSTANCE;
  }
  
  public final void invoke(Throwable throwable)
  {
    Intrinsics.checkParameterIsNotNull(throwable, "throwable");
    LogFacade.broadcaster.logMessageWithThrowable(throwable, "Error occurred while loading program!");
  }
}
