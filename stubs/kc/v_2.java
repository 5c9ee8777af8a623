// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler.
package kc;

import java.lang.reflect.InvocationTargetException;

public interface v_2 {
    void z(Throwable throwable) throws IllegalAccessException, InvocationTargetException;

    /** Holds the handler's context key. */
    final class a_2 {
        public static final a_2 b = new a_2();
    }
}
