/*
 * Builds a Handler on the main looper when the class loads and creates handlers that skip
 * synchronization barriers where the platform allows. Any failure in that static setup is caught
 * and wrapped in a FailureResult instead of stopping class loading.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public abstract class MainThreadHandlerFactory
{
  private static volatile Choreographer choreographer;

  static {
    Object constructedValue;
    try
    {
      final Looper mainLooper = Looper.getMainLooper();
      final Handler handler = createHandler(mainLooper);
      constructedValue = new MainHandlerContext(handler, false);
    }
      catch (final Throwable throwable)
    {
      constructedValue = new FailureResult(throwable);
    }
    // The result is null when setup failed, and the wrapped handler context otherwise.
    final MainHandlerContext result = (MainHandlerContext) (constructedValue instanceof FailureResult ? null : constructedValue);
  }

  public static final Handler createHandler(final Looper looper)
  {
    try
    {
      // From API 28, Handler.createAsync is called through reflection. The getClass() call turns a
      // null return into a NullPointerException.
      if (Build.VERSION.SDK_INT >= 28)
      {
        Method method = Handler.class.getDeclaredMethod("createAsync", new Class[] {Looper.class});
        Object ref = method.invoke(null, looper);
        ref.getClass();
        return (Handler)ref;
      }
      else
      {
        // Below API 28, the hidden (Looper, Callback, boolean) constructor is used with async set
        // to true. If that constructor is absent, a plain Handler is returned.
        Constructor<Handler> handlerConstructor;
        try
        {
          Class[] await = {
            Looper.class,
            Handler.Callback.class,
            Boolean.TYPE
          };

          handlerConstructor = Handler.class.getDeclaredConstructor(await);
        }
        catch (NoSuchMethodException e)
        {
          return new Handler(looper);
        }

        return handlerConstructor.newInstance(looper, null, true);
      }
    }
    catch (Throwable throwable)
    {
      // Any Throwable, including reflection failures, propagates unchecked without a throws
      // clause.
      throw sneakyThrow(throwable);
    }
  }

  // rethrows checked reflection exceptions unwrapped
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
