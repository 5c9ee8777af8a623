// Stand-in for Play services' app instance id Parcelable.
package app.measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

public record AppInstanceId(String id) implements Parcelable {
    public static final Creator<AppInstanceId> CREATOR = new Creator<>() {
        @Override
        public AppInstanceId createFromParcel(Parcel in) {
            return new AppInstanceId(in.readString());
        }

        @Override
        public AppInstanceId[] newArray(int size) {
            return new AppInstanceId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
    }
}
