package app.common

import pro.elde.app.core.CatalogModel

/** The model list's item key (app/count/ui/CatalogListContent.kt kind 0): a catalog model's id. [kind] is R8's case number. */
class ModelKeySelector(val kind: Int) : (Any?) -> Any {
    override fun invoke(model: Any?): Any = (model as CatalogModel).id
}
