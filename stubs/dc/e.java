// Stand-in for Kotlin's CoroutineContext.
package dc;

public interface e {
}
