/*
 * Carries an activity's result code and optional Intent through a Parcel, and prints the code by
 * name when it is RESULT_OK or RESULT_CANCELED.
 */
package app.activity.result

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelableCreator

class ActivityResultValue(
    @get:JvmName("getData") val data: Intent?,
    @get:JvmName("getResultCode") val resultCode: Int,
) : Parcelable {

    override fun toString(): String = "ActivityResult{" + "resultCode=" + when (resultCode) {
        android.app.Activity.RESULT_OK -> "RESULT_OK"
        android.app.Activity.RESULT_CANCELED -> "RESULT_CANCELED"
        else -> "$resultCode"
    } + ", data=" + data + '}'

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // Writes the result code, then a 1/0 flag for whether an Intent follows, then the Intent
        // only if present; reading must follow this same order.
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResultValue> = ParcelableCreator(3)
    }
}
