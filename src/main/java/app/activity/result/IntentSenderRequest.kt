/*
 * Holds an IntentSender, an optional Intent and two flag ints, and flattens them into a Parcel.
 */
package app.activity.result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableCreator

class IntentSenderRequest(
    @JvmField val intentSender: IntentSender,
    @JvmField val intent: Intent?,
    val flagsMask: Int,
    val flagsValues: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields go out in a fixed order (sender, the possibly null Intent, mask, values), so
        // reading must consume them in the same sequence.
        dest.writeParcelable(intentSender, flags)
        dest.writeParcelable(intent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> = ParcelableCreator(4)
    }
}
