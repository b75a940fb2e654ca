// Facade: the files' kotlinx.coroutines.android.HandlerContext (internal) is read through its public base
// HandlerDispatcher (LambdaDispatcher.kt: `import ... HandlerDispatcher as HandlerContext`); `handler` is the
// dispatcher's Handler (a private field of the real HandlerContext, read by reflection).
package app.dispatch

val kotlinx.coroutines.android.HandlerDispatcher.handler: android.os.Handler
    get() = javaClass.getDeclaredField("handler").let { it.isAccessible = true; it.get(this) as android.os.Handler }
