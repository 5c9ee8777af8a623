// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler, under the signature the app writes.
package kotlinx.coroutines;

import java.lang.reflect.InvocationTargetException;

public interface CoroutineExceptionHandler {
    /** The handler's context key. */
    Key Key = new Key();

    void handleException(Throwable throwable) throws IllegalAccessException, InvocationTargetException;

    final class Key {
    }
}
