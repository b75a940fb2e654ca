/*
 * Maps the current navigation route to the LabelSection shown and tells ShopViewModel to consume
 * the pending code for that route. Some routes only change the section and consume nothing.
 */
package app.loading

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.shop.IntakeUiState
import pro.elde.app.core.ShopViewModel

class SectionRouter(
    private val shopViewModel: ShopViewModel,
    private val route: State<String?>,
    private val section: MutableState<LabelSection>,
    private val shopHolder: State<IntakeUiState>,
) {
    suspend operator fun invoke() {
        val currentRoute = route.value
        // The prefix check runs before the exact match. For example, "network_sale:42" selects
        // NETWORK and returns, instead of reaching else and consuming a code under that full
        // route.
        if (currentRoute != null && currentRoute.startsWith("network_sale:")) {
            section.value = LabelSection.NETWORK
            return
        }
        when (route.value) {
            "stock" -> {
                section.value = LabelSection.STOCK
                shopViewModel.consumePendingCode("stock")
            }
            "sales" -> {
                section.value = LabelSection.SALES
                shopViewModel.consumePendingCode("sales")
            }
            "service" -> {
                // The section changes to SUMMARY and serviceRequested is set only when the loaded
                // shop has repair enabled. With no shop, or with repair off, the section stays as
                // it was, but the service code is still consumed.
                if (shopHolder.value.shop?.repairEnabled == true) {
                    section.value = LabelSection.SUMMARY
                    shopViewModel.serviceRequested.value = true
                }
                shopViewModel.consumePendingCode("service")
            }
            "network" -> {
                section.value = LabelSection.NETWORK
                shopViewModel.consumePendingCode("network")
            }
            "network_confirm" -> section.value = LabelSection.NETWORK
            "summary" -> {
                section.value = LabelSection.SUMMARY
                shopViewModel.consumePendingCode("summary")
            }
            "stock_counts" -> {
                section.value = LabelSection.STOCK
            }
            "deals" -> {
                section.value = LabelSection.NETWORK
            }
            "network_admin" -> {
                section.value = LabelSection.NETWORK
            }
            "guarantors" -> {
                section.value = LabelSection.NETWORK
            }
            null -> Unit
            else -> {
                // Other routes keep the current section and consume the code keyed by the route
                // string itself. The !! holds because null is matched above.
                shopViewModel.consumePendingCode(route.value!!)
            }
        }
    }
}
