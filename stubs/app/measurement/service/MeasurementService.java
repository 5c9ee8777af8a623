// Stand-in for Play services' measurement service interface: the calls MeasurementServiceProxy makes.
package app.measurement.service;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementService {
    void logEvent(EventParcel event, AppMetadata appData) throws RemoteException;

    void setUserProperty(UserAttribute attribute, AppMetadata appData) throws RemoteException;

    void activateApp(AppMetadata appData) throws RemoteException;

    void endSession(AppMetadata appData) throws RemoteException;

    byte[] bundleToBytes(EventParcel event, String appId) throws RemoteException;

    void sendTimedEvent(long timestamp, String eventName, String propName, String propValue) throws RemoteException;

    String getCachedAppInstanceId(AppMetadata appData) throws RemoteException;

    void clearConditionalUserProperty(ConditionalUserProperty property, AppMetadata appData) throws RemoteException;

    List<UserAttribute> queryUserProperties(String namespace, String condition, boolean includeInternal, AppMetadata appData) throws RemoteException;

    List<UserAttribute> queryUserPropertiesByOrigin(String origin, String namespace, String condition, boolean includeInternal) throws RemoteException;

    List<ConditionalUserProperty> queryConditionalUserProperties(String namespace, String condition, AppMetadata appData) throws RemoteException;

    List<ConditionalUserProperty> queryConditionalUserPropertiesByOrigin(String namespace, String origin, String condition) throws RemoteException;

    void pauseSession(AppMetadata appData) throws RemoteException;

    void setConsentSettings(Bundle consentData, AppMetadata appData) throws RemoteException;

    void initializeApp(AppMetadata appData) throws RemoteException;

    AppInstanceId getAppInstanceId(AppMetadata appData) throws RemoteException;

    List<TriggerEvent> queryTriggeredEvents(AppMetadata appData, Bundle bundle) throws RemoteException;
}
