package tracing;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import s9.b_2;
import s9.f_2;

public final class TracingComponentProcessor implements f_2 {
  @Override
  public final List<b_2<?>> a(ComponentRegistrar component) {
    List<b_2<?>> components = new ArrayList<>();

    for (b_2<?> anotherComponent : component.getComponents()) {
      String sectionName = anotherComponent.a;
      // Components with a null name keep their original factory untraced; every component still
      // goes into the result, in its original order.
      if (sectionName != null) {
        // Same component, but with its factory wrapped in a trace section.
        TracedComponent tracedFactory = new TracedComponent(sectionName, anotherComponent);
        anotherComponent = new b_2<>(sectionName, anotherComponent.b, anotherComponent.c, anotherComponent.d,
            anotherComponent.e, tracedFactory, anotherComponent.g);
      }

      components.add(anotherComponent);
    }

    return components;
  }
}
