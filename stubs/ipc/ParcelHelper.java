// Stand-in for Play services' parcel helper: a Parcelable travels as 0 (null) or 1 and its fields.
package ipc;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static ClassLoader classLoader = ParcelHelper.class.getClassLoader();

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
