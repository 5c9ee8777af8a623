/*
 * Wraps a Firebase component's factory so that creating the component is recorded as a named
 * section in Android system traces.
 */
package tracing;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

// Runs the wrapped component's factory inside a trace section named after the component.
public final class TracedComponent implements ComponentFactory {
  public final String sectionName;
  public final Component<?> component;

  public TracedComponent(String name, Component<?> component) {
    this.sectionName = name;
    this.component = component;
  }

  @Override
  public final Object create(ComponentContainer container) {
    try {
      // Pairs with endSection in finally, so the section is closed on this thread even when the
      // wrapped factory throws.
      Trace.beginSection(sectionName);

      return component.factory.create(container);
    } finally {
      Trace.endSection();
    }
  }
}
