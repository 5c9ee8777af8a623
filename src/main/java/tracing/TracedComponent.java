package tracing;

import android.os.Trace;

import s9.b_2;
import s9.c_2;
import s9.e;

// Runs the wrapped component's factory inside a trace section named after the component.
public final class TracedComponent implements e {
  public final String sectionName;
  public final b_2<?> component;

  public TracedComponent(String name, b_2<?> component) {
    this.sectionName = name;
    this.component = component;
  }

  @Override
  public final Object a(c_2 container) {
    String sectionName = this.sectionName;
    b_2<?> destination = this.component;

    // The finally block ends the section even when the factory throws, so begin and end stay
    // paired on this thread.
    try {
      Trace.beginSection(sectionName);

      return destination.f.a(container);
    } finally {
      Trace.endSection();
    }
  }
}
