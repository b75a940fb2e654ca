// Stand-in: androidx.activity.result.ActivityResultRegistryOwner (Google-only).
package androidx.activity.result

interface ActivityResultRegistryOwner {
    val activityResultRegistry: ActivityResultRegistry
}
