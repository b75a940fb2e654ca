/*
 * Holds twenty-seven shared instances of one two-argument callback. Each instance is built with a
 * fixed index that invoke switches on to render one small UI item: an icon, a single text label,
 * or nothing. invoke treats its first argument as a Composer and its second as a Number of flags.
 * Every branch first checks whether the composer may skip the group, then draws its item and
 * returns UnitValue.INSTANCE. Case 19 also builds a settings vector icon on first use and caches
 * it in SettingsIconCache for later calls.
 */
package app.shop.ui2;

import accessories.dialogs.BusinessIcons;
import accessories.dialogs.ClearIcons;
import accessories.dialogs.CommonIcons;
import accessories.dialogs.MoreIcons;
import accessories.dialogs.PlaceIcons;
import accessories.dialogs.SearchIcons;
import accessories.dialogs.SettingsIconCache;
import app.compose.state.Composer;
import app.lazy.UnitValue;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;
import androidx.compose.foundation.layout.d_2;
import text.FontWeight;
import paths.HashBuilder;
import functions.SuspendCallback;
import modifier.Modifier;
import theme.ShopColors;
import paths.PathBuilder;
import graphics.Color2;
import graphics.SolidColor;
import material.IconComponent;
import material.LocalTypography;
import material.TextComponent;
import material.ThemeTypography;

public final class ReasonLabelsKt implements SuspendCallback {
	public static final ReasonLabelsKt ReportBusinessIcon;
	public static final ReasonLabelsKt ClearSearchAction;
	public static final ReasonLabelsKt ReportReasonPrompt;
	public static final ReasonLabelsKt OtherReasonIcon;
	public static final ReasonLabelsKt PlaceIconLambda;
	public static final ReasonLabelsKt EmptyContent;
	public static final ReasonLabelsKt PlaceMarkerLambda;
	public static final ReasonLabelsKt PurchaseConfirmText;
	public static final ReasonLabelsKt DirectionsText;
	public static final ReasonLabelsKt SearchInBusinessText;
	public static final ReasonLabelsKt EmptyRowLambda;
	public static final ReasonLabelsKt GuaranteeConfirmPrompt;
	public static final ReasonLabelsKt ReportBusinessText;
	public static final ReasonLabelsKt ContactIconLambda;
	public static final ReasonLabelsKt HideBusinessText;
	public static final ReasonLabelsKt DeleteAction;
	public static final ReasonLabelsKt ContactRowLambda;
	public static final ReasonLabelsKt GuarantorLabel;
	public static final ReasonLabelsKt PlaceHeaderLambda;
	public static final ReasonLabelsKt SettingsIconLambda;
	public static final ReasonLabelsKt DirectionsLabel;
	public static final ReasonLabelsKt PhotoPlaceholderLambda;
	public static final ReasonLabelsKt TaxNumberPrompt;
	public static final ReasonLabelsKt TaxOfficePrompt;
	public static final ReasonLabelsKt LicenseTitlePrompt;
	public static final ReasonLabelsKt LicenseCodePrompt;
	public static final ReasonLabelsKt LicenseNumberError;
	/**
	 * Selects the branch of invoke. It is set once by the constructor and never changes, so an
	 * instance always draws the same item.
	 */
	public final int index;

	static {
		// Indexes follow declaration order from 0 to 26. invoke matches on the number alone, so
		// reordering or renumbering a line here changes what that field renders.
		ReportBusinessIcon = new ReasonLabelsKt(0);
		ClearSearchAction = new ReasonLabelsKt(1);
		ReportReasonPrompt = new ReasonLabelsKt(2);
		OtherReasonIcon = new ReasonLabelsKt(3);
		PlaceIconLambda = new ReasonLabelsKt(4);
		EmptyContent = new ReasonLabelsKt(5);
		PlaceMarkerLambda = new ReasonLabelsKt(6);
		PurchaseConfirmText = new ReasonLabelsKt(7);
		DirectionsText = new ReasonLabelsKt(8);
		SearchInBusinessText = new ReasonLabelsKt(9);
		EmptyRowLambda = new ReasonLabelsKt(10);
		GuaranteeConfirmPrompt = new ReasonLabelsKt(11);
		ReportBusinessText = new ReasonLabelsKt(12);
		ContactIconLambda = new ReasonLabelsKt(13);
		HideBusinessText = new ReasonLabelsKt(14);
		DeleteAction = new ReasonLabelsKt(15);
		ContactRowLambda = new ReasonLabelsKt(16);
		GuarantorLabel = new ReasonLabelsKt(17);
		PlaceHeaderLambda = new ReasonLabelsKt(18);
		SettingsIconLambda = new ReasonLabelsKt(19);
		DirectionsLabel = new ReasonLabelsKt(20);
		PhotoPlaceholderLambda = new ReasonLabelsKt(21);
		TaxNumberPrompt = new ReasonLabelsKt(22);
		TaxOfficePrompt = new ReasonLabelsKt(23);
		LicenseTitlePrompt = new ReasonLabelsKt(24);
		LicenseCodePrompt = new ReasonLabelsKt(25);
		LicenseNumberError = new ReasonLabelsKt(26);
	}

