// Stand-in for a kotlinx.coroutines base class that AbstractCoroutineElement extends.
package kc;

public class g1_2 {
}
