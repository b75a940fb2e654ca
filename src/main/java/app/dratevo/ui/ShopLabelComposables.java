package app.dratevo.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared composable lambdas wrapping the ShopLabelContent singletons. Each integer is a fixed key
 * that Compose uses to recognise the same lambda across recompositions, so the keys must stay
 * stable and unique.
 */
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
        ShopLabelContent shopLabelContent = ShopLabelContent.coverLabelContent;
        // The final false marks the lambda as not tracking its own recompose scope.
        coverLabel = new ComposableLambdaImpl(-1700603940, shopLabelContent, false);
        ShopLabelContent shopLabelContent2 = ShopLabelContent.starIconContent;
        starIcon = new ComposableLambdaImpl(486098399, shopLabelContent2, false);
        ShopLabelContent shopLabelContent3 = ShopLabelContent.deleteLabelContent;
        deleteLabel = new ComposableLambdaImpl(1533572929, shopLabelContent3, false);
        ShopLabelContent shopLabelContent4 = ShopLabelContent.defaultLabelContent;
        defaultIcon = new ComposableLambdaImpl(665648388, shopLabelContent4, false);
        ShopLabelContent shopLabelContent5 = ShopLabelContent.photoLabelContent;
        photoLabel = new ComposableLambdaImpl(-1792579713, shopLabelContent5, false);
        ShopLabelContent shopLabelContent6 = ShopLabelContent.cameraIconContent;
        cameraIcon = new ComposableLambdaImpl(-448967140, shopLabelContent6, false);
        ShopLabelContent shopLabelContent7 = ShopLabelContent.galleryLabelContent;
        galleryLabel = new ComposableLambdaImpl(-688284440, shopLabelContent7, false);
        ShopLabelContent shopLabelContent8 = ShopLabelContent.editIconContent;
        editIcon = new ComposableLambdaImpl(2033209413, shopLabelContent8, false);
    }
}
