package app.shop.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.shop.MemberRole

// A segmented choice's labels as the compiled-form rows hand them over (SegmentedChoiceLambda): content lambdas
// called with the composer and the flags.

/** A role's label ("Sahip", "Çalışan"); kind 16 is the role segment's. */
class ItemLabelContent(private val kind: Int, private val role: MemberRole) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = label(role.label, composer)
}

/** A plain label; kind 21 is the sign-in way's segment. */
class TextContent(private val text: String, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = label(text, composer)
}

@Suppress("UNCHECKED_CAST")
private fun label(text: String, composer: Any?) {
    val f: @Composable () -> Unit = { Text(text) }
    (f as (Composer, Int) -> Unit)(composer as Composer, 0)
}
