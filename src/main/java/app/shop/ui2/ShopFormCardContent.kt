/*
 * Builds the shop photo block of a form card from the shop's name and photoUrl, a loading flag, an
 * optional result message, three activity-result launchers, a context, a coroutine scope and a
 * ShopViewModel. Each invoke emits the same nested layout: an outer row holding a box with the
 * avatar, a spacer and a weighted column, and the column holds the title with a status label, a
 * hint, an optional message and a row of two or three buttons. Clicks go to callback objects that
 * are built from the constructor values and then reused across calls until one of their checked
 * inputs changes. Only the number stored in mode chooses between the two branches, which differ in
 * styling, in the callback tags and in the button contents.
 */
package app.shop.ui2

import accessories.dialogs.AppIcons
import accessories.dialogs.IconResources
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.LayoutWeightElement
import app.shop.ui3.SecondaryEntries
import theme.ShopColors as ColorTokensLight
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel
import app.shop.ui2.CameraPermissionAction as PhotoPickerLambda
import app.shop.ui2.LaunchCoroutineAction as UploadLambda

// Photo section of the shop form card; mode 0 and every other mode render two visual variants.
class ShopFormCardContent(
    val shop: Shop,
    val loadingState: B0.g0_2<Boolean>,
    val resultState: B0.g0_2<String?>,
    val pickPhotoLauncher: c.i<*, *>,
    val context: Context,
    val permissionLauncher: c.i<*, *>,
    val cameraLauncher: c.i<*, *>,
    val pendingPhoto: B0.g0_2<Uri?>,
    val scope: I7.x_2,
    val repository: ShopViewModel,
    val mode: Int
) : Function3<e0.x_2, B0.s_2, Int, Unit> {
    /**
     * Builds the whole block on every call unless the changed bits and composer.E() allow a skip.
     * Nothing is returned; all output goes through calls on composer. The whole body reads
     * loadingState, resultState and shop.photoUrl once per call, so a flag change is only shown on
     * a later invoke.
     */
    override fun invoke(cardScope: e0.x_2, composer: B0.s_2, changed: Int) {
        // Mode 0 uses a 22f spinner, reads colors through composer.l, and shows the message with
        // an icon in a padded row. Any other value, for example 1 or -1, uses a 24f spinner,
        // colors from x0.E3_2.k, a "✓" text label and a plain message text. The two branches also
        // differ in the tags passed to the callbacks.
        when (mode) {
            0 -> {
                // 0x11 is 17, so the test holds only when bit 4 is set and bit 0 is clear. With
                // changed = 16, 16 and 17 gives 16, and composer.E() decides. With changed = 17 or
                // 0 the result is 17 or 0, so the layout is always built. If the test and E() both
                // hold, only composer.U() runs.
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    // The same steps run for every node that follows. First read composer.P and
                    // composer.n(), and build a modifier with N0.a_2.c. Then call composer.e0()
                    // and, depending on composer.O, either m(constructor) or o0(). After that,
                    // apply the policy, locals and modifier through B0.b_2.y, and call A.u_2.s
                    // only when the key check fails.
                    val centerVertically = N0.c_2.X
                    val startArrangement = e0.k_2.a
                    val rowPolicy = e0.n0_2.a(startArrangement, centerVertically, composer, 48)
                    val rowKey = composer.P
                    val rowLocals = composer.n()
                    val modifier = N0.o_2.N
                    val rowModifier = N0.a_2.c(composer, modifier)
                    val constructor = m1.j_2.b
                    // composer.O picks between the two calls. The same flag is tested again below,
                    // before the key step.
                    composer.e0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = m1.j_2.f
                    B0.b_2.y(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = m1.j_2.e
                    B0.b_2.y(composer, rowLocals, setLocals)
                    val setKeyHash = m1.j_2.g
                    // The key step runs when composer.O is true or when composer.O() differs from
                    // the rowKey read before e0. In every other case it is skipped.
                    if (composer.O || composer.O() != rowKey) {
                        A.u_2.s(rowKey, composer, rowKey, setKeyHash)
                    }
                    val setModifier = m1.j_2.d
                    B0.b_2.y(composer, rowModifier, setModifier)
                    // The box holds the avatar and the optional spinner. The q(true) that follows
                    // the spinner group is matched with the e0 call of this box.
                    val boxPolicy = e0.p_2.d(N0.c_2.R, false)
                    val boxKey = composer.P
                    val boxLocals = composer.n()
                    val boxModifier = N0.a_2.c(composer, modifier)
                    composer.e0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, boxPolicy, setMeasurePolicy)
                    B0.b_2.y(composer, boxLocals, setLocals)
                    if (composer.O || composer.O() != boxKey) {
                        A.u_2.s(boxKey, composer, boxKey, setKeyHash)
                    }
                    B0.b_2.y(composer, boxModifier, setModifier)
                    // name and photoUrl are read once into locals. Every later check in this pass
                    // uses the same photoUrl: the status label, the third button and the snapshot
                    // captured by the upload callback.
                    val shopName = shop.name
                    val photoUrl = shop.photoUrl
                    val colorSchemeLocal = x0.n0_2.a
                    // The color argument comes from composer.l(colorSchemeLocal), cast to x0.l0_2,
                    // field a. The other branch reads the same field from x0.E3_2.k(composer).
                    ShopHeader.Avatar(shopName, photoUrl, 64, (composer.l(colorSchemeLocal) as x0.l0_2).a, composer, 384, 0)
                    // The a0 call and the q(false) below wrap the optional spinner. They run
                    // whether or not the spinner is emitted, so the calls stay paired in both
                    // cases.
                    composer.a0(1476067848)
                    // The spinner is added only while loadingState.value is true. It sits in the
                    // same box as the avatar.
                    if (loadingState.value) {
                        x0.A3_2.a(androidx.compose.foundation.layout.d_2.m(modifier, 22f), U0.r_2.d, 2f, 0L, 0, composer, 438, 24)
                    }
                    composer.q(false)
                    // This q(true) is matched with the e0 of the box, so the spacer and the column
                    // that follow are siblings of the box inside the outer row.
                    composer.q(true)
                    // The value 14f is the spacer width here. It is also the icon size in the
                    // uploaded label and in the message row below.
                    val iconSize = 14f
                    e0.d_2.d(composer, androidx.compose.foundation.layout.d_2.q(modifier, iconSize))
                    // The weight is the constant 1f, so it passes the greater-than-zero check
                    // before LayoutWeightElement is built from it.
                    if (!(1f > 0f)) {
                        f0.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Weight 1f with fill set to true makes the column take the row width that is
                    // left after the avatar box and the 14f spacer.
                    val weightElement = LayoutWeightElement(1f, true)
                    // The column stacks its children with the e0.k_2.c arrangement and the
                    // N0.c_2.Z alignment. Its modifier is the weight element instead of the plain
                    // modifier.
                    val columnPolicy = e0.v_2.a(e0.k_2.c, N0.c_2.Z, composer, 0)
                    val columnKey = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = N0.a_2.c(composer, weightElement)
                    composer.e0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, columnPolicy, setMeasurePolicy)
                    B0.b_2.y(composer, columnLocals, setLocals)
                    if (composer.O || composer.O() != columnKey) {
                        A.u_2.s(columnKey, composer, columnKey, setKeyHash)
                    }
                    B0.b_2.y(composer, columnModifier, setModifier)
                    // The title row sits inside the column. It uses the same start arrangement and
                    // vertical centering as the outer row.
                    val titleRowPolicy = e0.n0_2.a(startArrangement, centerVertically, composer, 48)
                    val titleRowKey = composer.P
                    val titleRowLocals = composer.n()
                    val titleRowModifier = N0.a_2.c(composer, modifier)
                    composer.e0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, titleRowPolicy, setMeasurePolicy)
                    B0.b_2.y(composer, titleRowLocals, setLocals)
                    if (composer.O || composer.O() != titleRowKey) {
                        A.u_2.s(titleRowKey, composer, titleRowKey, setKeyHash)
                    }
                    B0.b_2.y(composer, titleRowModifier, setModifier)
                    // titleWeight is used by both the title text and the uploaded label.
                    val titleWeight = B1.k_2.R
                    x0.N4_2.b("İşletme fotoğrafı", null, 0L, 0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
                    e0.d_2.d(composer, androidx.compose.foundation.layout.d_2.q(modifier, 8f))
                    // Loading takes priority over the photo. If loadingState is true and photoUrl
                    // is non-null, only "Yükleniyor…" appears. If it is false and photoUrl is
                    // null, the empty branch runs and no label is shown.
                    if (loadingState.value) {
                        composer.a0(1725606234)
                        val loadingStyle = (composer.l(x0.W4_2.a) as x0.V4_2).l
                        // The loading text uses the secondary color .s and the typography field
                        // .l, both read through composer.l.
                        x0.N4_2.b("Yükleniyor…", null, (composer.l(colorSchemeLocal) as x0.l0_2).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, loadingStyle, composer, 6, 0, 65530)
                        composer.q(false)
                    } else if (photoUrl != null) {
                        // The uploaded branch emits an icon, a 3f spacer and "Yüklendi", with the
                        // icon and the text both in ColorTokensLight.success.
                        composer.a0(1725789072)
                        val uploadedIcon = IconResources.uploadedIcon()
                        val successColor = ColorTokensLight.success
                        x0.j2_2.b(uploadedIcon, null, androidx.compose.foundation.layout.d_2.m(modifier, iconSize), successColor, composer, 432, 0)
                        e0.d_2.d(composer, androidx.compose.foundation.layout.d_2.q(modifier, 3f))
                        x0.N4_2.b("Yüklendi", null, successColor, 0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.l(x0.W4_2.a) as x0.V4_2).l, composer, 196614, 0, 65498)
                        composer.q(false)
                    } else {
                        // Nothing is emitted between a0 and q(false) here. Each branch of this
                        // if/else uses its own a0 key and closes it with q(false).
                        composer.a0(1726124461)
                        composer.q(false)
                    }
                    // This q(true) is matched with the e0 of the title row. The hint that follows
                    // therefore belongs to the column, below the title row.
                    composer.q(true)
                    val typographyLocal = x0.W4_2.a
                    val hintStyle = (composer.l(typographyLocal) as x0.V4_2).l
                    // The hint uses the same secondary color and text style as the loading label.
                    x0.N4_2.b("Vitrin ya da tabela. Nova Çarşısı'nda işletmenizin yanında görünür.", null, (composer.l(colorSchemeLocal) as x0.l0_2).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530)
                    // A null message leaves only the a0/q(false) pair at this point. A non-null
                    // message also adds a row with an icon and the message text.
                    val message = resultState.value
                    composer.a0(451508014)
                    if (message != null) {
                        val topPadding = 4f
                        // The padding is 4f on the top only; the other sides are passed as 0f.
                        // topPadding is also reused as the spacer width after the icon.
                        val paddedModifier = androidx.compose.foundation.layout.c_2.n(modifier, 0f, topPadding, 0f, 0f, 13)
                        val messageRowPolicy = e0.n0_2.a(startArrangement, centerVertically, composer, 48)
                        val messageRowKey = composer.P
                        val messageRowLocals = composer.n()
                        val messageRowModifier = N0.a_2.c(composer, paddedModifier)
                        composer.e0()
                        if (composer.O) {
                            composer.m(constructor)
                        } else {
                            composer.o0()
                        }
                        B0.b_2.y(composer, messageRowPolicy, setMeasurePolicy)
                        B0.b_2.y(composer, messageRowLocals, setLocals)
                        if (composer.O || composer.O() != messageRowKey) {
                            A.u_2.s(messageRowKey, composer, messageRowKey, setKeyHash)
                        }
                        B0.b_2.y(composer, messageRowModifier, setModifier)
                        // The icon and the message text both use ColorTokensLight.warning, and the
                        // icon size is iconSize.
                        val messageIcon = AppIcons.messageIcon()
                        val warningColor = ColorTokensLight.warning
                        x0.j2_2.b(messageIcon, null, androidx.compose.foundation.layout.d_2.m(modifier, iconSize), warningColor, composer, 432, 0)
                        e0.d_2.d(composer, androidx.compose.foundation.layout.d_2.q(modifier, topPadding))
                        x0.N4_2.b(message, null, warningColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (composer.l(typographyLocal) as x0.V4_2).l, composer, 0, 0, 65530)
                        // This q(true) sits inside the if, so it runs only when the message row's
                        // e0 has run. The q(false) after the if is matched with a0(451508014).
                        composer.q(true)
                    }
                    composer.q(false)
                    // The button row is aligned with N0.c_2.W instead of centerVertically. It
                    // holds the pick button, the capture button and, if there is a photoUrl, a
                    // third button.
                    val buttonRowPolicy = e0.n0_2.a(startArrangement, N0.c_2.W, composer, 0)
                    val buttonRowKey = composer.P
                    val buttonRowLocals = composer.n()
                    val buttonRowModifier = N0.a_2.c(composer, modifier)
                    composer.e0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, buttonRowPolicy, setMeasurePolicy)
                    B0.b_2.y(composer, buttonRowLocals, setLocals)
                    if (composer.O || composer.O() != buttonRowKey) {
                        A.u_2.s(buttonRowKey, composer, buttonRowKey, setKeyHash)
                    }
                    B0.b_2.y(composer, buttonRowModifier, setModifier)
                    // Each button reads !loadingState.value for itself. All of them are disabled
                    // at the same time while loading is true.
                    val pickEnabled = !loadingState.value
                    composer.a0(5004770)
                    val pickLauncher = pickPhotoLauncher
                    // A new PhotoCallback is built when composer.j reports a change in the
                    // launcher or when composer.O() returns the empty sentinel. Otherwise the
                    // stored value is cast and used as it is.
                    val pickChanged = composer.j(pickLauncher)
                    var pickClick = composer.O()
                    val empty = B0.l_2.a
                    if (pickChanged || pickClick === empty) {
                        // The second argument is 1 in mode 0 and 5 in the other branch. The new
                        // object is passed to composer.l0.
                        pickClick = PhotoCallback(pickLauncher, 1)
                        composer.l0(pickClick)
                    }
                    val onPickClick = pickClick as () -> Unit
                    composer.q(false)
                    // The button's content is built by J0.f_2.d from a ShopMenuContent for this
                    // shop with tag 0.
                    x0.E3_2.i(onPickClick, null, pickEnabled, null, null, null, J0.f_2.d(-2057625911, ShopMenuContent(shop, 0), composer), composer, 805306368, 506)
                    val captureEnabled = !loadingState.value
                    composer.a0(-1224400529)
                    val captureContext = context
                    val contextChanged = composer.j(captureContext)
                    val permission = permissionLauncher
                    // The checks are combined with or rather than ||, so composer.j runs for the
                    // context and both launchers on every pass, whichever of them changed.
                    val permissionChanged = contextChanged or composer.j(permission)
                    val camera = cameraLauncher
                    val captureChanged = permissionChanged or composer.j(camera)
                    var captureClick = composer.O()
                    if (captureChanged || captureClick === empty) {
                        // The capture callback gets the context, both launchers, pendingPhoto and
                        // the tag 0. Only the context and the two launchers take part in the
                        // change check.
                        val pickerLambda = PhotoPickerLambda(captureContext, camera, permission, pendingPhoto, 0)
                        composer.l0(pickerLambda)
                        captureClick = pickerLambda
                    }
                    val onCaptureClick = captureClick as () -> Unit
                    composer.q(false)
                    // The capture button uses the fixed content PickerIcons.pickerButtonContent.
                    x0.E3_2.i(onCaptureClick, null, captureEnabled, null, null, null, PickerIcons.pickerButtonContent, composer, 805306368, 506)
                    composer.a0(-395896235)
                    // The third button exists only when photoUrl is non-null. For a shop without a
                    // photo, a0(-395896235) is followed directly by its q(false).
                    if (photoUrl != null) {
                        val photoActionEnabled = !loadingState.value
                        composer.a0(-1224400529)
                        val actionScope = scope
                        // The scope and the repository are checked with composer.j, while shop and
                        // photoUrl are checked with composer.h. A change in any of the four
                        // rebuilds the callback.
                        val inputsChanged = composer.j(actionScope) or composer.h(shop) or composer.h(photoUrl)
                        val viewModel = repository
                        val actionChanged = inputsChanged or composer.j(viewModel)
                        var photoActionClick = composer.O()
                        if (actionChanged || photoActionClick === empty) {
                            // The callback keeps the photoUrl and shop read in this pass, together
                            // with loadingState, the scope and the view model.
                            photoActionClick = UploadLambda(actionScope, viewModel, loadingState, shop, photoUrl, 0)
                            composer.l0(photoActionClick)
                        }
                        val onPhotoActionClick = photoActionClick as () -> Unit
                        composer.q(false)
                        x0.E3_2.i(onPhotoActionClick, null, photoActionEnabled, null, null, null, PickerIcons.existingPhotoButtonContent, composer, 805306368, 506)
                    }
                    // This q(false) is matched with a0(-395896235).
                    composer.q(false)
                    // The three q(true) calls are matched, in reverse order of opening, with the
                    // e0 of the button row, of the column and of the outer row.
                    composer.q(true)
                    composer.q(true)
                    composer.q(true)
                }
            }
            else -> {
                // Same skip test as in mode 0: with changed = 16 and composer.E() true, only
                // composer.U() runs.
                if ((changed and 0x11) == 16 && composer.E()) {
                    composer.U()
                } else {
                    val centerVertically = N0.c_2.X
                    val startArrangement = e0.k_2.a
                    val rowPolicy = e0.n0_2.a(startArrangement, centerVertically, composer, 48)
                    val rowKey = composer.P
                    val rowLocals = composer.n()
                    val modifier = N0.o_2.N
                    val rowModifier = N0.a_2.c(composer, modifier)
                    val constructor = m1.j_2.b
                    composer.e0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.o0()
                    }
                    val setMeasurePolicy = m1.j_2.f
                    B0.b_2.y(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = m1.j_2.e
                    B0.b_2.y(composer, rowLocals, setLocals)
                    val setKeyHash = m1.j_2.g
                    if (composer.O || composer.O() != rowKey) {
                        A.u_2.s(rowKey, composer, rowKey, setKeyHash)
                    }
                    val setModifier = m1.j_2.d
                    B0.b_2.y(composer, rowModifier, setModifier)
                    val boxPolicy = e0.p_2.d(N0.c_2.R, false)
                    val boxKey = composer.P
                    val boxLocals = composer.n()
                    val boxModifier = N0.a_2.c(composer, modifier)
                    composer.e0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, boxPolicy, setMeasurePolicy)
                    B0.b_2.y(composer, boxLocals, setLocals)
                    if (composer.O || composer.O() != boxKey) {
                        A.u_2.s(boxKey, composer, boxKey, setKeyHash)
                    }
                    B0.b_2.y(composer, boxModifier, setModifier)
                    val shopName = shop.name
                    val photoUrl = shop.photoUrl
                    // The avatar color comes from x0.E3_2.k(composer).a instead of a composer.l
                    // lookup.
                    ShopHeader.Avatar(shopName, photoUrl, 64, x0.E3_2.k(composer).a, composer, 384, 0)
                    composer.a0(801380356)
                    if (loadingState.value) {
                        // The spinner is again shown only while loading, but its d_2.m argument
                        // here is 24f instead of 22f.
                        x0.A3_2.a(androidx.compose.foundation.layout.d_2.m(modifier, 24f), U0.r_2.d, 2f, 0L, 0, composer, 438, 24)
                    }
                    composer.q(false)
                    composer.q(true)
                    // The spacer width is the literal 14f. This branch has no iconSize local,
                    // because it draws no status or message icons.
                    e0.d_2.d(composer, androidx.compose.foundation.layout.d_2.q(modifier, 14f))
                    if (!(1f > 0f)) {
                        f0.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weightElement = LayoutWeightElement(1f, true)
                    val columnPolicy = e0.v_2.a(e0.k_2.c, N0.c_2.Z, composer, 0)
                    val columnKey = composer.P
                    val columnLocals = composer.n()
                    val columnModifier = N0.a_2.c(composer, weightElement)
                    composer.e0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, columnPolicy, setMeasurePolicy)
                    B0.b_2.y(composer, columnLocals, setLocals)
                    if (composer.O || composer.O() != columnKey) {
                        A.u_2.s(columnKey, composer, columnKey, setKeyHash)
                    }
                    B0.b_2.y(composer, columnModifier, setModifier)
                    val titleRowPolicy = e0.n0_2.a(startArrangement, centerVertically, composer, 48)
                    val titleRowKey = composer.P
                    val titleRowLocals = composer.n()
                    val titleRowModifier = N0.a_2.c(composer, modifier)
                    composer.e0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, titleRowPolicy, setMeasurePolicy)
                    B0.b_2.y(composer, titleRowLocals, setLocals)
                    if (composer.O || composer.O() != titleRowKey) {
                        A.u_2.s(titleRowKey, composer, titleRowKey, setKeyHash)
                    }
                    B0.b_2.y(composer, titleRowModifier, setModifier)
                    val titleWeight = B1.k_2.R
                    // The title here also passes the style x0.E3_2.l(composer).k, and its last
                    // flag value differs from the one used in mode 0.
                    x0.N4_2.b("İşletme fotoğrafı", null, 0L, 0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, x0.E3_2.l(composer).k, composer, 196614, 0, 65502)
                    e0.d_2.d(composer, androidx.compose.foundation.layout.d_2.q(modifier, 8f))
                    // Loading still takes priority over photoUrl. Here the loading label uses the
                    // weight B1.k_2.Q and the style field .o.
                    if (loadingState.value) {
                        composer.a0(2094657669)
                        val statusStyle = x0.E3_2.l(composer).o
                        val loadingWeight = B1.k_2.Q
                        x0.N4_2.b("Yükleniyor…", null, x0.E3_2.k(composer).s, 0L, loadingWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 196614, 0, 65498)
                        composer.q(false)
                    } else if (photoUrl != null) {
                        composer.a0(2094897051)
                        val statusStyle = x0.E3_2.l(composer).o
                        // The uploaded state is shown as the single text "Yüklendi ✓" in the
                        // success color, with no icon or spacer.
                        x0.N4_2.b("Yüklendi ✓", null, ColorTokensLight.success, 0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, statusStyle, composer, 196614, 0, 65498)
                        composer.q(false)
                    } else {
                        composer.a0(2095048889)
                        composer.q(false)
                    }
                    composer.q(true)
                    val hintStyle = x0.E3_2.l(composer).l
                    x0.N4_2.b("Vitrin ya da tabela. Nova Çarşısı'nda işletmenizin yanında görünür.", null, x0.E3_2.k(composer).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 6, 0, 65530)
                    // The message is plain text in the color field .w of x0.E3_2.k. With no nested
                    // row, no q(true) is needed inside the if.
                    val message = resultState.value
                    composer.a0(-793422574)
                    if (message != null) {
                        val messageStyle = x0.E3_2.l(composer).l
                        x0.N4_2.b(message, null, x0.E3_2.k(composer).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65530)
                    }
                    // This q(false) is matched with a0(-793422574), whether or not the message was
                    // emitted.
                    composer.q(false)
                    val buttonRowPolicy = e0.n0_2.a(startArrangement, N0.c_2.W, composer, 0)
                    val buttonRowKey = composer.P
                    val buttonRowLocals = composer.n()
                    val buttonRowModifier = N0.a_2.c(composer, modifier)
                    composer.e0()
                    if (composer.O) {
                        composer.m(constructor)
                    } else {
                        composer.o0()
                    }
                    B0.b_2.y(composer, buttonRowPolicy, setMeasurePolicy)
                    B0.b_2.y(composer, buttonRowLocals, setLocals)
                    if (composer.O || composer.O() != buttonRowKey) {
                        A.u_2.s(buttonRowKey, composer, buttonRowKey, setKeyHash)
                    }
                    B0.b_2.y(composer, buttonRowModifier, setModifier)
                    val pickEnabled = !loadingState.value
                    composer.a0(5004770)
                    val pickLauncher = pickPhotoLauncher
                    val pickChanged = composer.j(pickLauncher)
                    var pickClick = composer.O()
                    val empty = B0.l_2.a
                    if (pickChanged || pickClick === empty) {
                        // This branch uses the same reuse rule as mode 0, but the tag passed to
                        // PhotoCallback is 5.
                        pickClick = PhotoCallback(pickLauncher, 5)
                        composer.l0(pickClick)
                    }
                    val onPickClick = pickClick as () -> Unit
                    composer.q(false)
                    // The pick button's content is built from ShopMenuContent(shop, 1) under its
                    // own key.
                    x0.E3_2.i(onPickClick, null, pickEnabled, null, null, null, J0.f_2.d(119238197, ShopMenuContent(shop, 1), composer), composer, 805306368, 506)
                    val captureEnabled = !loadingState.value
                    composer.a0(-1224400529)
                    val captureContext = context
                    val contextChanged = composer.j(captureContext)
                    val permission = permissionLauncher
                    val permissionChanged = contextChanged or composer.j(permission)
                    val camera = cameraLauncher
                    val captureChanged = permissionChanged or composer.j(camera)
                    var captureClick = composer.O()
                    if (captureChanged || captureClick === empty) {
                        // The capture callback tag is 3 here. Only the context and the two
                        // launchers are checked for changes.
                        val pickerLambda = PhotoPickerLambda(captureContext, camera, permission, pendingPhoto, 3)
                        composer.l0(pickerLambda)
                        captureClick = pickerLambda
                    }
                    val onCaptureClick = captureClick as () -> Unit
                    composer.q(false)
                    // The capture button uses SecondaryEntries.pickerButtonContent instead of the
                    // PickerIcons content.
                    x0.E3_2.i(onCaptureClick, null, captureEnabled, null, null, null, SecondaryEntries.pickerButtonContent, composer, 805306368, 506)
                    composer.a0(-446872517)
                    // As in mode 0, the third button is emitted only when photoUrl is non-null,
                    // and it is disabled while loading.
                    if (photoUrl != null) {
                        val photoActionEnabled = !loadingState.value
                        composer.a0(-1224400529)
                        val actionScope = scope
                        val inputsChanged = composer.j(actionScope) or composer.h(shop) or composer.h(photoUrl)
                        val viewModel = repository
                        val actionChanged = inputsChanged or composer.j(viewModel)
                        var photoActionClick = composer.O()
                        if (actionChanged || photoActionClick === empty) {
                            // The upload callback tag is 1 here. It is rebuilt when the scope,
                            // shop, photoUrl or repository checks report a change.
                            photoActionClick = UploadLambda(actionScope, viewModel, loadingState, shop, photoUrl, 1)
                            composer.l0(photoActionClick)
                        }
                        val onPhotoActionClick = photoActionClick as () -> Unit
                        composer.q(false)
                        x0.E3_2.i(onPhotoActionClick, null, photoActionEnabled, null, null, null, SecondaryEntries.existingPhotoButtonContent, composer, 805306368, 506)
                    }
                    // This q(false) is matched with a0(-446872517). The three q(true) calls after
                    // it are matched with the e0 of the button row, of the column and of the outer
                    // row.
                    composer.q(false)
                    composer.q(true)
                    composer.q(true)
                    composer.q(true)
                }
            }
        }
    }
}
