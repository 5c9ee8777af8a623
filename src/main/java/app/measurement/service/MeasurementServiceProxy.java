/*
 * Acts as the client side of a Binder interface for a measurement service, turning each method
 * call into one transaction on the wrapped binder. Each method gets a data parcel from the base
 * class, writes its arguments in a fixed order, and sends them under a numeric code that is
 * distinct for every method. Methods returning void send without reading a reply. The others read
 * their result from the reply parcel and recycle it before returning. The argument order and codes
 * must match what the remote implementation reads, or the service will misparse the call.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import ipc.ParcelHelper;
import ipc.RemoteProxyBase;

/**
 * The class declares no fields of its own; its only state is the binder and descriptor handed to
 * the base class.
 */
public final class MeasurementServiceProxy extends RemoteProxyBase implements MeasurementService {
	public MeasurementServiceProxy(IBinder iBinder) {
		// The descriptor is fixed for every proxy and is passed to the base class along with the
		// binder.
		super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
	}

	@Override
	public final List<ConditionalUserProperty> queryConditionalUserProperties(String namespace, String condition, AppMetadata appData) throws RemoteException {
		android.os.Parcel p = obtainData();
		p.writeString(namespace);
		p.writeString(condition);
		ParcelHelper.writeParcelable(p, appData);
		// Code 16 selects this operation on the remote side, which reads namespace, condition and
		// then metadata in exactly this order.
		Parcel r = transactForReply(16, p);
		// The list is read before recycle because a recycled parcel's contents can no longer be
		// relied on. createTypedArrayList returns null if the service wrote a null list, so
		// callers may get null rather than an empty list.
		List<ConditionalUserProperty> list = r.createTypedArrayList(ConditionalUserProperty.CREATOR);
		r.recycle();
		return list;
	}

	@Override
	public final void sendTimedEvent(long timestamp, String eventName, String propName, String propValue) throws RemoteException {
		android.os.Parcel p = obtainData();
		p.writeLong(timestamp);
		p.writeString(eventName);
		p.writeString(propName);
		p.writeString(propValue);
		// The call sends no reply data back, so there is nothing here to read or recycle.
		transactNoResult(10, p);
	}

	@Override
	public final List<ConditionalUserProperty> queryConditionalUserPropertiesByOrigin(String namespace, String origin, String condition) throws RemoteException {
		android.os.Parcel p = obtainData();
		p.writeString(namespace);
		p.writeString(origin);
		p.writeString(condition);
		Parcel r = transactForReply(17, p);
		List<ConditionalUserProperty> list = r.createTypedArrayList(ConditionalUserProperty.CREATOR);
		r.recycle();
		return list;
	}

	@Override
	public final void initializeApp(AppMetadata appData) throws RemoteException {
		android.os.Parcel p = obtainData();
		ParcelHelper.writeParcelable(p, appData);
		transactNoResult(20, p);
	}

	@Override
	public final List<UserAttribute> queryUserProperties(String namespace, String condition, boolean includeInternal, AppMetadata appData) throws RemoteException {
		android.os.Parcel p = obtainData();
		p.writeString(namespace);
		p.writeString(condition);
		// Booleans travel as an int: includeInternal=true writes 1 and false writes 0.
		p.writeInt(includeInternal ? 1 : 0);
		ParcelHelper.writeParcelable(p, appData);
		Parcel r = transactForReply(14, p);
		List<UserAttribute> list = r.createTypedArrayList(UserAttribute.CREATOR);
		r.recycle();
		return list;
	}

	@Override
	public final AppInstanceId getAppInstanceId(AppMetadata appData) throws RemoteException {
		android.os.Parcel p = obtainData();
		ParcelHelper.writeParcelable(p, appData);
		Parcel r = transactForReply(21, p);
		// The result object is built from the reply before recycle, so it stays usable after the
		// parcel is released.
		AppInstanceId id = ParcelHelper.readParcelable(r, AppInstanceId.CREATOR);
		r.recycle();
		return id;
	}

