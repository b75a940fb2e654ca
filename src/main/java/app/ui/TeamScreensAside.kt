// The first commit's invite rows of TeamScreens.kt's team sheet (showTeamSheet), moved here unchanged; out of the build:
// the sheet takes their first-commit twin, app/shop/ui3/InviteCardsContent.kt's InviteCardsItem (the title or "Kodla
// davet", a "Sahip" badge for owner invites, "Kod XXXX-XXXX · <detail>", "İptal" for owners), where these rows showed
// the raw code of an invite without a name.
package app.ui

            items(invites.value, key = { it.id }) { invite ->
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Falls back to the raw code when the invite has no display name.
                    Text(invite.displayName ?: invite.code, Modifier.weight(1f))
                    TextButton(onClick = {
                        launchTeamAction(scope, postgrest, shop, members, logins, invites, error, loaded) {
                            vm.revokeInvite(invite)
                        }
                    }) { Text("Geri \u00e7ek") }
                }
            }
