/*
 * Checks that MeasurementServiceProxy keeps data per app and answers queries from it: two apps set
 * the same user property, one registers a conditional property, both log level_up, and each query
 * must see only its own app's data.
 */
package app.measurement.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceProxyTest {
    @Test
    public void keepsWhatEachAppSetsAndAnswersFromIt() throws Exception {
        MeasurementServiceProxy proxy = new MeasurementServiceProxy(new MeasurementServiceStandIn());
        AppMetadata first = new AppMetadata("first.app");
        AppMetadata second = new AppMetadata("second.app");
        Bundle params = new Bundle();
        params.putString("level", "2");
        UserAttribute gold = new UserAttribute("tier", "gold", "app", 1L);
        ConditionalUserProperty winner = new ConditionalUserProperty("app", "winner", "yes", "level_up");

        proxy.setUserProperty(gold, first);
        proxy.setUserProperty(new UserAttribute("tier", "free", "app", 2L), second);
        proxy.clearConditionalUserProperty(winner, first);
        proxy.logEvent(new EventParcel("level_up", params, "app", 3L), first);
        proxy.logEvent(new EventParcel("level_up", params, "app", 4L), second);

        // first sees only its own tier, gold at time 1, not the free value second wrote later.
        assertEquals(List.of(gold), proxy.queryUserProperties(null, "tier", true, first));
        assertEquals("free", proxy.queryUserPropertiesByOrigin("second.app", "app", null, false).get(0).value());
        // The property handed to clearConditionalUserProperty is what the origin query returns for
        // first.app.
        assertEquals(List.of(winner), proxy.queryConditionalUserPropertiesByOrigin("first.app", "app", "winner"));
        List<TriggerEvent> triggered = proxy.queryTriggeredEvents(first, null);
        assertEquals("2", triggered.get(0).params().getString("level"));
        // first gets a trigger event carrying the logged params, level "2"; second, with no
        // conditional property, gets none.
        assertEquals(0, proxy.queryTriggeredEvents(second, null).size());
        assertNotNull(proxy.bundleToBytes(new EventParcel("e", params, "app", 5L), "first.app"));

        // No cached id until getAppInstanceId runs; afterwards the cache returns the same id.
        assertNull(proxy.getCachedAppInstanceId(first));
        assertEquals(proxy.getAppInstanceId(first).id(), proxy.getCachedAppInstanceId(first));
        AppMetadata unknown = new AppMetadata("unknown.app");
        // An app the proxy never saw gets null, not an empty result.
        assertNull(proxy.getAppInstanceId(unknown));
        assertNull(proxy.queryConditionalUserProperties(null, null, unknown));
    }
}
