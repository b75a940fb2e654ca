package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.BrandLogo

/** A brand's monogram tile of [size] dp: ScreenComponents' [BrandLogo]. */
@Composable
fun BrandIcon(brand: String, size: Int) = BrandLogo(brand, size.dp)
