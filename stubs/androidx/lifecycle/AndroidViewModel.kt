// Stand-in: androidx.lifecycle.AndroidViewModel (Android-only, not in the desktop lifecycle): a
// ViewModel that knows the Application.
package androidx.lifecycle

import android.app.Application

open class AndroidViewModel(private val application: Application) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = application as T
}
