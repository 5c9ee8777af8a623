// Stand-in for Kotlin's CoroutineContext.
package kotlin.coroutines;

public interface CoroutineContext {
}
