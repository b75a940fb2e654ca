// Stand-in: androidx.activity.OnBackPressedDispatcherOwner (Google-only).
package androidx.activity

import androidx.lifecycle.LifecycleOwner

interface OnBackPressedDispatcherOwner : LifecycleOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
