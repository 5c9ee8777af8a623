/*
 * Abstract base class with a no-argument constructor and one that accepts but ignores a coroutine
 * context.
 */
package crash;

import kc.g0_2;
import kc.g1_2;
import kotlin.coroutines.CoroutineContext;

public abstract class AbstractCoroutineElement extends g1_2 implements g0_2 {
  public AbstractCoroutineElement() {}

  public AbstractCoroutineElement(CoroutineContext context) {
  }
}
