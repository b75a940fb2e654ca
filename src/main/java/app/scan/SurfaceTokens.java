/*
 * Defines eight static tokens that are built once at class initialization, each from a fixed int,
 * a content object and false. The four elevation tokens and the two radius tokens take their
 * content from ScreenComposables, and the two stroke tokens take theirs from ScanDialogs.
 */
package app.scan;

public abstract class SurfaceTokens 
{
    public static final J0.e_2 elevationLow;
    public static final J0.e_2 elevationMedium;
    public static final J0.e_2 elevationHigh;
    public static final J0.e_2 elevationMax;
    public static final J0.e_2 radiusSmall;
    public static final J0.e_2 radiusLarge;
    public static final J0.e_2 strokeThin;
    public static final J0.e_2 strokeThick;
    
    static {
        elevationLow = new J0.e_2(-428541671, ScreenComposables.elevationLowContent, false);
        elevationMedium = new J0.e_2(2022241725, ScreenComposables.elevationMediumContent, false);
        elevationHigh = new J0.e_2(707846534, ScreenComposables.elevationHighContent, false);
        elevationMax = new J0.e_2(498265509, ScreenComposables.elevationMaxContent, false);
        radiusSmall = new J0.e_2(904742168, ScreenComposables.radiusSmallContent, false);
        radiusLarge = new J0.e_2(1524170493, ScreenComposables.radiusLargeContent, false);
        // Unlike the tokens above, the stroke tokens draw on ScanDialogs, so initializing this
        // class also requires ScanDialogs' static fields.
        strokeThin = new J0.e_2(-980007031, ScanDialogs.strokeThinContent, false);
        strokeThick = new J0.e_2(-1483196881, ScanDialogs.strokeThickContent, false);
    }
}