	@Override
	public final void endSession(AppMetadata appData) throws RemoteException {
		android.os.Parcel p = obtainData();
		ParcelHelper.writeParcelable(p, appData);
		transactNoResult(6, p);
	}

	@Override
	public final void setUserProperty(UserAttribute attribute, AppMetadata appData) throws RemoteException {
		android.os.Parcel p = obtainData();
		ParcelHelper.writeParcelable(p, attribute);
		ParcelHelper.writeParcelable(p, appData);
		transactNoResult(2, p);
	}

	@Override
	public final byte[] bundleToBytes(EventParcel event, String appId) throws RemoteException {
		android.os.Parcel p = obtainData();
		ParcelHelper.writeParcelable(p, event);
		p.writeString(appId);
		Parcel r = transactForReply(9, p);
		// createByteArray returns null when the service wrote a null array, so callers must allow
		// for a null result.
		byte[] bytes = r.createByteArray();
		r.recycle();
		return bytes;
	}

	@Override
	public final String getCachedAppInstanceId(AppMetadata appData) throws RemoteException {
		android.os.Parcel p = obtainData();
		ParcelHelper.writeParcelable(p, appData);
		Parcel r = transactForReply(11, p);
		// readString returns null if the service wrote a null string.
		String appInstanceId = r.readString();
		r.recycle();
		return appInstanceId;
	}

	@Override
	public final List<UserAttribute> queryUserPropertiesByOrigin(String origin, String namespace, String condition, boolean includeInternal) throws RemoteException {
		android.os.Parcel p = obtainData();
		// Origin comes first here, while queryUserProperties writes namespace first. The separate
		// codes, 15 and 14, keep the two layouts apart on the service side.
		p.writeString(origin);
		p.writeString(namespace);
		p.writeString(condition);
		p.writeInt(includeInternal ? 1 : 0);
		Parcel r = transactForReply(15, p);
		List<UserAttribute> list = r.createTypedArrayList(UserAttribute.CREATOR);
		r.recycle();
		return list;
	}

	@Override
	public final void activateApp(AppMetadata appData) throws RemoteException {
		android.os.Parcel p = obtainData();
		ParcelHelper.writeParcelable(p, appData);
		transactNoResult(4, p);
	}

	@Override
	public final void setConsentSettings(Bundle consentData, AppMetadata appData) throws RemoteException {
		android.os.Parcel p = obtainData();
		// The consent bundle is written before the metadata, the opposite order to
		// queryTriggeredEvents.
		ParcelHelper.writeParcelable(p, consentData);
		ParcelHelper.writeParcelable(p, appData);
		transactNoResult(19, p);
	}

	@Override
	public final void logEvent(EventParcel event, AppMetadata appData) throws RemoteException {
		android.os.Parcel p = obtainData();
		ParcelHelper.writeParcelable(p, event);
		ParcelHelper.writeParcelable(p, appData);
		transactNoResult(1, p);
	}

	@Override
	public final void pauseSession(AppMetadata appData) throws RemoteException {
		android.os.Parcel p = obtainData();
		ParcelHelper.writeParcelable(p, appData);
		transactNoResult(18, p);
	}

	@Override
	public final List<TriggerEvent> queryTriggeredEvents(AppMetadata appData, Bundle bundle) throws RemoteException {
		android.os.Parcel p = obtainData();
		// Metadata precedes the bundle here, the reverse of setConsentSettings. Swapping the order
		// would shift every field the service reads.
		ParcelHelper.writeParcelable(p, appData);
		ParcelHelper.writeParcelable(p, bundle);
		Parcel r = transactForReply(24, p);
		List<TriggerEvent> list = r.createTypedArrayList(TriggerEvent.CREATOR);
		r.recycle();
		return list;
	}

	@Override
	public final void clearConditionalUserProperty(ConditionalUserProperty property, AppMetadata appData) throws RemoteException {
		android.os.Parcel p = obtainData();
		// The property is written ahead of the metadata, matching the attribute-then-metadata
		// layout used by setUserProperty.
		ParcelHelper.writeParcelable(p, property);
		ParcelHelper.writeParcelable(p, appData);
		transactNoResult(12, p);
	}
}
