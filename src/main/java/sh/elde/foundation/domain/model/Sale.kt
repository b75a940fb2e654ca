package sh.elde.foundation.domain.model

/** The sales list's sale: a sale row of the sales tab. */
typealias Sale = pro.elde.app.features.sales.SaleRow
