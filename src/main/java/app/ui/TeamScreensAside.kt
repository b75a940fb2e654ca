// The first commit's lines of TeamScreens.kt that their first-commit twins took the place of, moved here unchanged; out
// of the build. The team sheet's invite rows (showTeamSheet): the sheet takes app/shop/ui3/InviteCardsContent.kt's
// InviteCardsItem (the title or "Kodla davet", a "Sahip" badge for owner invites, "Kod XXXX-XXXX · <detail>", "İptal"
// for owners), where these rows showed the raw code of an invite without a name. The add-member sheet's body
// (addMemberSheet): the sheet takes the fuller app/shop/ui/TeamContentLambda.kt kind 2 (the role and login way as
// segments, app/auth/SegmentedChoiceLambda.kt kinds 1-2, with their hints, the owner warning, the staff code or the invite).
// The member menu's actions (showTeamSheet): "Yeni giriş kodu"'s "Oluştur" is app/shop/ui2/NetworkRequestAction.java kind 2
// (app/shop/ui3/LoadTeamMemberAction.kt, which shows the new code at once), "Çıkar" runs app/shop/ui3/RemoveMemberAction.kt
// (its message), where these lines called the view model's written members.
package app.ui

// ---- showTeamSheet's invite rows ----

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

// ---- addMemberSheet's body (the form: "Ad", role radio buttons, a "Kodla giriş" switch, "Kod Oluştur") ----

    var name by remember { mutableStateOf("") }
    var role by remember { mutableStateOf(Role.STAFF) }
    var withCodeLogin by remember { mutableStateOf(true) }
    var code by remember { mutableStateOf<String?>(null) }
    var invite by remember { mutableStateOf<Invite?>(null) }
    var working by remember { mutableStateOf(false) }
    var error by remember { mutableStateOf<String?>(null) }
    // Once either a code or an invite exists, the form is replaced by the code view and cannot be
    // submitted again.
    val done = code != null || invite != null
    FormSheet("Ekip Arkada\u015f\u0131 Ekle", onClose) {
        // A code login takes priority; otherwise the invite's code is shown.
        val shownCode = code ?: invite?.code
        if (done && shownCode != null) {
            shopCodeRow(shownCode, name, shop.name)
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedTextField(
                    value = name, onValueChange = { name = it }, label = { Text("Ad") },
                    singleLine = true, modifier = Modifier.fillMaxWidth(),
                )
                Role.entries.forEach { option ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = role == option, onClick = { role = option })
                        Text(option.label)
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Kodla giri\u015f", Modifier.weight(1f))
                    Switch(checked = withCodeLogin, onCheckedChange = { withCodeLogin = it })
                }
                error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                Button(
                    onClick = {
                        scope.launch {
                            working = true
                            error = null
                            try {
                                // The switch picks the path: a direct code login returns the code
                                // itself, otherwise an invite is created and its code shown. The
                                // name is sent as typed, even when empty.
                                if (withCodeLogin) code = vm.createCodeLogin(shop, name, role)
                                else invite = vm.createInvite(shop, name, role)
                            } catch (e: Exception) {
                                // On failure both results stay null, so the form remains and can
                                // be retried.
                                error = errorMessage(e)
                            } finally {
                                working = false
                            }
                        }
                    },
                    enabled = !working, modifier = Modifier.fillMaxWidth(),
                ) { Text("Kod Olu\u015ftur") }
            }
        }
    }

// ---- showTeamSheet's "Ekipten çıkar" confirm: the call ----

                        vm.removeTeamMember(shop, toRemove)

// ---- showTeamSheet's "Yeni giriş kodu" confirm: the click's body ----

                    resetMember.value = null
                    launchTeamAction(scope, postgrest, shop, members, logins, invites, error, loaded) {
                        vm.resetCodeLogin(shop, toReset)
                    }
