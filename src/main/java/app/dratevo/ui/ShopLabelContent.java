/*
 * Eight fixed pieces of composable content, each a singleton chosen by kind 0 to 7. Four are text
 * labels, one of them coloured with the theme's error colour. The other four are icons: camera,
 * edit, an outlined star, and a default icon tinted with the error colour. Every case first checks
 * the changed flags and can skip; otherwise it emits a single Text or Icon. The star vector is
 * built on first use and stored in StarIcons.cachedStar, so later calls reuse the same
 * ImageVector.
 */
package app.dratevo.ui;

import x0.ColorScheme;
import x0.ColorSchemeKt;
import material.IconKt;
import material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;

import icons.CameraIcons;
import icons.DefaultIcons;
import icons.EditIcons;
import icons.StarIcons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import paths.HashBuilder;

public final class ShopLabelContent implements Function2 {
    public static final ShopLabelContent cameraIconContent;
    public static final ShopLabelContent coverLabelContent;
    public static final ShopLabelContent defaultLabelContent;
    public static final ShopLabelContent deleteLabelContent;
    public static final ShopLabelContent editIconContent;
    public static final ShopLabelContent galleryLabelContent;
    public static final ShopLabelContent photoLabelContent;
    public static final ShopLabelContent starIconContent;
    /**
     * Values 0 to 6 each select their own case in invoke; any other value, here only 7, draws the
     * default icon.
     */
    public final int kind;

    static {
        // The kind numbers do not follow field declaration order: cover 0, photo 1, camera 2,
        // gallery 3, delete 4, edit 5, star 6, default 7. Only invoke depends on the numbers.
        ShopLabelContent shopLabelContent = new ShopLabelContent(0);
        coverLabelContent = shopLabelContent;
        ShopLabelContent shopLabelContent2 = new ShopLabelContent(1);
        photoLabelContent = shopLabelContent2;
        ShopLabelContent shopLabelContent3 = new ShopLabelContent(2);
        cameraIconContent = shopLabelContent3;
        ShopLabelContent shopLabelContent4 = new ShopLabelContent(3);
        galleryLabelContent = shopLabelContent4;
        ShopLabelContent shopLabelContent5 = new ShopLabelContent(4);
        deleteLabelContent = shopLabelContent5;
        ShopLabelContent shopLabelContent6 = new ShopLabelContent(5);
        editIconContent = shopLabelContent6;
        ShopLabelContent shopLabelContent7 = new ShopLabelContent(6);
        starIconContent = shopLabelContent7;
        ShopLabelContent shopLabelContent8 = new ShopLabelContent(7);
        defaultLabelContent = shopLabelContent8;
    }

    public ShopLabelContent(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // The branch skips only when the low two bits of the flags equal 2 and the
                // composer reports it may skip; for example, flags 6 give 6 & 3 = 2 and may skip,
                // while flags 3 give 3 and always draw.
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A fixed text with every optional parameter left at its default.
                    TextKt.Text("Kapak Yap", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TextKt.Text("Fotoğraf Çek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                }
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The icon has a null content description, so it carries no accessibility text
                    // of its own.
                    IconKt.Icon(CameraIcons.cameraIcon(), null, null, 0L, composer3, 48, 12);
                }
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // Same skip rule and default text call as cases 0 and 1, with a different
                    // string.
                    TextKt.Text("Galeriden Seç", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                }
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                if ((intValue5 & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // The colour is read from the current colour scheme through the composition
                    // local, so this label follows the theme's error colour and changes with it.
                    TextKt.Text("Sil", null, ((ColorScheme) composer5.consume(ColorSchemeKt.getLocalColorScheme())).getError(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131066);
                }
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                if ((intValue6 & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Same icon call as the camera case, drawing the edit icon instead.
                    IconKt.Icon(EditIcons.editIcon(), null, null, 0L, composer6, 48, 12);
                }
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                if ((intValue7 & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // The outlined star is built once and cached
                    ImageVector imageVector = StarIcons.cachedStar;
                    // On first use the vector is built in a 24 by 24 viewport under the name
                    // "Outlined.StarOutline"; later calls go straight to drawing the cached
                    // vector.
                    if (imageVector == null) {
                        a1.ImageVectorBuilder imageVectorBuilder = new a1.ImageVectorBuilder("Outlined.StarOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int i7 = VectorKt.getDefaultFillType();
                        SolidColor solidColor = new SolidColor(U0.r_2.b);
                        PathBuilder pathBuilder = HashBuilder.startPath(22.0f, 9.24f, -7.19f, -0.62f);
                        // The absolute points from (12, 2) round to the curve that ends back at
                        // (22, 9.24) trace the outer outline of the star.
                        pathBuilder.lineTo(12.0f, 2.0f);
                        pathBuilder.lineTo(9.19f, 8.63f);
                        pathBuilder.lineTo(2.0f, 9.24f);
                        pathBuilder.lineToRelative(5.46f, 4.73f);
                        pathBuilder.lineTo(5.82f, 21.0f);
                        pathBuilder.lineTo(12.0f, 17.27f);
                        pathBuilder.lineTo(18.18f, 21.0f);
                        HashBuilder.curveTo(pathBuilder, -1.63f, -7.03f, 22.0f, 9.24f);
                        // The second subpath starts at (12, 15.4), moves mostly in relative steps,
                        // and returns to (12, 15.4), outlining a smaller star inside the first.
                        pathBuilder.moveTo(12.0f, 15.4f);
                        pathBuilder.lineToRelative(-3.76f, 2.27f);
                        pathBuilder.lineToRelative(1.0f, -4.28f);
                        pathBuilder.lineToRelative(-3.32f, -2.88f);
                        pathBuilder.lineToRelative(4.38f, -0.38f);
                        pathBuilder.lineTo(12.0f, 6.1f);
                        pathBuilder.lineToRelative(1.71f, 4.04f);
                        pathBuilder.lineToRelative(4.38f, 0.38f);
                        pathBuilder.lineToRelative(-3.32f, 2.88f);
                        HashBuilder.curveTo(pathBuilder, 1.0f, 4.28f, 12.0f, 15.4f);
                        // Both subpaths are added as one path from the finished node list, filled
                        // with the SolidColor created above.
                        a1.ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.getNodes(), solidColor);
                        ImageVector build = imageVectorBuilder.build();
                        // Nothing here clears the cache, so every later composition reuses this
                        // vector.
                        StarIcons.cachedStar = build;
                        imageVector = build;
                    }
                    IconKt.Icon(imageVector, null, null, 0L, composer7, 48, 12);
                }
                return unit;
            default:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Number) obj2).intValue();
                if ((intValue8 & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // Unlike the other icons, this one passes an explicit tint: the error colour
                    // of the current scheme.
                    IconKt.Icon(DefaultIcons.defaultIcon(), null, null, ((ColorScheme) composer8.consume(ColorSchemeKt.getLocalColorScheme())).getError(), composer8, 48, 4);
                }
                return unit;
        }
    }
}
