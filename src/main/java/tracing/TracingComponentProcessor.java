/*
 * Rebuilds a registrar's component list, replacing each component that has a name with a copy
 * whose factory is a TracedComponent. Creating that copy calls the original factory inside a trace
 * section that carries the component's name. Components without a name are passed through
 * unchanged, and the list keeps the registrar's order.
 */
package tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public final class TracingComponentProcessor implements ComponentRegistrarProcessor {
  @Override
  public final List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
    List<Component<?>> components = new ArrayList<>();

    for (Component<?> component : registrar.getComponents()) {
      String sectionName = component.name;
      // A null name leaves nothing to label the section with, so such components stay untouched.
      if (sectionName != null) {
        // Same component, but with its factory wrapped in a trace section.
        TracedComponent tracedFactory = new TracedComponent(sectionName, component);
        // Every other field is copied from the original, so only the factory differs; the wrapper
        // still calls the original component's factory.
        component = new Component<>(sectionName, component.providedInterfaces, component.dependencies,
            component.instantiation, component.type, tracedFactory, component.publishedEvents);
      }

      components.add(component);
    }

    return components;
  }
}
