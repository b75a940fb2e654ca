package screens

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.scan.CameraPermissionObserver

/** The scan tab's camera: whether the device has one, whether it may be used, and the permission request. */
internal class CameraState(
    private val grantedState: MutableState<Boolean>,
    val hasCamera: Boolean,
    val requestPermission: () -> Unit,
) {
    val granted: Boolean get() = grantedState.value
}

/**
 * The camera permission is read again on each resume (CameraPermissionObserver), so a grant made in
 * the system settings counts on return; requestPermission asks Android for it.
 */
@Composable
internal fun rememberCameraState(): CameraState {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val granted = remember {
        mutableStateOf(context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
    }
    val pending = remember { mutableStateOf(false) }
    val hasCamera = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        granted.value = it
        pending.value = false
    }
    DisposableEffect(lifecycleOwner) {
        val observer = CameraPermissionObserver(context.applicationContext, granted, pending)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    return remember(hasCamera, launcher) {
        CameraState(granted, hasCamera) {
            pending.value = true
            launcher.launch(Manifest.permission.CAMERA)
        }
    }
}
