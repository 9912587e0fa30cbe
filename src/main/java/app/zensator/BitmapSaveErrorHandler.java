/*
 * Singleton one-argument function that logs a failed bitmap save together with its throwable. The
 * Object overload casts its argument, forwards it to the typed invoke and returns Unit.
 */
package app.zensator;

import app.log.LogFacade;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class BitmapSaveErrorHandler
  extends Lambda
  implements Function1
{
  public static final BitmapSaveErrorHandler INSTANCE = new BitmapSaveErrorHandler();
  
  BitmapSaveErrorHandler()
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
    LogFacade.broadcaster.logMessageWithThrowable(throwable, "Failed to persist bitmap!");
  }
}
