/*
 * Builds twenty-seven J0.e_2 values once in its static initializer, each pairing a fixed number
 * with a content object and false. Five wrap ShopLabelContent instances and the other twenty-two
 * wrap ShopComposables content. MemberScreenContent passes saveTextEntry and inviteTextEntry to
 * x0.E3_2.i.
 */
package app.shop.ui3;

public abstract class TextEntries {
    public static final J0.e_2 addressTextEntry;
    public static final J0.e_2 backTextEntry;
    public static final J0.e_2 branchTextEntry;
    public static final J0.e_2 cancelTextEntry;
    public static final J0.e_2 codeTextEntry;
    public static final J0.e_2 deleteTextEntry;
    public static final J0.e_2 doneTextEntry;
    public static final J0.e_2 editTextEntry;
    public static final J0.e_2 emailEntry;
    public static final J0.e_2 emptyTextEntry;
    public static final J0.e_2 hintTextEntry;
    public static final J0.e_2 inviteTextEntry;
    public static final J0.e_2 nameEntry;
    public static final J0.e_2 nextTextEntry;
    public static final J0.e_2 ownerEntry;
    public static final J0.e_2 phoneTextEntry;
    public static final J0.e_2 priceTextEntry;
    public static final J0.e_2 profitTextEntry;
    public static final J0.e_2 removeTextEntry;
    public static final J0.e_2 roleTextEntry;
    public static final J0.e_2 salesTextEntry;
    public static final J0.e_2 saveTextEntry;
    public static final J0.e_2 stockTextEntry;
    public static final J0.e_2 subtitleTextEntry;
    public static final J0.e_2 taxTextEntry;
    public static final J0.e_2 teamTextEntry;
    public static final J0.e_2 titleTextEntry;

    static {
        // nameEntry wraps addTeammateIcon, the default ShopLabelContent branch, which passes a
        // value and a description to x0.j2_2.b rather than a text.
        nameEntry = new J0.e_2(1098889988, ShopLabelContent.addTeammateIcon, false);
        ownerEntry = new J0.e_2(992645444, ShopComposables.ownerText, false);
        emailEntry = new J0.e_2(-889962273, ShopComposables.emailText, false);
        phoneTextEntry = new J0.e_2(1334257814, ShopComposables.phoneText, false);
        addressTextEntry = new J0.e_2(589734442, ShopComposables.addressText, false);
        codeTextEntry = new J0.e_2(823245655, ShopComposables.codeText, false);
        roleTextEntry = new J0.e_2(-134827081, ShopComposables.roleText, false);
        branchTextEntry = new J0.e_2(-2107294674, ShopComposables.branchText, false);
        teamTextEntry = new J0.e_2(-1782670193, ShopComposables.teamText, false);
        // priceTextEntry wraps emptyContent, whose invoke() makes no call beyond the skip check.
        priceTextEntry = new J0.e_2(-862084546, ShopLabelContent.emptyContent, false);
        profitTextEntry = new J0.e_2(-1322341729, ShopComposables.profitText, false);
        salesTextEntry = new J0.e_2(-51855029, ShopComposables.salesText, false);
        stockTextEntry = new J0.e_2(-899647308, ShopComposables.stockText, false);
        taxTextEntry = new J0.e_2(443044591, ShopComposables.taxText, false);
        // MemberScreenContent's variant 0 uses this entry for its onClick target's text.
        saveTextEntry = new J0.e_2(183897162, ShopComposables.saveText, false);
        cancelTextEntry = new J0.e_2(-1540711160, ShopComposables.cancelText, false);
        // deleteTextEntry wraps adminRoleDescription, the long fixed text of ShopLabelContent
        // variant 13, not a short label.
        deleteTextEntry = new J0.e_2(-1631743294, ShopLabelContent.adminRoleDescription, false);
        // Used by MemberScreenContent's variant 1.
        inviteTextEntry = new J0.e_2(1834033961, ShopComposables.inviteText, false);
        removeTextEntry = new J0.e_2(109425639, ShopComposables.removeText, false);
        editTextEntry = new J0.e_2(1010976549, ShopComposables.editText, false);
        // doneTextEntry wraps newCodeLabel, and titleTextEntry below wraps namePlaceholder; go by
        // the wrapped field, not the entry name, when editing.
        doneTextEntry = new J0.e_2(-983938050, ShopLabelContent.newCodeLabel, false);
        backTextEntry = new J0.e_2(-1350566733, ShopComposables.backText, false);
        nextTextEntry = new J0.e_2(-1551637707, ShopComposables.nextText, false);
        titleTextEntry = new J0.e_2(-747139851, ShopLabelContent.namePlaceholder, false);
        subtitleTextEntry = new J0.e_2(652262131, ShopComposables.subtitleText, false);
        hintTextEntry = new J0.e_2(671450831, ShopComposables.hintText, false);
        // emptyTextEntry wraps ShopComposables.emptyText, not the ShopLabelContent.emptyContent
        // that priceTextEntry uses.
        emptyTextEntry = new J0.e_2(241792525, ShopComposables.emptyText, false);
    }
}
