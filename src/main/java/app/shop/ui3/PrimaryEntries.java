/*
 * Builds ten J0.e_2 values once in the static initializer, each from a fixed number, one content
 * object and false; eight wrap ShopLabelContent instances and two wrap ShopComposables content.
 */
package app.shop.ui3;

public abstract class PrimaryEntries {
    public static final J0.e_2 addressEntry;
    public static final J0.e_2 branchEntry;
    public static final J0.e_2 codeEntry;
    public static final J0.e_2 inviteEntry;
    public static final J0.e_2 ownerNameEntry;
    public static final J0.e_2 phoneEntry;
    public static final J0.e_2 profileEntry;
    public static final J0.e_2 scanEntry;
    public static final J0.e_2 settingsEntry;
    public static final J0.e_2 teamEntry;

    static {
        // Pairings follow the code, not the names: ownerNameEntry wraps businessNameLabel,
        // teamEntry wraps yourNameLabel, codeEntry wraps teamNameLabel and profileEntry wraps
        // codeSampleText. Reading ShopLabelContent here runs that class's static initializer
        // first, so these fields are already set.
        ownerNameEntry = new J0.e_2(-959888751, ShopLabelContent.businessNameLabel, false);
        phoneEntry = new J0.e_2(-666190136, ShopLabelContent.phoneVisibleLabel, false);
        addressEntry = new J0.e_2(-88994423, ShopLabelContent.optionalAddressLabel, false);
        teamEntry = new J0.e_2(-914301496, ShopLabelContent.yourNameLabel, false);
        codeEntry = new J0.e_2(1713717882, ShopLabelContent.teamNameLabel, false);
        inviteEntry = new J0.e_2(981916766, ShopLabelContent.inviteCodeLabel, false);
        profileEntry = new J0.e_2(-1683084675, ShopLabelContent.codeSampleText, false);
        scanEntry = new J0.e_2(505547681, ShopLabelContent.scanQrIcon, false);
        branchEntry = new J0.e_2(-19205821, ShopComposables.branchContent, false);
        settingsEntry = new J0.e_2(534878911, ShopComposables.settingsContent, false);
    }
}
