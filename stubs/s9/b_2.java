// Stand-in for Firebase's Component: a named factory and what it declares.
package s9;

import java.util.Set;

public final class b_2<T> {
    /** The name, or null. */
    public final String a;
    /** The interfaces it provides. */
    public final Set<Class<?>> b;
    /** Its dependencies. */
    public final Set<Object> c;
    /** Instantiation (lazy, eager, ...). */
    public final int d;
    /** Component type. */
    public final int e;
    /** The factory. */
    public final e f;
    /** The events it publishes. */
    public final Set<Class<?>> g;

    public b_2(String a, Set<Class<?>> b, Set<Object> c, int d, int e, e f, Set<Class<?>> g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
