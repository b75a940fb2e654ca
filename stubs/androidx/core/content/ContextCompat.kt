// Stand-in: androidx.core.content.ContextCompat (Google-only); hands on to the platform Context.
package androidx.core.content

import android.content.Context
import android.os.Process
import java.util.concurrent.Executor

object ContextCompat {
    /**
     * Unlike the library's ContextCompat, POST_NOTIFICATIONS below API 33 is not answered from the
     * notifications-enabled setting.
     */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())

    @JvmStatic
    fun getMainExecutor(context: Context): Executor = context.mainExecutor
}
