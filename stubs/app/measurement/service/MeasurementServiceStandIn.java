// Stand-in for Play services' measurement service (the remote side of MeasurementServiceProxy), run in-process.
package app.measurement.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ipc.ParcelHelper;

/**
 * Reads each call in the proxy's order and keeps what it is sent per app id. The queries answer
 * null for an app that has sent nothing; the calls without AppMetadata name the app in their first
 * string. Conditional user properties reach the service only through transaction 12, so it keeps them.
 */
public final class MeasurementServiceStandIn extends Binder {
    static final String DESCRIPTOR = "com.google.android.gms.measurement.internal.IMeasurementService";

    /** What one app has sent. */
    private static final class App {
        final List<EventParcel> events = new ArrayList<>();
        final Map<String, UserAttribute> userProperties = new LinkedHashMap<>();
        final Map<String, ConditionalUserProperty> conditional = new LinkedHashMap<>();
        Bundle consent;
        String session;
        String instanceId;
    }

    /**
     * Everything lives in this map for the life of the object; unlike Play services, nothing is
     * stored on disk or uploaded.
     */
    private final Map<String, App> apps = new HashMap<>();
    /** Timed events name no app, so they are kept for the whole service. */
    private final List<EventParcel> timedEvents = new ArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        data.enforceInterface(DESCRIPTOR);
        switch (code) {
            case 1: {
                EventParcel event = ParcelHelper.readParcelable(data, EventParcel.CREATOR);
                app(data).events.add(event);
                break;
            }
            case 2: {
                UserAttribute attribute = ParcelHelper.readParcelable(data, UserAttribute.CREATOR);
                app(data).userProperties.put(attribute.name(), attribute);
                break;
            }
            case 4:
                app(data).session = "active";
                break;
            case 6:
                app(data).session = "ended";
                break;
            case 18:
                app(data).session = "paused";
                break;
            case 20:
                app(data);
                break;
            case 9: {
                EventParcel event = ParcelHelper.readParcelable(data, EventParcel.CREATOR);
                byte[] bytes = null;
                if (apps.containsKey(data.readString())) {
                    Parcel bundle = Parcel.obtain();
                    bundle.writeBundle(event.params());
                    bytes = bundle.marshall();
                    bundle.recycle();
                }
                reply.writeNoException();
                reply.writeByteArray(bytes);
                return true;
            }
            case 10: {
                long timestamp = data.readLong();
                String name = data.readString();
                Bundle params = new Bundle();
                params.putString(data.readString(), data.readString());
                timedEvents.add(new EventParcel(name, params, null, timestamp));
                break;
            }
            case 11: {
                App app = known(data);
                reply.writeNoException();
                reply.writeString(app == null ? null : app.instanceId);
                return true;
            }
            case 12: {
                ConditionalUserProperty property = ParcelHelper.readParcelable(data, ConditionalUserProperty.CREATOR);
                app(data).conditional.put(property.name(), property);
                break;
            }
            case 14: {
                String origin = data.readString();
                String name = data.readString();
                boolean internal = data.readInt() != 0;
                reply.writeNoException();
                reply.writeTypedList(userProperties(known(data), origin, name, internal));
                return true;
            }
            case 15: {
                App app = apps.get(data.readString());
                String origin = data.readString();
                String name = data.readString();
                boolean internal = data.readInt() != 0;
                reply.writeNoException();
                reply.writeTypedList(userProperties(app, origin, name, internal));
                return true;
            }
            case 16: {
                String origin = data.readString();
                String name = data.readString();
                reply.writeNoException();
                reply.writeTypedList(conditional(known(data), origin, name));
                return true;
            }
            case 17: {
                App app = apps.get(data.readString());
                String origin = data.readString();
                String name = data.readString();
                reply.writeNoException();
                reply.writeTypedList(conditional(app, origin, name));
                return true;
            }
            case 19: {
                Bundle consent = ParcelHelper.readParcelable(data, Bundle.CREATOR);
                app(data).consent = consent;
                break;
            }
            case 21: {
                App app = known(data);
                reply.writeNoException();
                if (app != null && app.instanceId == null) {
                    // Made at random on first request and lost with this object, while Play
                    // services keeps an app's instance id across restarts.
                    app.instanceId = UUID.randomUUID().toString();
                }
                ParcelHelper.writeParcelable(reply, app == null ? null : new AppInstanceId(app.instanceId));
                return true;
            }
            case 24: {
                App app = known(data);
                ParcelHelper.readParcelable(data, Bundle.CREATOR); // options: none needed here
                reply.writeNoException();
                reply.writeTypedList(app == null ? null : triggered(app));
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
        }
        reply.writeNoException();
        return true;
    }

    /** The record of the app that the next AppMetadata names, made on its first call. */
    private App app(Parcel data) {
        return apps.computeIfAbsent(ParcelHelper.readParcelable(data, AppMetadata.CREATOR).packageName(), id -> new App());
    }

    /** The record of the app that the next AppMetadata names, or null if it has sent nothing. */
    private App known(Parcel data) {
        return apps.get(ParcelHelper.readParcelable(data, AppMetadata.CREATOR).packageName());
    }

    /** Internal user properties are those whose name starts with "_". */
    private static List<UserAttribute> userProperties(App app, String origin, String name, boolean internal) {
        if (app == null) return null;
        List<UserAttribute> found = new ArrayList<>();
        for (UserAttribute attribute : app.userProperties.values()) {
            if (matches(origin, attribute.origin()) && matches(name, attribute.name())
                    && (internal || !attribute.name().startsWith("_"))) {
                found.add(attribute);
            }
        }
        return found;
    }

    private static List<ConditionalUserProperty> conditional(App app, String origin, String name) {
        if (app == null) return null;
        List<ConditionalUserProperty> found = new ArrayList<>();
        for (ConditionalUserProperty property : app.conditional.values()) {
            if (matches(origin, property.origin()) && matches(name, property.name())) found.add(property);
        }
        return found;
    }

    /** The app's logged events that are the trigger of one of its conditional user properties. */
    private static List<TriggerEvent> triggered(App app) {
        List<TriggerEvent> found = new ArrayList<>();
        for (EventParcel event : app.events) {
            for (ConditionalUserProperty property : app.conditional.values()) {
                if (event.name().equals(property.triggerEventName())) {
                    found.add(new TriggerEvent(event.name(), event.params()));
                    break;
                }
            }
        }
        return found;
    }

    /** A null filter matches everything. */
    private static boolean matches(String filter, String value) {
        return filter == null || filter.equals(value);
    }
}
