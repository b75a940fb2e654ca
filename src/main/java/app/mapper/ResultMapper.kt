package app.mapper

import android.database.Cursor
import model.ResultHolder

/** Mapping function chosen by [variant]: 0 reads the value of a result, any other maps a cursor. */
class ResultMapper(@JvmField val variant: Int) : (Any?) -> Any? {
    /**
     * Any variant other than 0 takes the cursor branch, so an unknown variant never fails here but
     * casts the value to Cursor.
     */
    override fun invoke(value: Any?): Any? = when (variant) {
        0 -> (value as ResultHolder).value()
        else -> mapResult(value as Cursor)
    }

    companion object {
        @JvmField
        val DEFAULT = ResultMapper(0)
    }
}
