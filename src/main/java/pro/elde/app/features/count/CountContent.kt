/*
 * Draws the counting screen from state holders the caller supplies, and writes back into those
 * same holders. A scanned code and a typed code both go to handlers that get the same list of
 * arguments, so either input changes the session through the same data. Whether the scanner may
 * read codes is worked out again on every recomposition, from the pause flag, label preparation,
 * the open menu, a pending code and saving. The progress header, the tab strip and the list all
 * read the found, missing and session lists. They match only when the caller passes lists taken
 * from the same state.
 */
package pro.elde.app.features.count

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.NoPhotography
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import camera.BarcodeScanner
import kotlinx.coroutines.CoroutineScope
import pro.elde.app.core.Device
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import app.scan.ScanFlash
import scanner.ScanFormat
import theme.ShopColors.success as Success
import app.count.ui.Banner

/**
 * Sayım ekranının içeriği: üst çubuk, kamera alanı, ilerleme özeti,
 * sekmeler ve cihaz listesi. Durumun tamamı dışarıdan gelir.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountContent(
    devices: List<Device>,
    foundDevices: List<Device>,
    missingDevices: ArrayList<Device>,
    context: Context,
    repository: CountRepository,
    scope: CoroutineScope,
    markedIds: Set<String>,
    shop: Shop,
    shopViewModel: ShopViewModel,
    onBack: () -> Unit,
    sessionState: MutableState<CountSession>,
    showMenu: MutableState<Boolean>,
    showFinishDialog: MutableState<Boolean>,
    onFinish: () -> Unit,
    cameraPermission: CameraPermissionState,
    isSaving: Boolean,
    paused: MutableState<Boolean>,
    preparingLabels: State<Boolean>,
    pendingCode: MutableState<String?>,
    scanFlash: MutableState<ScanFlash?>,
    toast: MutableState<Banner?>,
    highlightedId: MutableState<String?>,
    scanCount: MutableIntState,
    manualInput: MutableState<String>,
    unlabeledCount: Int,
    inServiceCount: Int,
    selectedTab: MutableState<CountTab>,
    expandedId: MutableState<String?>,
) {
    // The list at the bottom takes weight(1f), so the top bar, camera box, summary and tabs keep
    // their own heights and only the list gets the remaining space.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        // Both the navigation icon and the actions get sessionState, so going back and finishing
        // the count work on the same session object that the scanner updates.
        TopAppBar(
            title = { Text("Sayım") },
            navigationIcon = {
                CountNavigationIcon(context, shop, shopViewModel, onBack, sessionState)
            },
            actions = {
                CountActions(showMenu, showFinishDialog, context, onFinish, repository, sessionState)
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background),
        )

        // The box has a fixed height and clipped corners, and its children are stacked. Each child
        // drawn later (dim overlay, pause button, toast) sits on top of the scanner or the
        // typed-code panel.
        Box(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth()
                .height(260.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(Color.Black),
        ) {
            // The scanner needs both the permission and the hardware. If either is false, the
            // typed-code panel takes its place and the pause toggle is hidden.
            val cameraReady = cameraPermission.isGranted && cameraPermission.isAvailable
            if (cameraReady) {
                // The scanner stays off while any one of five conditions holds: paused, labels
                // being prepared, menu open, a code still pending, or saving. For example, while
                // pendingCode holds a value, no new result arrives until something sets it back to
                // null. Each result goes to onCodeScanned with the same arguments that
                // submitManualCode gets below.
                BarcodeScanner(
                    ScanFormat.QR,
                    enabled = !paused.value && !preparingLabels.value && !showMenu.value &&
                        pendingCode.value == null && !isSaving,
                    showOverlay = false,
                    flash = scanFlash.value,
                    onResult = { code ->
                        onCodeScanned(
                            code, repository, devices, sessionState, scope, toast, missingDevices, context,
                            highlightedId, scanCount, scanFlash, shop,
                        )
                    },
                )
            }
            if (!cameraReady) {
                // Kamera yoksa kodlar elle girilebilir.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(
                        imageVector = Icons.Outlined.NoPhotography,
                        contentDescription = null,
                        modifier = Modifier.size(34.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Text("Kamera kullan\u0131lam\u0131yor", fontWeight = FontWeight.SemiBold)
                    Text(
                        "Ayarlar'dan Envanto'ya kamera izni verin. O zamana kadar cihazlar\u0131 listeden elle i\u015faretleyebilirsiniz.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Typed codes are capitalised as characters and kept to one line. The
                        // keyboard's Done action calls submitManualCode directly, without the
                        // blank check that disables the button next to it.
                        OutlinedTextField(
                            value = manualInput.value,
                            onValueChange = { manualInput.value = it },
                            modifier = Modifier.weight(1f),
                            placeholder = { Text("Etiket kodu") },
                            keyboardOptions = KeyboardOptions(
                                capitalization = KeyboardCapitalization.Characters,
                                imeAction = ImeAction.Done,
                            ),
                            keyboardActions = KeyboardActions(onDone = {
                                submitManualCode(
                                    manualInput, repository, devices, sessionState,
                                    scope, toast, missingDevices, context, highlightedId, scanCount,
                                    scanFlash, shop,
                                )
                            }),
                            singleLine = true,
                        )
                        Spacer(Modifier.width(8.dp))
                        // The button is enabled only when manualInput has at least one
                        // non-whitespace character. It calls the same submit path as the
                        // keyboard's Done action.
                        Button(
                            onClick = {
                                submitManualCode(
                                    manualInput, repository, devices, sessionState,
                                    scope, toast, missingDevices, context, highlightedId, scanCount,
                                    scanFlash, shop,
                                )
                            },
                            enabled = manualInput.value.isNotBlank(),
                        ) {
                            Text("Ekle")
                        }
                    }
                    // This asks for the permission again. The panel gives way to the scanner only
                    // when a later recomposition finds isGranted and isAvailable both true.
                    TextButton(onClick = { cameraPermission.request() }) {
                        Text("\u0130zin ver")
                    }
                }
            }

            // The dim layer covers the whole box in both cases. Label preparation wins over pause:
            // while labels are being prepared, a spinner shows instead of the resume button, so
            // the user cannot resume from here then.
            if (paused.value || preparingLabels.value) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.55f)),
                    contentAlignment = Alignment.Center,
                ) {
                    if (preparingLabels.value) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(10.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(28.dp),
                                color = Color.White,
                                strokeWidth = 2.5.dp,
                            )
                            Text(
                                "Etiketler haz\u0131rlan\u0131yor",
                                color = Color.White,
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    } else {
                        // This only clears paused. Scanning can still stay off because of the
                        // menu, a pending code or saving.
                        TextButton(onClick = { paused.value = false }) {
                            Text("Devam et")
                        }
                    }
                }
            }

            // The toggle is hidden while labels are being prepared and whenever the camera is not
            // ready. It flips paused both ways.
            if (cameraReady && !preparingLabels.value) {
                IconButton(
                    onClick = { paused.value = !paused.value },
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp)
                        .size(38.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.45f)),
                ) {
                    // The icon shows what tapping will do: play while paused, pause while
                    // scanning.
                    Icon(
                        imageVector = if (paused.value) Icons.Filled.PlayArrow else Icons.Filled.Pause,
                        contentDescription = null,
                        tint = Color.White,
                    )
                }
            }

            // The toast slides in from below for as long as toast holds text; clearing it to null
            // triggers the slide-out, so whatever sets the text is also responsible for clearing
            // it. Over the typed-code panel it stands at the top, clear of "İzin ver".
            androidx.compose.animation.AnimatedVisibility(
                visible = toast.value != null,
                modifier = Modifier
                    .align(if (cameraReady) Alignment.BottomCenter else Alignment.TopCenter)
                    .padding(10.dp),
                enter = slideInVertically { it } + fadeIn(),
                exit = slideOutVertically { it } + fadeOut(),
            ) {
                ScanToast(toast)
            }
        }

        // Both counts are just the sizes of the lists the caller passes in. Nothing here removes
        // devices that are in service or have no label.
        val total = devices.size
        val found = foundDevices.size
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = found.toString(),
                    fontSize = 30.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = " / $total bulundu",
                    modifier = Modifier
                        .padding(bottom = 4.dp)
                        .weight(1f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.titleMedium,
                )
                // The percentage uses integer division, which drops the remainder. With 2 of 3
                // found, 200 / 3 gives 66. The guard keeps an empty device list from dividing by
                // zero. Inside the guard total is above zero, so the success colour appears only
                // when every device is found.
                if (total > 0) {
                    Text(
                        text = "%${found * 100 / total}",
                        modifier = Modifier.padding(bottom = 4.dp),
                        color = if (found == total) Success else MaterialTheme.colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
            // The bar uses float division, so 2 of 3 gives 0.666…, and it shows 0f when the list
            // is empty. It turns the success colour only when total > 0. An empty inventory stays
            // primary, even though found == total == 0 there.
            LinearProgressIndicator(
                progress = { if (total > 0) found / total.toFloat() else 0f },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                color = if (found == total && total > 0) Success else MaterialTheme.colorScheme.primary,
            )
            // Each note exists only when its count is positive. listOfNotNull drops the missing
            // ones, and joinToString puts the middle dot in only when both are present. With
            // counts 3 and 0, only the unlabeled note shows. With 0 and 0 the string is empty and
            // the Text is skipped.
            val unlabeledNote = unlabeledCount.takeIf { it > 0 }
                ?.let { "$it cihaz\u0131n etiketi yok, elle i\u015faretleyin" }
            val inServiceNote = inServiceCount.takeIf { it > 0 }
                ?.let { "Serviste olan $it cihaz say\u0131lmaz" }
            val summary = listOfNotNull(unlabeledNote, inServiceNote).joinToString(" \u00b7 ")
            if (summary.isNotBlank()) {
                Text(
                    text = summary,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        // The missing and found tabs always appear, each with its list size in the label. The
        // extra tab is added only while the session has extras, so the strip holds two or three
        // tabs.
        val tabs = listOfNotNull(
            CountTab.MISSING to "Bulunamayan ${missingDevices.size}",
            CountTab.FOUND to "Bulunan ${foundDevices.size}",
            if (sessionState.value.extras.isEmpty()) null
            else CountTab.EXTRA to "Stok d\u0131\u015f\u0131 ${sessionState.value.extras.size}",
        )
        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
            // Stok dışı sekmesi boşaldıysa "Bulunamayan" gösterilir.
            val shownTab =
                if (selectedTab.value != CountTab.EXTRA || sessionState.value.extras.isNotEmpty()) selectedTab.value
                else CountTab.MISSING
            // The strip highlights shownTab, not selectedTab. If extras become empty while EXTRA
            // is selected, the missing tab is highlighted, but selectedTab still holds EXTRA until
            // the user taps another tab. If extras appear again, the extra tab shows as selected
            // again.
            SegmentedTabs(
                tabs,
                shownTab,
                onSelect = { selectedTab.value = it },
            )
        }

        // weight(1f) gives the list all the height the sections above leave over, and
        // contentPadding puts 16dp around its items.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(16.dp),
        ) {
            // The list items get the selectedTab holder itself, not the shownTab worked out above.
            // They also get markedIds and expandedId, along with the same scan-handling arguments
            // the camera uses.
            countListItems(
                missingDevices, foundDevices, selectedTab, sessionState, devices, context, repository, scope,
                highlightedId, scanCount, scanFlash, toast, markedIds, expandedId,
            )
        }
    }
}
