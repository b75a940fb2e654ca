// The first commit's lines of CountScreens.kt (a past count's share and its list of missing devices still in stock) and
// CountScreenKt.kt (the row toggle's icon), moved here unchanged; out of the build: the running forms take their first-commit
// twins' pieces in their place (ShareOrDialAction kind 0, LazyItemContent mode 0 with SlotContent and ExtrasRenderer,
// MarkStatusText).
package pro.elde.app.features.count

                IconButton(onClick = {
                    val intent = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, record.summary)
                    context.startActivity(Intent.createChooser(intent, null))
                }) {

                // Only devices still in current stock are shown; a missing id with no matching
                // device is left out.
                items(devices.devices.filter { it.id in record.missingIds }) { device ->
                    Text(
                        text = deviceLabel(device),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The selection is cleared first, so coming back from the device
                                // lands on the list, not the detail.
                                selected.value = null
                                onOpenDevice(device)
                            }
                            .padding(16.dp),
                    )
                }

            Icon(if (mark != null) Icons.Filled.Close else Icons.Filled.Check, contentDescription = null)
