// Stand-in for Play services' measurement event Parcelable.
package app.measurement.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public record EventParcel(String name, Bundle params, String origin, long timestamp) implements Parcelable {
    public static final Creator<EventParcel> CREATOR = new Creator<>() {
        @Override
        public EventParcel createFromParcel(Parcel in) {
            // Params travel as a bare Bundle; Play services wraps them in its own params
            // Parcelable.
            return new EventParcel(in.readString(), in.readBundle(ipc.ParcelHelper.classLoader), in.readString(), in.readLong());
        }

        @Override
        public EventParcel[] newArray(int size) {
            return new EventParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeBundle(params);
        out.writeString(origin);
        out.writeLong(timestamp);
    }
}
