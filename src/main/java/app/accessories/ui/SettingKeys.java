/*
 * Ten shared wrapper objects, built once in the static initializer. Each pairs its own integer
 * constant with a content object and false. The class is abstract and has only static members, so
 * callers read the fields directly and no instance is ever created.
 */
package app.accessories.ui;

/**
 * Cached composable lambdas for the setting entries, each bound to its group key.
 */
public abstract class SettingKeys {
    
    public static final J0.e_2 settingOne;
    
    public static final J0.e_2 settingTwo;
    
    public static final J0.e_2 settingThree;
    
    public static final J0.e_2 settingFour;
    
    public static final J0.e_2 settingFive;
    
    public static final J0.e_2 settingSix;
    
    public static final J0.e_2 settingSeven;
    
    public static final J0.e_2 settingEight;
    
    public static final J0.e_2 settingNine;
    
    public static final J0.e_2 settingTen;
    
    static {
        // settingOne wraps the SettingOneContent singleton, while the other nine fields wrap
        // constants of SettingContents.
        SettingOneContent oneContent = SettingOneContent.INSTANCE;
        // Each field is final and assigned exactly once here, so every reader gets the same
        // instance.
        settingOne = new J0.e_2(20902531, oneContent, false);
        SettingContents twoContent = SettingContents.SETTING_TWO;
        settingTwo = new J0.e_2(-1184941152, twoContent, false);
        SettingContents threeContent = SettingContents.SETTING_THREE;
        settingThree = new J0.e_2(-1899527744, threeContent, false);
        SettingContents fourContent = SettingContents.SETTING_FOUR;
        settingFour = new J0.e_2(1599634534, fourContent, false);
        SettingContents fiveContent = SettingContents.SETTING_FIVE;
        settingFive = new J0.e_2(926856462, fiveContent, false);
        SettingContents sixContent = SettingContents.SETTING_SIX;
        settingSix = new J0.e_2(572730271, sixContent, false);
        SettingContents sevenContent = SettingContents.SETTING_SEVEN;
        settingSeven = new J0.e_2(482905449, sevenContent, false);
        SettingContents eightContent = SettingContents.SETTING_EIGHT;
        settingEight = new J0.e_2(944006585, eightContent, false);
        SettingContents nineContent = SettingContents.SETTING_NINE;
        settingNine = new J0.e_2(-12639663, nineContent, false);
        SettingContents tenContent = SettingContents.SETTING_TEN;
        settingTen = new J0.e_2(-1175995934, tenContent, false);
    }
}
