package app.tracking

/** Whether the app is in the foreground: set on the lifecycle's start and cleared on its stop (LifecycleDispatcher's kind 1). */
class ForegroundTracker {
    @Volatile
    var isStarted = false
}
