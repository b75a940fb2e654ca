/*
 * Draws the staff-code step inside a column. Until a code exists it shows a name field and a
 * create button; afterwards it shows only the code row. The MutableState fields are shared with
 * LookupShopCode, which the button launches on the held coroutine scope with working, name, code
 * and error. This composable only reads them back when it recomposes. The states are typed with a
 * star and cast where they are used, so each must really hold the type named at its cast.
 */
package staff

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.shop.ui3.LookupShopCode
import app.shop.ui3.ShopLabelContent
import app.ui.shopCodeRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Shop

/**
 * A staff login code (TeamContentLambda, kind 2, "Kodla giriş"): the staff member's name and "Kod Oluştur"
 * ([LookupShopCode], create_staff_code); then the code, shown once, to share.
 */
class StaffCodeContent(
    private val scope: CoroutineScope,
    private val shop: Shop,
    private val code: MutableState<*>,
    private val working: MutableState<*>,
    private val name: MutableState<*>,
    private val error: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * The casts from MutableState<*> are unchecked, so a wrong element type fails only later, when
     * the value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = x0.compose(composer) {
        val name = name as MutableState<String>
        val working = working as MutableState<Boolean>
        // This cast on the value itself is checked: a non-string code throws here.
        val current = code.value as String?
        if (current != null) {
            // Once code is set, the form is replaced by the code row, and nothing in this class
            // sets code back to null.
            shopCodeRow(current, name.value, shop.name)
        } else {
            // The field is disabled while working is true, so the name cannot change during a
            // request.
            OutlinedTextField(
                name.value, { name.value = it }, Modifier.fillMaxWidth(), label = { Text("Ad") },
                placeholder = x0.content(ShopLabelContent.namePlaceholder), singleLine = true, enabled = !working.value,
            )
            // The button needs a name with at least one non-space character, so "  " keeps it
            // disabled.
            Button(
                onClick = {
                    this@StaffCodeContent.scope.launch {
                        // The outer scope field is qualified because invoke's own ColumnScope
                        // parameter shadows it. Each tap launches one coroutine.
                        LookupShopCode(shop, working, name, code as MutableState<String?>, error as MutableState<String?>)
                    }
                },
                enabled = !working.value && name.value.isNotBlank(), modifier = Modifier.fillMaxWidth(),
            ) { Text("Kod Olu\u015ftur") }
        }
    }
}
