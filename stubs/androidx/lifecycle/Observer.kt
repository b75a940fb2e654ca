// Stand-in: androidx.lifecycle.Observer, LiveData's observer interface (lifecycle-livedata-core is served only from
// Google's repository, not for the desktop JVM). The one member the code implements.
package androidx.lifecycle

fun interface Observer<T> {
    fun onChanged(value: T)
}
