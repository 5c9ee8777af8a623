// Stand-in for Play services' conditional user property Parcelable: a user property and the event that triggers it.
package app.measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Four strings only; Play services' version also holds timestamps, timeouts and the events it
 * fires.
 */
public record ConditionalUserProperty(String origin, String name, String value, String triggerEventName) implements Parcelable {
    public static final Creator<ConditionalUserProperty> CREATOR = new Creator<>() {
        @Override
        public ConditionalUserProperty createFromParcel(Parcel in) {
            return new ConditionalUserProperty(in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public ConditionalUserProperty[] newArray(int size) {
            return new ConditionalUserProperty[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(origin);
        out.writeString(name);
        out.writeString(value);
        out.writeString(triggerEventName);
    }
}
