package pro.elde.app

import androidx.compose.ui.semantics.SemanticsProperties
import host.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsAndItsRootDraws() {
        Screen(MainActivity::class.java).use { screen ->
            screen.frame()
            // While the session loads, the root's gate shows its spinner.
            assertTrue(screen.nodes().any { SemanticsProperties.ProgressBarRangeInfo in it.config })
        }
    }
}
