// Stand-in for Kotlin's AbstractCoroutineContextElement: a context element under its key.
package kotlin.coroutines;

public abstract class AbstractCoroutineContextElement {
    public final Object key;

    protected AbstractCoroutineContextElement(Object key) {
        this.key = key;
    }
}
