// The first commit's lines of GuaranteeScreensKt.kt (showGuarantorSheet's open requests and purchases, each drawn by
// showDealRow) that the deal list's twin took the place of, moved here unchanged; out of the build: the running sheet draws
// them through the first commit's DealListContent2 in its incoming folder (DealListInline), and its history through
// showDealRow (DealListItemContent).
package app.shop.ui2

        for (row in incomingRequests) {
            TextButton(onClick = { selected = row }) { showDealRow(row) }
        }
        for (row in purchases) {
            showDealRow(row)
        }
