/*
 * Defines eight static tokens that are built once when the class is initialized. Each token pairs
 * a fixed int with a content object and false. The class holds nothing but these static fields, so
 * callers read the tokens directly and never create an instance.
 */
package app.scan;

public abstract class ColorTokens 
{
    public static final J0.e_2 colorPrimary;
    public static final J0.e_2 colorOnPrimary;
    public static final J0.e_2 colorSecondary;
    public static final J0.e_2 colorOnSecondary;
    public static final J0.e_2 colorBackground;
    public static final J0.e_2 colorOnBackground;
    public static final J0.e_2 colorSurface;
    public static final J0.e_2 colorOnSurface;
    
    static {
        // The first four tokens take their content from ScanDialogs, so reading any of these
        // fields first requires ScanDialogs' static fields.
        colorPrimary = new J0.e_2(2099086123, ScanDialogs.colorPrimaryContent, false);
        colorOnPrimary = new J0.e_2(-590165012, ScanDialogs.colorOnPrimaryContent, false);
        colorSecondary = new J0.e_2(1065981802, ScanDialogs.colorSecondaryContent, false);
        colorOnSecondary = new J0.e_2(2017813641, ScanDialogs.colorOnSecondaryContent, false);
        // From here on, the content comes from ScreenComposables instead.
        colorBackground = new J0.e_2(374163606, ScreenComposables.colorBackgroundContent, false);
        colorOnBackground = new J0.e_2(1070708374, ScreenComposables.colorOnBackgroundContent, false);
        colorSurface = new J0.e_2(816898034, ScreenComposables.colorSurfaceContent, false);
        colorOnSurface = new J0.e_2(-1464223884, ScreenComposables.colorOnSurfaceContent, false);
    }
}
