package tracing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import s9.b_2;
import s9.e;

@RunWith(RobolectricTestRunner.class)
public class TracingComponentProcessorTest {
    private static b_2<?> component(String name, e factory) {
        return new b_2<>(name, Set.of(), Set.of(), 0, 0, factory, Set.of());
    }

    @Test
    public void tracesNamedFactoriesAndKeepsUnnamedOnesInOrder() {
        b_2<?> unnamed = component(null, container -> "plain");
        b_2<?> named = component("db", container -> ShadowTrace.getCurrentSections().peek());

        List<b_2<?>> result = new TracingComponentProcessor().a(() -> List.of(named, unnamed));

        assertEquals("db", result.get(0).a);
        assertEquals("db", result.get(0).f.a(null));
        assertSame(unnamed, result.get(1));
        assertEquals(2, result.size());
    }

    @Test
    public void endsTheSectionWhenTheFactoryThrows() {
        b_2<?> failing = component("db", container -> {
            throw new IllegalStateException("no database");
        });

        b_2<?> traced = new TracingComponentProcessor().a(() -> List.of(failing)).get(0);

        assertThrows(IllegalStateException.class, () -> traced.f.a(null));
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        assertEquals("db", ShadowTrace.getPreviousSections().peek());
    }
}