	/**
	 * The constructor is public, so more instances can be created. Any index that is not 0 to 25,
	 * including negatives, falls through to the default branch and renders the index-26 error
	 * text.
	 */
	public ReasonLabelsKt(int i) {
		this.index = i;
	}

	/**
	 * Casts obj to Composer and obj2 to Number without checks, so a wrong type throws
	 * ClassCastException and a null obj2 throws NullPointerException. Every branch returns the
	 * same UnitValue.INSTANCE captured below.
	 */
	@Override // functions.SuspendCallback
	public final Object invoke(Object obj, Object obj2) {
		int i = this.index;
		UnitValue unitValue = UnitValue.INSTANCE;
		switch (i) {
			// Index 0, the ReportBusinessIcon instance, draws PlaceIcons.place() with no content
			// description.
			case 0:
				Composer $composer = (Composer) obj;
				// Skips only when the low two bits of the flags equal 2 and the composer reports
				// skipping. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 3 give 3
				// and always draw. The same test opens every branch below.
				if ((((Number) obj2).intValue() & 3) == 2 && $composer.skipping()) {
					$composer.skipToGroupEnd();
				} else {
					IconComponent.Icon(PlaceIcons.place(), null, null, 0L, $composer, 48, 12);
				}
				return unitValue;
			case 1:
				Composer $composer2 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer2.skipping()) {
					$composer2.skipToGroupEnd();
				} else {
					// The tint is read from the current LocalTypography's textColor, so this icon
					// follows whichever typography is provided at composition. The description
					// reads "Clear search".
					IconComponent.Icon(SearchIcons.search(), "Aramayı temizle", null, ((ThemeTypography) $composer2.consume(LocalTypography.INSTANCE)).textColor, $composer2, 48, 4);
				}
				return unitValue;
			case 2:
				Composer $composer3 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer3.skipping()) {
					$composer3.skipToGroupEnd();
				} else {
					// Prompt "Why are you reporting?", with no arguments beyond the text itself.
					TextComponent.Text("Neden bildiriyorsunuz?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer3, 6, 0, 131070);
				}
				return unitValue;
			case 3:
				Composer $composer4 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer4.skipping()) {
					$composer4.skipToGroupEnd();
				} else {
					// Description "Other".
					IconComponent.Icon(MoreIcons.more(), "Diğer", null, 0L, $composer4, 48, 12);
				}
				return unitValue;
			case 4:
				Composer $composer5 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer5.skipping()) {
					$composer5.skipToGroupEnd();
				} else {
					// Tinted with the shop accent colour rather than the theme text colour.
					IconComponent.Icon(ClearIcons.clear(), null, null, ShopColors.INSTANCE.getAccent(), $composer5, 48, 4);
				}
				return unitValue;
			// Indexes 5, 10 and 21 draw nothing. They still run the skip check, so they treat the
			// composer group the same way the drawing branches do.
			case 5:
				Composer $composer6 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer6.skipping()) {
					$composer6.skipToGroupEnd();
				}
				return unitValue;
			case 6:
				Composer $composer7 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer7.skipping()) {
					$composer7.skipToGroupEnd();
				} else {
					// Description "Close", tinted with Color2.tintColor.
					IconComponent.Icon(CommonIcons.common(), "Kapat", null, Color2.tintColor, $composer7, 3120, 4);
				}
				return unitValue;
			case 7:
				Composer $composer8 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer8.skipping()) {
					$composer8.skipToGroupEnd();
				} else {
					// Tells the buyer that the seller's guarantors are asked whether they approve
					// this purchase, and to wait for their replies before paying.
					TextComponent.Text("Satıcının kefillerine bu alımı onaylayıp onaylamadıkları sorulur. Ödeme yapmadan önce yanıtları bekleyin.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer8, 6, 0, 131070);
				}
				return unitValue;
			case 8:
				Composer $composer9 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer9.skipping()) {
					$composer9.skipToGroupEnd();
				} else {
					// "Directions". Index 20 renders the same text as a separate instance, so
					// editing one does not change the other.
					TextComponent.Text("Yol tarifi", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer9, 6, 0, 131070);
				}
				return unitValue;
			case 9:
				Composer $composer10 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer10.skipping()) {
					$composer10.skipToGroupEnd();
				} else {
					// "Search in this business".
					TextComponent.Text("Bu işletmede ara", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer10, 6, 0, 131070);
				}
				return unitValue;
			case 10:
				Composer $composer11 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer11.skipping()) {
					$composer11.skipToGroupEnd();
				}
				return unitValue;
			case 11:
				Composer $composer12 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer12.skipping()) {
					$composer12.skipToGroupEnd();
				} else {
					// Asks "Request guarantor confirmation?".
					TextComponent.Text("Kefil teyidi istensin mi?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer12, 6, 0, 131070);
				}
				return unitValue;
			case 12:
				Composer $composer13 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer13.skipping()) {
					$composer13.skipToGroupEnd();
				} else {
					// "Report business".
					TextComponent.Text("İşletmeyi bildir", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer13, 6, 0, 131070);
				}
				return unitValue;
			case 13:
				Composer $composer14 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer14.skipping()) {
					$composer14.skipToGroupEnd();
				} else {
					// Business icon with no description. Index 16 draws the identical icon.
					IconComponent.Icon(BusinessIcons.business(), null, null, 0L, $composer14, 48, 12);
				}
				return unitValue;
			case 14:
				Composer $composer15 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer15.skipping()) {
					$composer15.skipToGroupEnd();
				} else {
					// "Hide this business", the only text branch that passes a colour: the shop
					// accent instead of 0L.
					TextComponent.Text("Bu işletmeyi gizle", null, ShopColors.INSTANCE.getAccent(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer15, 6, 0, 131066);
				}
				return unitValue;
			case 15:
				Composer $composer16 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer16.skipping()) {
					$composer16.skipToGroupEnd();
				} else {
					// Reuses the same CommonIcons vector as index 6, here with the description
					// "Delete".
					ImageVector ic$iv = CommonIcons.common();
					long longValue = ((ThemeTypography) $composer16.consume(LocalTypography.INSTANCE)).textColor;
					// Passes a modifier derived from Modifier.companion and 18, and the theme text
					// colour read just above.
					IconComponent.Icon(ic$iv, "Sil", d_2.m(Modifier.companion, 18), longValue, $composer16, 432, 0);
				}
				return unitValue;
			case 16:
				Composer $composer17 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer17.skipping()) {
					$composer17.skipToGroupEnd();
				} else {
					// Same business icon and null description as index 13.
					IconComponent.Icon(BusinessIcons.business(), null, null, 0L, $composer17, 48, 12);
				}
				return unitValue;
			case 17:
				Composer $composer18 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer18.skipping()) {
					$composer18.skipToGroupEnd();
				} else {
					// "Network", the only text call here that passes a FontWeight.
					TextComponent.Text("Ağ", null, 0L, 0L, FontWeight.S, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer18, 196614, 0, 131038);
				}
				return unitValue;
			case 18:
				Composer $composer19 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer19.skipping()) {
					$composer19.skipToGroupEnd();
				} else {
					// Same search icon and "Clear search" description as index 1, but passes 0L as
					// the colour instead of the theme text colour.
					IconComponent.Icon(SearchIcons.search(), "Aramayı temizle", null, 0L, $composer19, 48, 12);
				}
				return unitValue;
			case 19:
				Composer $composer20 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer20.skipping()) {
					$composer20.skipToGroupEnd();
				} else {
					// Settings icon is built once and cached
					ImageVector icon = SettingsIconCache.icon;
					if (icon == null) {
						// Named "Outlined.Settings" with 24-unit sizes and viewport. All path
						// coordinates below are in that 24-unit space.
						ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.Settings", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
						int defaultTint = VectorDefaults.defaultValue;
						// One fill colour, Color2.fillColor, applies to every subpath, because
						// they all end up in a single path.
						SolidColor solidColor = new SolidColor(Color2.fillColor);
						// The first subpath starts at (19.43, 12.98) and continues as a chain of
						// small offset segments until the closePath below.
						PathBuilder pathBuilderMoveTo = HashBuilder.moveTo(19.43f, 12.98f);
						pathBuilderMoveTo.quadTo(0.04f, -0.32f, 0.07f, -0.64f, 0.07f, -0.98f);
						pathBuilderMoveTo.quadTo(0.0f, -0.34f, -0.03f, -0.66f, -0.07f, -0.98f);
						pathBuilderMoveTo.lineTo(2.11f, -1.65f);
						pathBuilderMoveTo.quadTo(0.19f, -0.15f, 0.24f, -0.42f, 0.12f, -0.64f);
						pathBuilderMoveTo.lineTo(-2.0f, -3.46f);
						pathBuilderMoveTo.quadTo(-0.09f, -0.16f, -0.26f, -0.25f, -0.44f, -0.25f);
						pathBuilderMoveTo.quadTo(-0.06f, 0.0f, -0.12f, 0.01f, -0.17f, 0.03f);
						pathBuilderMoveTo.lineTo(-2.49f, 1.0f);
						pathBuilderMoveTo.quadTo(-0.52f, -0.4f, -1.08f, -0.73f, -1.69f, -0.98f);
						pathBuilderMoveTo.lineTo(-0.38f, -2.65f);
						pathBuilderMoveTo.cubicTo(14.46f, 2.18f, 14.25f, 2.0f, 14.0f, 2.0f);
						pathBuilderMoveTo.verticalTo(-4.0f);
						pathBuilderMoveTo.quadTo(-0.25f, 0.0f, -0.46f, 0.18f, -0.49f, 0.42f);
						pathBuilderMoveTo.lineTo(-0.38f, 2.65f);
						pathBuilderMoveTo.quadTo(-0.61f, 0.25f, -1.17f, 0.59f, -1.69f, 0.98f);
						pathBuilderMoveTo.lineTo(-2.49f, -1.0f);
						pathBuilderMoveTo.quadTo(-0.06f, -0.02f, -0.12f, -0.03f, -0.18f, -0.03f);
						pathBuilderMoveTo.quadTo(-0.17f, 0.0f, -0.34f, 0.09f, -0.43f, 0.25f);
						pathBuilderMoveTo.lineTo(-2.0f, 3.46f);
						pathBuilderMoveTo.quadTo(-0.13f, 0.22f, -0.07f, 0.49f, 0.12f, 0.64f);
						pathBuilderMoveTo.lineTo(2.11f, 1.65f);
						pathBuilderMoveTo.quadTo(-0.04f, 0.32f, -0.07f, 0.65f, -0.07f, 0.98f);
						pathBuilderMoveTo.quadTo(0.0f, 0.33f, 0.03f, 0.66f, 0.07f, 0.98f);
						pathBuilderMoveTo.lineTo(-2.11f, 1.65f);
						pathBuilderMoveTo.quadTo(-0.19f, 0.15f, -0.24f, 0.42f, -0.12f, 0.64f);
						pathBuilderMoveTo.lineTo(2.0f, 3.46f);
						pathBuilderMoveTo.quadTo(0.09f, 0.16f, 0.26f, 0.25f, 0.44f, 0.25f);
						pathBuilderMoveTo.quadTo(0.06f, 0.0f, 0.12f, -0.01f, 0.17f, -0.03f);
						pathBuilderMoveTo.lineTo(2.49f, -1.0f);
						pathBuilderMoveTo.quadTo(0.52f, 0.4f, 1.08f, 0.73f, 1.69f, 0.98f);
						pathBuilderMoveTo.lineTo(0.38f, 2.65f);
						pathBuilderMoveTo.quadTo(0.03f, 0.24f, 0.24f, 0.42f, 0.49f, 0.42f);
						pathBuilderMoveTo.verticalTo(4.0f);
						pathBuilderMoveTo.quadTo(0.25f, 0.0f, 0.46f, -0.18f, 0.49f, -0.42f);
						pathBuilderMoveTo.lineTo(0.38f, -2.65f);
						pathBuilderMoveTo.quadTo(0.61f, -0.25f, 1.17f, -0.59f, 1.69f, -0.98f);
						pathBuilderMoveTo.lineTo(2.49f, 1.0f);
						pathBuilderMoveTo.quadTo(0.06f, 0.02f, 0.12f, 0.03f, 0.18f, 0.03f);
						pathBuilderMoveTo.quadTo(0.17f, 0.0f, 0.34f, -0.09f, 0.43f, -0.25f);
						pathBuilderMoveTo.lineTo(2.0f, -3.46f);
						pathBuilderMoveTo.quadTo(0.12f, -0.22f, 0.07f, -0.49f, -0.12f, -0.64f);
						pathBuilderMoveTo.lineTo(-2.11f, -1.65f);
						pathBuilderMoveTo.closePath();
						// The second subpath begins here and runs through the smoothCurveTo call
						// below. It mirrors the first with a smaller, inset outline.
						pathBuilderMoveTo.relativeMoveTo(17.45f, 11.27f);
						pathBuilderMoveTo.quadTo(0.04f, 0.31f, 0.05f, 0.52f, 0.05f, 0.73f);
						pathBuilderMoveTo.quadTo(0.0f, 0.21f, -0.02f, 0.43f, -0.05f, 0.73f);
						pathBuilderMoveTo.lineTo(-0.14f, 1.13f);
						pathBuilderMoveTo.lineTo(0.89f, 0.7f);
						pathBuilderMoveTo.lineTo(1.08f, 0.84f);
						pathBuilderMoveTo.lineTo(-0.7f, 1.21f);
						pathBuilderMoveTo.lineTo(-1.27f, -0.51f);
						pathBuilderMoveTo.lineTo(-1.04f, -0.42f);
						pathBuilderMoveTo.lineTo(-0.9f, 0.68f);
						pathBuilderMoveTo.quadTo(-0.43f, 0.32f, -0.84f, 0.56f, -1.25f, 0.73f);
						pathBuilderMoveTo.lineTo(-1.06f, 0.43f);
						pathBuilderMoveTo.lineTo(-0.16f, 1.13f);
						pathBuilderMoveTo.lineTo(-0.2f, 1.35f);
						pathBuilderMoveTo.verticalTo(-1.4f);
						pathBuilderMoveTo.lineTo(-0.19f, -1.35f);
						pathBuilderMoveTo.lineTo(-0.16f, -1.13f);
						pathBuilderMoveTo.lineTo(-1.06f, -0.43f);
						pathBuilderMoveTo.quadTo(-0.43f, -0.18f, -0.83f, -0.41f, -1.23f, -0.71f);
						pathBuilderMoveTo.lineTo(-0.91f, -0.7f);
						pathBuilderMoveTo.lineTo(-1.06f, 0.43f);
						pathBuilderMoveTo.lineTo(-1.27f, 0.51f);
						pathBuilderMoveTo.lineTo(-0.7f, -1.21f);
						pathBuilderMoveTo.lineTo(1.08f, -0.84f);
						pathBuilderMoveTo.lineTo(0.89f, -0.7f);
						pathBuilderMoveTo.lineTo(-0.14f, -1.13f);
						pathBuilderMoveTo.quadTo(-0.03f, -0.31f, -0.05f, -0.54f, -0.05f, -0.74f);
						pathBuilderMoveTo.relativeQuadTo(0.02f, -0.43f, 0.05f, -0.73f);
						pathBuilderMoveTo.lineTo(0.14f, -1.13f);
						pathBuilderMoveTo.lineTo(-0.89f, -0.7f);
						pathBuilderMoveTo.lineTo(-1.08f, -0.84f);
						pathBuilderMoveTo.lineTo(0.7f, -1.21f);
						pathBuilderMoveTo.lineTo(1.27f, 0.51f);
						pathBuilderMoveTo.lineTo(1.04f, 0.42f);
						pathBuilderMoveTo.lineTo(0.9f, -0.68f);
						pathBuilderMoveTo.quadTo(0.43f, -0.32f, 0.84f, -0.56f, 1.25f, -0.73f);
						pathBuilderMoveTo.lineTo(1.06f, -0.43f);
						pathBuilderMoveTo.lineTo(0.16f, -1.13f);
						pathBuilderMoveTo.lineTo(0.2f, -1.35f);
						pathBuilderMoveTo.verticalTo(1.39f);
						pathBuilderMoveTo.lineTo(0.19f, 1.35f);
						pathBuilderMoveTo.lineTo(0.16f, 1.13f);
						pathBuilderMoveTo.lineTo(1.06f, 0.43f);
						pathBuilderMoveTo.quadTo(0.43f, 0.18f, 0.83f, 0.41f, 1.23f, 0.71f);
						pathBuilderMoveTo.lineTo(0.91f, 0.7f);
						pathBuilderMoveTo.lineTo(1.06f, -0.43f);
						pathBuilderMoveTo.lineTo(1.27f, -0.51f);
						pathBuilderMoveTo.lineTo(0.7f, 1.21f);
						pathBuilderMoveTo.lineTo(-1.07f, 0.85f);
						HashBuilder.smoothCurveTo(pathBuilderMoveTo, -0.89f, 0.7f, 0.14f, 1.13f);
						// The third subpath's end offsets are (-4,4), (4,4), (4,-4) and (-4,-4).
						// They sum to zero, so the loop returns to its start and spans 8 units in
						// each direction.
						pathBuilderMoveTo.relativeMoveTo(12.0f, 8.0f);
						pathBuilderMoveTo.quadTo(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f);
						pathBuilderMoveTo.relativeQuadTo(1.79f, 4.0f, 4.0f, 4.0f);
						pathBuilderMoveTo.relativeQuadTo(4.0f, -1.79f, 4.0f, -4.0f);
						pathBuilderMoveTo.relativeQuadTo(-1.79f, -4.0f, -4.0f, -4.0f);
						pathBuilderMoveTo.closePath();
						// The fourth subpath steps by (-2,-2), (2,-2), (2,2) and (-2,2). These
						// also sum to zero, giving a closed loop 4 units across inside the
						// previous one.
						pathBuilderMoveTo.relativeMoveTo(12.0f, 14.0f);
						pathBuilderMoveTo.quadTo(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
						pathBuilderMoveTo.relativeQuadTo(0.9f, -2.0f, 2.0f, -2.0f);
						pathBuilderMoveTo.relativeQuadTo(2.0f, 0.9f, 2.0f, 2.0f);
						pathBuilderMoveTo.relativeQuadTo(-0.9f, 2.0f, -2.0f, 2.0f);
						pathBuilderMoveTo.closePath();
						// All four subpaths share one segment list and are added as a single
						// filled path. Any new subpath must be appended before this call.
						ImageVectorBuilder.addPath$default(imageVectorBuilder, pathBuilderMoveTo.segments, solidColor);
						icon = imageVectorBuilder.build();
						// Stored in the static cache so later calls, from any instance, reuse this
						// vector instead of rebuilding it.
						SettingsIconCache.icon = icon;
					}
					// Description "Network settings".
					IconComponent.Icon(icon, "Ağ ayarları", null, 0L, $composer20, 48, 12);
				}
				return unitValue;
			case 20:
				Composer $composer21 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer21.skipping()) {
					$composer21.skipToGroupEnd();
				} else {
					TextComponent.Text("Yol tarifi", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer21, 6, 0, 131070);
				}
				return unitValue;
			case 21:
				Composer $composer22 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer22.skipping()) {
					$composer22.skipToGroupEnd();
				}
				return unitValue;
			case 22:
				Composer $composer23 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer23.skipping()) {
					$composer23.skipToGroupEnd();
				} else {
					// Field label "Tax or Turkish ID number".
					TextComponent.Text("Vergi ya da TC kimlik numarası", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer23, 6, 0, 131070);
				}
				return unitValue;
			case 23:
				Composer $composer24 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer24.skipping()) {
					$composer24.skipToGroupEnd();
				} else {
					// Field label "Tax office", with Kadıköy given as an example.
					TextComponent.Text("Vergi dairesi (ör. Kadıköy)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer24, 6, 0, 131070);
				}
				return unitValue;
			case 24:
				Composer $composer25 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer25.skipping()) {
					$composer25.skipToGroupEnd();
				} else {
					// Field label asking for the title shown on the certificate plate.
					TextComponent.Text("Levhadaki unvan", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer25, 6, 0, 131070);
				}
				return unitValue;
			case 25:
				Composer $composer26 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer26.skipping()) {
					$composer26.skipToGroupEnd();
				} else {
					// Field label for the plate's approval code, marked optional.
					TextComponent.Text("Levha onay kodu (isteğe bağlı)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer26, 6, 0, 131070);
				}
				return unitValue;
			// Reached by index 26 (LicenseNumberError) and by any index not matched above. Says
			// the number could not be verified and asks the user to check the number on the plate.
			default:
				Composer $composer27 = (Composer) obj;
				if ((((Number) obj2).intValue() & 3) == 2 && $composer27.skipping()) {
					$composer27.skipToGroupEnd();
				} else {
					TextComponent.Text("Numara doğrulanamadı; levhadaki numarayı kontrol edin.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer27, 6, 0, 131070);
				}
				return unitValue;
		}
	}
}
