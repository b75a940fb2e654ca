/*
 * Holds ten shared static final constants, each built once when the class initializes. Each is
 * made from an int key, a content reference from PromptContent, SaleScreenContent or
 * PlaceholderItemContent, and false.
 */
package app.shop.ui2;

public abstract class RequestKeys {

    public static final J0.e_2 clearTextButtonLambda = new J0.e_2(-764431720, PromptContent.clearTextButton, false);
    public static final J0.e_2 okTextButtonLambda = new J0.e_2(-286278595, PromptContent.okTextButton, false);
    public static final J0.e_2 clearTextButtonSecondLambda = new J0.e_2(1488607957, PromptContent.clearTextButtonSecond, false);
    public static final J0.e_2 okTextButtonAltLambda = new J0.e_2(680167866, PromptContent.okTextButtonAlt, false);
    public static final J0.e_2 iconWithLabelLambda = new J0.e_2(1325334708, SaleScreenContent.iconWithLabel, false);
    public static final J0.e_2 retryOutlinedButtonLambda = new J0.e_2(-1800342001, PromptContent.retryOutlinedButton, false);
    /**
     * The one entry drawing on PlaceholderItemContent. Its value is read when RequestKeys
     * initializes, so a later reassignment of defaultInstance is not seen.
     */
    public static final J0.e_2 defaultInstanceLambda = new J0.e_2(2084942775, PlaceholderItemContent.defaultInstance, false);
    public static final J0.e_2 clearButtonLambda = new J0.e_2(479159134, PromptContent.clearButton, false);
    public static final J0.e_2 retryTextButtonAltLambda = new J0.e_2(1819794333, PromptContent.retryTextButtonAlt, false);
    public static final J0.e_2 confirmStatusButtonLambda = new J0.e_2(-1823628630, PromptContent.confirmStatusButton, false);
}
