// The first commit's list body of SalesScreen (app/sales/ui/SalesScreens.kt), moved here unchanged; out of the build: the
// screen's LazyColumn takes its first-commit twin, the compiled SalesListContent (app/sales/ui/SalesListContent.kt), which
// also has the day groups, the load error with "Tekrar dene" and the "more" row.
package app.sales.ui

                item {
                    OutlinedTextField(
                        value = query,
                        onValueChange = { query = it },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        placeholder = { Text("Model, IMEI, müşteri ara") },
                        singleLine = true,
                    )
                }
                if (searching) {
                    if (searchDone && searchItems.isEmpty()) {
                        item { Text("Sonuç bulunamadı", modifier = Modifier.padding(16.dp)) }
                    }
                    salesItemsList(
                        searchItems,
                        { sale, _ -> selectedSale = sale },
                        { selectedProductSale = it },
                        { selectedSale = it },
                    )
                } else {
                    item {
                        DateRangeCard(
                            salesState.preset,
                            salesState.range,
                            { launchUpdate(scope, store, shopId, it) },
                            { pickingRange = true },
                        )
                    }
                    salesState.summary?.let { summary ->
                        item { SummarySection(summary, isOwner) }
                    }
                    salesItemsList(
                        items,
                        { sale, _ -> selectedSale = sale },
                        { selectedProductSale = it },
                        { selectedSale = it },
                    )
                }
