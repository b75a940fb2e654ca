// Stand-in: androidx.activity.result.ActivityResultRegistry (Google-only), the activity's kind.
// A launch starts the contract's Intent through the Activity (or asks it for permissions), as
// Android does; the answer comes back through dispatchResult from the activity's
// onActivityResult / onRequestPermissionsResult (under Robolectric: the test, via the shadow).
package androidx.activity.result

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions

class ActivityResultRegistry(private val activity: Activity) {
    private class Entry(val contract: ActivityResultContract<*, *>, val callback: (Any?) -> Unit)

    private val keys = HashMap<String, Int>()
    private val entries = HashMap<Int, Entry>()
    private var nextCode = 0x10000

    fun <I, O> register(key: String, contract: ActivityResultContract<I, O>, callback: (O) -> Unit): ActivityResultLauncher<I> {
        val code = keys.getOrPut(key) { nextCode++ }
        @Suppress("UNCHECKED_CAST")
        entries[code] = Entry(contract, callback as (Any?) -> Unit)
        return object : ActivityResultLauncher<I>() {
            override fun launch(input: I) {
                val sync = contract.getSynchronousResult(activity, input)
                if (sync != null) {
                    activity.runOnUiThread { entries[code]?.callback?.invoke(sync.value) }
                    return
                }
                val intent = contract.createIntent(activity, input)
                if (intent.action == RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS) {
                    activity.requestPermissions(intent.getStringArrayExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS)!!, code)
                } else {
                    activity.startActivityForResult(intent, code)
                }
            }
            override fun unregister() {
                keys.remove(key)
                entries.remove(code)
            }
        }
    }

    /** True when the request code belongs to a launcher of this registry. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val entry = entries[requestCode] ?: return false
        entry.callback(entry.contract.parseResult(resultCode, data))
        return true
    }

    fun dispatchPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean =
        dispatchResult(
            requestCode, Activity.RESULT_OK,
            Intent(RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
                .putExtra(RequestMultiplePermissions.EXTRA_PERMISSIONS, permissions)
                .putExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, grantResults),
        )
}
