// Stand-in for Play services' measurement user property Parcelable.
package app.measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The value is only a string; Play services' version may also hold a number.
 */
public record UserAttribute(String name, String value, String origin, long timestamp) implements Parcelable {
    public static final Creator<UserAttribute> CREATOR = new Creator<>() {
        @Override
        public UserAttribute createFromParcel(Parcel in) {
            return new UserAttribute(in.readString(), in.readString(), in.readString(), in.readLong());
        }

        @Override
        public UserAttribute[] newArray(int size) {
            return new UserAttribute[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(value);
        out.writeString(origin);
        out.writeLong(timestamp);
    }
}
