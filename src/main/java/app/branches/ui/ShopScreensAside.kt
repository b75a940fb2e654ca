// The first commit's shops-tab row tap of ShopScreens.kt (in the build), moved here unchanged: it hands the shop's name and city
// to contactTarget, which ContactShopSheet (the mailbox, MailboxScreen: the state loadNetworkItem fills with a network sale's id
// or a section) reads as a sale and a section, so the mailbox opened with "Bu ağ satışı artık görüntülenemiyor.". The built row
// opens the shop's card on the page stack (SelectionActionBar).
package app.branches.ui

                        showShopForm(result) { contactTarget.value = result.name to result.city }
