package choice

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * How a new staff member signs in (TeamContentLambda, kind 2, in its segmented row): "Kodla giriş" (a staff login
 * code, no account) or "Hesapla giriş" (their own account and an invite code). [enabled] is the form's.
 */
class LoginModeChoice(
    private val enabled: Boolean,
    private val codeLogin: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : (SingleChoiceSegmentedButtonRowScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: SingleChoiceSegmentedButtonRowScope, composer: Composer, changed: Int) = x0.compose(composer) {
        val codeLogin = codeLogin as MutableState<Boolean>
        listOf(true to "Kodla giri\u015f", false to "Hesapla giri\u015f").forEachIndexed { i, (mode, label) ->
            with(scope) {
                SegmentedButton(
                    selected = codeLogin.value == mode, onClick = { codeLogin.value = mode },
                    shape = SegmentedButtonDefaults.itemShape(i, 2), enabled = enabled,
                ) { Text(label) }
            }
        }
    }
}
