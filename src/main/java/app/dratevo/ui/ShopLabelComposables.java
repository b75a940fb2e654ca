/*
 * Holds eight static ComposableLambdaImpl wrappers, one around each ShopLabelContent singleton,
 * created once when the class is initialised. Each wrapper has its own fixed integer key. Each
 * field wraps the content of the matching name, except that defaultIcon wraps defaultLabelContent,
 * which draws the default icon.
 */
package app.dratevo.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ShopLabelComposables {
    public static final ComposableLambdaImpl coverLabel;
    public static final ComposableLambdaImpl starIcon;
    public static final ComposableLambdaImpl deleteLabel;
    public static final ComposableLambdaImpl defaultIcon;
    public static final ComposableLambdaImpl photoLabel;
    public static final ComposableLambdaImpl cameraIcon;
    public static final ComposableLambdaImpl galleryLabel;
    public static final ComposableLambdaImpl editIcon;

    static {
        // Reading this field first runs ShopLabelContent's static initialiser, so every singleton
        // used here is already assigned.
        ShopLabelContent shopLabelContent = ShopLabelContent.coverLabelContent;
        // The false marks the lambda as not tracking its own recompose scope.
        coverLabel = new ComposableLambdaImpl(-1700603940, false, shopLabelContent);
        ShopLabelContent shopLabelContent2 = ShopLabelContent.starIconContent;
        starIcon = new ComposableLambdaImpl(486098399, false, shopLabelContent2);
        ShopLabelContent shopLabelContent3 = ShopLabelContent.deleteLabelContent;
        deleteLabel = new ComposableLambdaImpl(1533572929, false, shopLabelContent3);
        ShopLabelContent shopLabelContent4 = ShopLabelContent.defaultLabelContent;
        defaultIcon = new ComposableLambdaImpl(665648388, false, shopLabelContent4);
        ShopLabelContent shopLabelContent5 = ShopLabelContent.photoLabelContent;
        photoLabel = new ComposableLambdaImpl(-1792579713, false, shopLabelContent5);
        ShopLabelContent shopLabelContent6 = ShopLabelContent.cameraIconContent;
        cameraIcon = new ComposableLambdaImpl(-448967140, false, shopLabelContent6);
        ShopLabelContent shopLabelContent7 = ShopLabelContent.galleryLabelContent;
        galleryLabel = new ComposableLambdaImpl(-688284440, false, shopLabelContent7);
        ShopLabelContent shopLabelContent8 = ShopLabelContent.editIconContent;
        editIcon = new ComposableLambdaImpl(2033209413, false, shopLabelContent8);
    }
}
