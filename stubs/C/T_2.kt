// Stand-in: C.T_2 is CameraX's ImageAnalysisConfig (Google-only) under a short name;
// O = OPTION_BACKPRESSURE_STRATEGY.
package C

class T_2(override val bundle: j0_2) : W_2 {
    companion object {
        @JvmField
        val O: Any = "camerax.core.imageAnalysis.backpressureStrategy"
    }
}
