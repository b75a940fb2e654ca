// Stand-in: f.a_2 is androidx.activity's merged ActivityResultContracts class (Google-only) under
// a short name; kind picks the contract: 1 GetContent, 3 RequestPermission, 6 TakePicture (the
// kinds the files use), each handing on to the real-named contract. The input is left open
// (Any?), as the merged class takes any contract's input.
package f

import android.content.Context
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class a_2<O>(val kind: Int) : ActivityResultContract<Any?, O>() {
    @Suppress("UNCHECKED_CAST")
    private val contract = when (kind) {
        1 -> ActivityResultContracts.GetContent()
        3 -> ActivityResultContracts.RequestPermission()
        6 -> ActivityResultContracts.TakePicture()
        else -> throw IllegalArgumentException("contract kind $kind")
    } as ActivityResultContract<Any?, O>

    override fun createIntent(context: Context, input: Any?) = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: Any?) = contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: android.content.Intent?): O = contract.parseResult(resultCode, intent)
}
