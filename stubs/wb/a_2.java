// Stand-in for Kotlin's AbstractCoroutineContextElement: a context element under its key.
package wb;

public abstract class a_2 {
    public final Object key;

    protected a_2(Object key) {
        this.key = key;
    }
}
