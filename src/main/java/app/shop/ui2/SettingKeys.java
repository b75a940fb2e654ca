/*
 * Holds thirteen shared static final constants. Each is built once, when the class initializes,
 * from an int key, a PromptContent or SaleScreenContent reference, and false. keyJ is the same
 * instance as clearSearchLabelLambda, not a new one.
 */
package app.shop.ui2;

public abstract class SettingKeys {

    public static final J0.e_2 chequeTextButtonLambda = new J0.e_2(2024890816, PromptContent.chequeTextButton, false);
    public static final J0.e_2 removeTextButtonLambda = new J0.e_2(-120082319, PromptContent.removeTextButton, false);
    public static final J0.e_2 districtLabelLambda = new J0.e_2(175660840, SaleScreenContent.districtLabel, false);
    public static final J0.e_2 addressPlaceholderLambda = new J0.e_2(-205333281, SaleScreenContent.addressPlaceholder, false);
    public static final J0.e_2 phoneMaskHintLambda = new J0.e_2(-163627768, SaleScreenContent.phoneMaskHint, false);
    public static final J0.e_2 readRulesTextButtonLambda = new J0.e_2(-1210865050, PromptContent.readRulesTextButton, false);
    public static final J0.e_2 cancelTextButtonLambda = new J0.e_2(699116875, PromptContent.cancelTextButton, false);
    public static final J0.e_2 useLocationButtonLambda = new J0.e_2(237455769, PromptContent.useLocationButton, false);
    public static final J0.e_2 spacedFieldLayoutLambda = new J0.e_2(-690854159, SaleScreenContent.spacedFieldLayout, false);
    /**
     * keyJ refers to this field by simple name, so this field must stay declared above keyJ; a
     * forward reference there fails to compile.
     */
    public static final J0.e_2 clearSearchLabelLambda = new J0.e_2(-963649673, SaleScreenContent.clearSearchLabel, false);
    public static final J0.e_2 searchHintLambda = new J0.e_2(894706456, SaleScreenContent.searchHint, false);
    public static final J0.e_2 iconSlotSmallLambda = new J0.e_2(-1723237513, SaleScreenContent.iconSlotSmall, false);
    public static final J0.e_2 termsTextButtonLambda = new J0.e_2(1460139057, PromptContent.termsTextButton, false);

    /** The search's clear ("clearSearchLabel") as app/labels/LabelSectionContent names it. */
    public static final J0.e_2 keyJ = clearSearchLabelLambda;
}
