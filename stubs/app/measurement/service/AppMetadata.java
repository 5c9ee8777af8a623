// Stand-in for Play services' measurement app metadata Parcelable: the app it speaks for.
package app.measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the package name, where Play services' app metadata carries many more fields.
 */
public record AppMetadata(String packageName) implements Parcelable {
    public static final Creator<AppMetadata> CREATOR = new Creator<>() {
        @Override
        public AppMetadata createFromParcel(Parcel in) {
            return new AppMetadata(in.readString());
        }

        @Override
        public AppMetadata[] newArray(int size) {
            return new AppMetadata[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(packageName);
    }
}
