package app.branches.ui

import androidx.compose.runtime.Composer

/**
 * The account screen's subsection heading as its compiled lambdas call it (app/account/ui/IndexedActionLambda.java,
 * beside ShopSections.BodyNote): the tree's section title, [app.ui.SectionTitle].
 */
object ShopSubsections {
    @JvmStatic
    fun SubsectionTitle(text: String, composer: Composer, changed: Int) = x0.compose(composer) { app.ui.SectionTitle(text) }
}
