/*
 * Builds eight J0.e_2 values in its static initializer: three around ShopComposables content and
 * five around ShopLabelContent instances. Also exposes two objects read from PickerIcons.
 */
package app.shop.ui3;

public abstract class SecondaryEntries {
    public static final J0.e_2 branchesEntry;
    public static final J0.e_2 businessEntry;
    public static final J0.e_2 codeHintEntry;
    public static final J0.e_2 memberEntry;
    public static final J0.e_2 nameHintEntry;
    public static final J0.e_2 phoneHintEntry;
    public static final J0.e_2 priceEntry;
    public static final J0.e_2 profitEntry;
    // The shop info's photo card (ShopFormCardContent, its second mode) takes its camera and remove buttons' contents
    // from here: the ones PickerIcons holds.
    public static final Object pickerButtonContent = app.shop.ui2.PickerIcons.pickerButtonContent;
    /**
     * Java runs static initializers in textual order, so this field and pickerButtonContent are
     * read before the static block runs; the block does not use them.
     */
    public static final Object existingPhotoButtonContent = app.shop.ui2.PickerIcons.existingPhotoButtonContent;

    static {
        priceEntry = new J0.e_2(467856635, ShopComposables.priceContent, false);
        profitEntry = new J0.e_2(-19173986, ShopComposables.profitContent, false);
        branchesEntry = new J0.e_2(-293624435, ShopComposables.branchesContent, false);
        // Names and wrapped content differ: memberEntry wraps businessNameField, nameHintEntry
        // wraps phoneField, phoneHintEntry wraps addressField, codeHintEntry wraps zeroPlaceholder
        // and businessEntry wraps yourNameField.
        memberEntry = new J0.e_2(1023523272, ShopLabelContent.businessNameField, false);
        nameHintEntry = new J0.e_2(1973627889, ShopLabelContent.phoneField, false);
        phoneHintEntry = new J0.e_2(1731930576, ShopLabelContent.addressField, false);
        codeHintEntry = new J0.e_2(1992837331, ShopLabelContent.zeroPlaceholder, false);
        businessEntry = new J0.e_2(1504472305, ShopLabelContent.yourNameField, false);
    }
}
