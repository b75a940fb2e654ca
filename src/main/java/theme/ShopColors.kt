package theme

import androidx.compose.ui.graphics.Color

/**
 * The app's own colours next to the Material theme: red for danger / loss / refunds, green for success
 * / profit, amber for warnings, the brand accent and a few tints. Callers name the same colour in
 * several ways (danger, Danger, destructive, negative, ...); each name is here once.
 * Also called AppColors, ThemeColors; PositiveColor and NegativeColor are [positive] and [negative].
 * Java reads a colour through its getter (`ShopColors.INSTANCE.getAccent()`, a long): a Color can't be a Java field.
 */
object ShopColors {
    private val Red = Color(0xFFD32F2F)
    private val Green = Color(0xFF2E7D32)
    private val Amber = Color(0xFFF59E0B)
    private val Blue = Color(0xFF1E63D6)
    private val Grey = Color(0xFF757575)

    val danger = Red
    @get:JvmName("getDangerUpper") val Danger = Red
    @get:JvmName("getDangerCaps") val DANGER = Red
    val destructive = Red
    val secondaryAction = Red // a listing's "Geri Çek" (ItemActionContent's ActionPalette)
    @get:JvmName("getDestructiveUpper") val Destructive = Red
    @get:JvmName("getNegative") val negative = Red
    val red = Red
    val error = Red
    @get:JvmName("getErrorUpper") val Error = Red
    val Alert = Red
    @get:JvmName("getAlertColor") val alertColor = Red
    val loss = Red
    val refund = Red
    val removedTint = Red
    val StockExit = Red

    val success = Green
    @get:JvmName("getSuccessUpper") val Success = Green
    @get:JvmName("getPositive") val positive = Green
    val profit = Green
    val income = Green
    val soldTint = Green
    val newColor = Green

    val warning = Amber
    @get:JvmName("getWarningUpper") val Warning = Amber
    @get:JvmName("getWarningBg") val warningBg = Color(0xFFFFF4E5)
    val returnedTint = Amber
    val usedColor = Amber
    val scanFlash = Amber

    @get:JvmName("getAccent") val accent = Blue
    @get:JvmName("getACTION_COLOR") val ACTION_COLOR = Blue
    val highlight = Blue
    val stockValueTint = Blue

    val grey = Grey
    val Muted = Grey
    @get:JvmName("getIconTint") val iconTint = Grey
    @get:JvmName("getNormalBg") val normalBg = Color(0xFFF5F5F5)
    val badgeBackground = Color(0xFFE8EEF9)
}
