/*
 * Loads the legal list and the current user's name into Compose state with no loading flag or
 * error handling, so exceptions reach the caller.
 */
package app.auth

import accessories.dialogs.authOf
import androidx.compose.runtime.MutableState
import app.shop.SupabaseClients

class LegalListLoadFlow(
    val listState: MutableState<List<GoogleSignInHelper.LegalListItem?>>,
    val companyNameState: MutableState<String?>
) {
    suspend fun run() {
        listState.value = GoogleSignInHelper.fetchNames()
        // A missing user, a null name or a blank name is all stored as null.
        companyNameState.value = authOf(SupabaseClients.supabase).currentUser()?.name?.takeIf { !it.isBlank() }
    }
}
