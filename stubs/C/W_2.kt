// Stand-in: C.W_2 is CameraX's ImageOutputConfig (Google-only) under a short name:
// n = OPTION_TARGET_RESOLUTION, y = validateConfig.
package C

interface W_2 {
    val bundle: j0_2

    companion object {
        @JvmField
        val n: Any = "camerax.core.imageOutput.targetResolution"

        @JvmStatic
        fun y(config: W_2) {
            require(config.bundle.options[n] == null || config.bundle.options[n] is android.util.Size) { "Invalid target resolution" }
        }
    }
}
