/*
 * Packs key/value pairs into an Android Bundle by picking the typed put call from each value's
 * runtime class. The branches are tried in order: null first, then scalars, Bundle, CharSequence
 * and Parcelable, then primitive arrays, then object arrays sorted by their declared component
 * class, then Serializable, and finally IBinder, Size and SizeF. A value that no branch accepts
 * throws IllegalArgumentException naming its class and key, so the caller gets either a filled
 * Bundle or an exception.
 */
package app.branches.ui

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF

import java.io.Serializable

/**
 * The Bundle is presized to the pair count, and a repeated key is simply put again, so its last
 * value wins.
 */
fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = Bundle(pairs.size).apply {
    for ((key, value) in pairs) {
        when (value) {
            null -> putString(key, null) // Any nullable type will suffice.

            // Scalars
            is Boolean -> putBoolean(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is Double -> putDouble(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Short -> putShort(key, value)

            // References
            is Bundle -> putBundle(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Parcelable -> putParcelable(key, value)

            // Scalar arrays
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is CharArray -> putCharArray(key, value)
            is DoubleArray -> putDoubleArray(key, value)
            is FloatArray -> putFloatArray(key, value)
            is IntArray -> putIntArray(key, value)
            is LongArray -> putLongArray(key, value)
            is ShortArray -> putShortArray(key, value)

            // Reference arrays
            is Array<*> -> {
                // The branch is chosen by the array's declared component class, not by its
                // elements: arrayOf("a") has component String and goes to putStringArray, while an
                // Array<Any> holding only strings falls to the else branch and throws.
                val componentType = value::class.java.componentType!!
                @Suppress("UNCHECKED_CAST") // Checked by reflection.
                when {
                    Parcelable::class.java.isAssignableFrom(componentType) -> {
                        putParcelableArray(key, value as Array<Parcelable>)
                    }
                    // String is tested before CharSequence because String is itself a CharSequence
                    // and would otherwise never reach putStringArray.
                    String::class.java.isAssignableFrom(componentType) -> {
                        putStringArray(key, value as Array<String>)
                    }
                    CharSequence::class.java.isAssignableFrom(componentType) -> {
                        putCharSequenceArray(key, value as Array<CharSequence>)
                    }
                    // Arrays of any other Serializable class, such as Array<Int> whose component
                    // is Integer, are stored whole with putSerializable.
                    Serializable::class.java.isAssignableFrom(componentType) -> {
                        putSerializable(key, value as Serializable)
                    }
                    else -> {
                        val valueType = componentType.canonicalName
                        throw IllegalArgumentException(
                            "Illegal value array type $valueType for key \"$key\"",
                        )
                    }
                }
            }

            // Last resort. Also we must check this after Array<*> as all arrays are serializable.
            is Serializable -> putSerializable(key, value)

            else -> {
                when (value) {
                    is IBinder -> {
                        putBinder(key, value)
                    }
                    is Size -> {
                        putSize(key, value)
                    }
                    is SizeF -> {
                        putSizeF(key, value)
                    }
                    else -> {
                        val valueType = value::class.java.canonicalName
                        throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
                    }
                }
            }
        }
    }
}
