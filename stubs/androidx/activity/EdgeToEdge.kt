// Stand-in: androidx.activity.enableEdgeToEdge (Google-only). Lets the content draw behind the
// system bars, as the real one does.
package androidx.activity

fun ComponentActivity.enableEdgeToEdge() {
    window.setDecorFitsSystemWindows(false)
}
