package pro.elde.app.features.reports

/** The branch scopes the reports offer, as Muhasebe's chips pick them: the shop's own (false) and all branches (true). */
val branchScopeOptions: List<Boolean> = listOf(false, true)
