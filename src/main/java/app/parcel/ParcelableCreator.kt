/*
 * Rebuilds the activity-result parcelables, picking the reader by the kind given at construction.
 * Each branch must read fields in the exact order they were written, and a kind other than 3 or 4
 * throws.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import app.activity.result.ActivityResultValue
import app.activity.result.IntentSenderRequest

/** The CREATOR the two parcelable copies in app.activity.result name by kind: reads back what their writeToParcel wrote. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = when (kind) {
        3 -> {
            // In kind 3 the result code comes first, then an int flag where 0 means no Intent
            // follows and the value is built with a null Intent.
            val code = source.readInt()
            ActivityResultValue(if (source.readInt() == 0) null else Intent.CREATOR.createFromParcel(source), code)
        }
        4 -> IntentSenderRequest(
            source.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
            source.readParcelable<Intent>(Intent::class.java.classLoader),
            source.readInt(),
            source.readInt(),
        )
        else -> throw IllegalArgumentException("kind $kind")
    } as T

    /**
     * Returns an all-null array of the requested size.
     */
    override fun newArray(size: Int): Array<T?> = arrayOfNulls<Any>(size) as Array<T?>
}
