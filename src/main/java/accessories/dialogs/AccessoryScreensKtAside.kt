// The first commit's other branches' phone hits of AccessoryScreensKt.kt (in the build), moved here unchanged; out of the
// build: app/branches/ui/BranchHitViews.kt is out (pro.elde.app.features.common.BranchHit, searchBranchHits declared
// nowhere). The first line stood before the list, the second among AccessoryListRow's arguments (the built AccessoryListRow
// has no such parameter).
package accessories.dialogs

    val phoneBranchHits = BranchHitViews.searchBranches(shopViewModel, query)
            phoneBranchHits,
