/*
 * Handles two results, both written to the shared valueState and flagState. The Boolean overload
 * records a camera permission answer and sets flagState to true only when a denial comes with no
 * rationale to show. It finds the Activity by unwrapping the context chain. The SortOption
 * overload stores the chosen option, sets flagState to true and saves the option's key in the
 * "elde" preferences.
 */
package app.shop.ui2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import java.lang.reflect.InvocationTargetException

class CameraPermissionHandler(
  private val context: Context,
  private val valueState: MutableState<Any?>,
  private val flagState: MutableState<Boolean>,
) {
  operator fun invoke(
    state: Boolean,
  ) {
    valueState.value = state
    // When permission was granted, flagState is cleared and the Activity lookup is skipped.
    if (state) {
      flagState.value = false
      return
    }
    // Unwrap the context until an Activity is reached.
    var current: Context = context
    var activity: Activity? = null
    // If no Activity is in the chain, for example with an application context, activity stays null
    // and flagState ends false.
    while (current is ContextWrapper) {
      if (current is Activity) {
        activity = current
        break
      }
      current = current.baseContext
    }
    // True when the camera permission was denied and no rationale would be shown.
    var permanentlyDenied = false
    if (activity != null) {
      val sdk = Build.VERSION.SDK_INT
      val showRationale =
        if (sdk < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.CAMERA")) {
          false
        } else if (sdk >= 32) {
          activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")
        } else if (sdk == 31) {
          // On API 31 the check is made through PackageManager by reflection.
          try {
            val packageManager = activity.application.packageManager
            PackageManager::class.java
              .getMethod("shouldShowRequestPermissionRationale", String::class.java)
              .invoke(packageManager, "android.permission.CAMERA") as Boolean
          } catch (e: NoSuchMethodException) {
            // If the reflective call fails in any of these three ways, the check falls back to the
            // Activity's own rationale method.
            activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")
          } catch (e: InvocationTargetException) {
            activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")
          } catch (e: IllegalAccessException) {
            activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")
          }
        } else {
          activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")
        }
      // A denial with no rationale is the only path that sets flagState to true.
      if (!showRationale) {
        permanentlyDenied = true
      }
    }
    flagState.value = permanentlyDenied
  }

  operator fun invoke(
    value: SortOption,
  ) {
    valueState.value = value
    flagState.value = true
    // Mode 0 is MODE_PRIVATE; apply() writes in the background, so the saved key may not be on
    // disk yet when this returns.
    context.applicationContext.getSharedPreferences("elde", 0).edit().putString("net.sort", value.key).apply()
  }
}
