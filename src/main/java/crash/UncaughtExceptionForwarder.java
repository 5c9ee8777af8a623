/*
 * Coroutine exception handler that, only on Android API 26 and 27, hands each exception to the
 * handler returned by Thread's static getUncaughtExceptionPreHandler method, found by reflection.
 * The lookup result, a Method or null, is cached in a volatile field. Before the first lookup that
 * field holds the object itself as a marker. Other API levels, a missing or non-public-static
 * method, or a result that is not an UncaughtExceptionHandler make the call do nothing.
 */
package crash;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UncaughtExceptionForwarder extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  // Holds itself until looked up, then the pre-handler getter or null.
  private volatile Object _preHandler = this;

  public UncaughtExceptionForwarder() {
    super(CoroutineExceptionHandler.Key);
  }

  // Passes the exception to the platform's uncaught exception pre-handler on API 26 and 27.
  @Override
  public final void handleException(Throwable throwable) throws IllegalAccessException, InvocationTargetException {
    if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) return;

    Object preHandler = this._preHandler;

    Method preHandlerMethod;
    // Using this as the marker keeps "not looked up yet" apart from a cached null, so an absent
    // method is not searched for again on every exception.
    if (preHandler != this) {
      preHandlerMethod = (Method)preHandler;
    } else {
      try {
        preHandlerMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
        if (!Modifier.isPublic(preHandlerMethod.getModifiers()) || !Modifier.isStatic(preHandlerMethod.getModifiers())) {
          preHandlerMethod = null;
        }
      } catch (Throwable ignored) {
        preHandlerMethod = null;
      }

      this._preHandler = preHandlerMethod;
    }

    Object preHandlerInstance = null;
    if (preHandlerMethod != null) {
      // The method is static, so it is invoked with no receiver; its reflection exceptions reach
      // the caller, as the throws clause declares.
      preHandlerInstance = preHandlerMethod.invoke(null);
    }

    Thread.UncaughtExceptionHandler handler = null;
    if (preHandlerInstance instanceof Thread.UncaughtExceptionHandler) {
      handler = (Thread.UncaughtExceptionHandler)preHandlerInstance;
    }

    if (handler != null) {
      handler.uncaughtException(Thread.currentThread(), throwable);
    }
  }
}
