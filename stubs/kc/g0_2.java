// Stand-in for a kotlinx.coroutines interface that AbstractCoroutineElement implements (no methods it must write).
package kc;

public interface g0_2 {
}
