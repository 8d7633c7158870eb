/*
 * A Parcelable carrier of a checkout's purpose and its accepted methods, so they can reach the
 * checkout screen through an intent. Both fields go through Java serialization, so the purpose and
 * every list element must be Serializable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** What a checkout is opened with, passed to the checkout screen as its "extra_configuration". */
public final class CheckoutConfiguration implements Parcelable {
    public final Purpose purpose;
    // The payment methods the checkout accepts; card types among them.
    public final List rawMethods;

    public CheckoutConfiguration(Purpose purpose, List rawMethods) {
        this.purpose = purpose;
        this.rawMethods = rawMethods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(purpose);
        // The list is copied into an ArrayList, which is itself Serializable, whatever List type
        // was passed in. A null rawMethods makes the ArrayList constructor throw.
        dest.writeSerializable(new ArrayList(rawMethods));
    }

    public static final Creator<CheckoutConfiguration> CREATOR = new Creator<CheckoutConfiguration>() {
        @Override
        public CheckoutConfiguration createFromParcel(Parcel source) {
            // Fields are read back in the order they were written, purpose first, and the list
            // comes back as an ArrayList whatever its original type.
            return new CheckoutConfiguration((Purpose) source.readSerializable(), (List) source.readSerializable());
        }

        @Override
        public CheckoutConfiguration[] newArray(int size) {
            return new CheckoutConfiguration[size];
        }
    };
}
