/*
 * Checks TracingComponentProcessor under Robolectric, whose ShadowTrace records which trace
 * sections are open and which have ended. A named component should come back with a factory that
 * runs inside a section of its name. An unnamed one should come back as the same object, in its
 * place. A throwing factory should pass its exception on and still close its section.
 */
package tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TracingComponentProcessorTest {
    private static Component<?> component(String name, ComponentFactory factory) {
        // Everything but the name and the factory is empty or zero, so the tests vary only those
        // two.
        return new Component<>(name, Set.of(), Set.of(), 0, 0, factory, Set.of());
    }

    @Test
    public void tracesNamedFactoriesAndKeepsUnnamedOnesInOrder() {
        Component<?> unnamed = component(null, container -> "plain");
        // The factory returns the innermost open section, so its result shows which section it ran
        // in.
        Component<?> named = component("db", container -> ShadowTrace.getCurrentSections().peek());

        List<Component<?>> result = new TracingComponentProcessor().processRegistrar(() -> List.of(named, unnamed));

        assertEquals("db", result.get(0).name);
        assertEquals("db", result.get(0).factory.create(null));
        assertSame(unnamed, result.get(1));
        assertEquals(2, result.size());
    }

    @Test
    public void endsTheSectionWhenTheFactoryThrows() {
        Component<?> failing = component("db", container -> {
            throw new IllegalStateException("no database");
        });

        Component<?> traced = new TracingComponentProcessor().processRegistrar(() -> List.of(failing)).get(0);

        assertThrows(IllegalStateException.class, () -> traced.factory.create(null));
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertEquals("db", ShadowTrace.getPreviousSections().peek());
    }
}
