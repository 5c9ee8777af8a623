// Stand-in for Play services' triggered event Parcelable.
package app.measurement.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public record TriggerEvent(String name, Bundle params) implements Parcelable {
    public static final Creator<TriggerEvent> CREATOR = new Creator<>() {
        @Override
        public TriggerEvent createFromParcel(Parcel in) {
            return new TriggerEvent(in.readString(), in.readBundle(ipc.ParcelHelper.classLoader));
        }

        @Override
        public TriggerEvent[] newArray(int size) {
            return new TriggerEvent[size];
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
    }
}
