// Name: Y3.w7_2 is androidx.core.content.ContextCompat under a short name (b = checkSelfPermission,
// c = getMainExecutor); hands on to the stand-in.
package Y3

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

object w7_2 {
    @JvmStatic
    fun b(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic
    fun c(context: Context): Executor = ContextCompat.getMainExecutor(context)
}
