// The first commit's lines of NetworkScreen.kt that the mailbox's and the network sale's twins took the place of, moved here
// unchanged; out of the build. In their place: the row's detail is MailboxDetailDialog (MailboxDetailSheet's body), the
// delivery is MailboxSellDialog answered by mailboxRespondCoroutine with PromptContent's labels (DeliveryConfirmDialog's body
// and buttons), the reject dialogs' confirm buttons are MailboxListingLambda (MailboxConfirmAction), the cancel of a sent row
// is NetworkActionTask kind 0, a network sale's cancel ShopTaskLambda kind 3 (CancelSaleCoroutine2) and its attach
// SaleAttachJob (NetworkSaleSection).
package pro.elde.app.features.network

        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ShopAvatar(row.shopName, row.shopPhotoUrl, 38)
                Spacer(Modifier.width(10.dp))
                Text(row.shopName, fontWeight = FontWeight.SemiBold)
            }
            Text(row.title, style = MaterialTheme.typography.titleMedium)
            Text(
                row.subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            row.createdAt?.let {
                Text(
                    it.formatDateTime(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // Guarantor requests cannot be rejected here; they are answered through their own
            // dialog.
            if (tab == MailboxTab.INCOMING && row.needsAction) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    if (row.kind != "guarantor") {
                        TextButton(onClick = onReject) { Text("Reddet") }
                    }
                    Spacer(Modifier.weight(1f))
                    TextButton(onClick = onAccept) { Text("Onayla") }
                }
            } else if (tab == MailboxTab.SENT && row.canCancel) {
                Row(Modifier.fillMaxWidth()) {
                    Spacer(Modifier.weight(1f))
                    TextButton(onClick = onAccept) { Text("İptal et") }
                }
            }
        }
                TextButton(
                    onClick = {
                        rejectSaleRow.value = null
                        launchAction(
                            scope, app, busy, onChanged, rows, tab, shop, error, openSaleId, openSection,
                            linkHandled, deliveryRow, detailRow, "Reddedildi",
                        ) { NetworkApi.rejectSale(shop.id, row.refId, note.value) }
                    },
                    enabled = !busy.value,
                ) { Text("Reddet") }
                TextButton(
                    onClick = {
                        rejectVoteRow.value = null
                        launchAction(
                            scope, app, busy, onChanged, rows, tab, shop, error, openSaleId, openSection,
                            linkHandled, deliveryRow, detailRow, "Reddedildi",
                        ) { NetworkApi.voteDeal(shop.id, row.refId, false, note.value) }
                    },
                    enabled = !busy.value,
                ) { Text("Reddet") }
                    onClick = {
                        cancelRow.value = null
                        launchAction(
                            scope, app, busy, onChanged, rows, tab, shop, error, openSaleId, openSection,
                            linkHandled, deliveryRow, detailRow, "İptal edildi",
                        ) { NetworkApi.cancelRequest(shop.id, row.refId) }
                    },
                ) { Text("Teslim almadım") }
                    onClick = {
                        submitDelivery(
                            scope, saving, error, row, amount, session, shop, branches, app,
                            onDone, onClose, target, note, prompt, true,
                        )
                    },
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(row.title, fontWeight = FontWeight.SemiBold)
            Text(
                row.subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
            // The branch chooser appears only with more than one branch; otherwise the device goes
            // to the current shop id.
            if (branches.size > 1) {
                SectionLabel("Stok yeri", Modifier.padding(start = 0.dp))
                ChoiceChips(
                    options = branches.map { it.id to it.name },
                    selected = target.value,
                    onSelect = { target.value = it },
                )
            }
            OutlinedTextField(
                value = price.value,
                onValueChange = { price.value = it.filter(Char::isDigit) },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                label = { Text("Alış fiyatı") },
            )
            OutlinedTextField(
                value = note.value,
                onValueChange = { note.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Not") },
            )
            error.value?.let {
                Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
            }
        }
                    onClick = {
                        confirmCancel.value = false
                        scope.launch {
                            busy.value = true
                            try {
                                NetworkApi.cancelSale(shop.id, saleId)
                                // Reloaded after cancelling so the card shows the new status.
                                loadSaleRows(shop, saleId, saleRows)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                app.showMessage(errorMessage(e))
                            } finally {
                                busy.value = false
                            }
                        }
                    },
                        NetworkApi.offerSale(shop.id, saleId, buyer)

// BuyerShopPickerDialog's row, in whose place the first commit's buyer row (BuyerListContent kind 3) is built:
                Text(
                    buyer.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // Picking closes the dialog right away; the caller handles the choice.
                            onPick(NetworkBuyer(buyer.shopId, buyer.name))
                            onClose()
                        }
                        .padding(vertical = 10.dp),
                    fontWeight = FontWeight.SemiBold,
                )
