/*
 * Holds thirty-seven shared static final constants and a label helper. Each constant is built
 * once, when the class initializes, from an int key, a content reference and false. The content
 * comes from PromptContent, GuaranteeComposables or SaleScreenContent. Because the fields are
 * static final, every caller reads the same instance. format prepends a count to a label string.
 */
package app.shop.ui2;

public abstract class MessageTypes {

    /**
     * Each content reference is read once, when MessageTypes initializes. A later reassignment of
     * a source field such as PromptContent.guarantorTextButton is therefore not seen here, and a
     * field still null at that moment stays null in the constant.
     */
    public static final J0.e_2 guarantorTextButtonLambda = new J0.e_2(754972711, PromptContent.guarantorTextButton, false);
    public static final J0.e_2 guarantorOnlyButtonLambda = new J0.e_2(-1519005310, GuaranteeComposables.guarantorOnlyButton, false);
    public static final J0.e_2 declineButtonLambda = new J0.e_2(-1383051426, GuaranteeComposables.declineButton, false);
    public static final J0.e_2 cancelRequestButtonLambda = new J0.e_2(-116980641, GuaranteeComposables.cancelRequestButton, false);
    public static final J0.e_2 guaranteeResponseInfoLambda = new J0.e_2(-903021942, GuaranteeComposables.guaranteeResponseInfo, false);
    public static final J0.e_2 kefilStatusColumnLambda = new J0.e_2(-493819277, GuaranteeComposables.kefilStatusColumn, false);
    public static final J0.e_2 incomingRequestsHeaderLambda = new J0.e_2(-1543191278, GuaranteeComposables.incomingRequestsHeader, false);
    public static final J0.e_2 replyRequestButtonLambda = new J0.e_2(-118187272, GuaranteeComposables.replyRequestButton, false);
    public static final J0.e_2 businessRequiredNoticeLambda = new J0.e_2(-1391628070, GuaranteeComposables.businessRequiredNotice, false);
    /**
     * SaleScreenContent supplies this entry, unlike the GuaranteeComposables entries around it, so
     * both classes must be initializable when MessageTypes loads.
     */
    public static final J0.e_2 iconSlotWithTintLambda = new J0.e_2(-520325492, SaleScreenContent.iconSlotWithTint, false);
    public static final J0.e_2 pendingRequestsInfoLambda = new J0.e_2(-1248778326, GuaranteeComposables.pendingRequestsInfo, false);
    public static final J0.e_2 addGuarantorButtonLambda = new J0.e_2(1886220049, GuaranteeComposables.addGuarantorButton, false);
    public static final J0.e_2 guaranteeLinkedInfoLambda = new J0.e_2(-923080443, GuaranteeComposables.guaranteeLinkedInfo, false);
    public static final J0.e_2 sentRequestsHeaderLambda = new J0.e_2(-396339985, GuaranteeComposables.sentRequestsHeader, false);
    public static final J0.e_2 backButtonLambda = new J0.e_2(1028664021, GuaranteeComposables.backButton, false);
    public static final J0.e_2 cancelKefilButtonLambda = new J0.e_2(-421032199, GuaranteeComposables.cancelKefilButton, false);
    public static final J0.e_2 businessNameLabelLambda = new J0.e_2(966628902, SaleScreenContent.businessNameLabel, false);
    public static final J0.e_2 defaultIconSlotLambda = new J0.e_2(-302041177, SaleScreenContent.defaultIconSlot, false);
    public static final J0.e_2 businessNotFoundItemLambda = new J0.e_2(74676945, PromptContent.businessNotFoundItem, false);
    public static final J0.e_2 teyitRequiredInfoLambda = new J0.e_2(-235330694, GuaranteeComposables.teyitRequiredInfo, false);
    public static final J0.e_2 teyitRequestsInfoLambda = new J0.e_2(-2023787447, GuaranteeComposables.teyitRequestsInfo, false);
    public static final J0.e_2 statusColumnLambda = new J0.e_2(1719498432, GuaranteeComposables.statusColumn, false);
    public static final J0.e_2 pendingRequestsHeaderLambda = new J0.e_2(-1478150975, GuaranteeComposables.pendingRequestsHeader, false);
    public static final J0.e_2 declineTeyitButtonLambda = new J0.e_2(1810441654, GuaranteeComposables.declineTeyitButton, false);
    public static final J0.e_2 confirmTeyitButtonLambda = new J0.e_2(-1864512339, GuaranteeComposables.confirmTeyitButton, false);
    public static final J0.e_2 confirmTeyitInfoLambda = new J0.e_2(1002735480, GuaranteeComposables.confirmTeyitInfo, false);
    public static final J0.e_2 teyitRequestsHeaderLambda = new J0.e_2(1215243502, GuaranteeComposables.teyitRequestsHeader, false);
    public static final J0.e_2 guarantorPurchaseInfoLambda = new J0.e_2(-380833086, GuaranteeComposables.guarantorPurchaseInfo, false);
    public static final J0.e_2 answeredHeaderLambda = new J0.e_2(716484803, GuaranteeComposables.answeredHeader, false);
    public static final J0.e_2 noTeyitButtonLambda = new J0.e_2(-654171660, GuaranteeComposables.noTeyitButton, false);
    public static final J0.e_2 cancelSelfButtonLambda = new J0.e_2(1717545206, GuaranteeComposables.cancelSelfButton, false);
    public static final J0.e_2 whyConfirmNoteLambda = new J0.e_2(-142825733, SaleScreenContent.whyConfirmNote, false);
    /**
     * The field name differs from its source, SaleScreenContent.shortNoteSeller; callers reach it
     * only through sellerNoticeTitleLambda.
     */
    public static final J0.e_2 sellerNoticeTitleLambda = new J0.e_2(-895379467, SaleScreenContent.shortNoteSeller, false);
    public static final J0.e_2 replyGuaranteeButtonLambda = new J0.e_2(-1950846087, GuaranteeComposables.replyGuaranteeButton, false);
    public static final J0.e_2 cancelTeyitButtonLambda = new J0.e_2(-2106863499, GuaranteeComposables.cancelTeyitButton, false);
    public static final J0.e_2 sendRequestButtonLambda = new J0.e_2(-1018519038, GuaranteeComposables.sendRequestButton, false);
    public static final J0.e_2 cancelAddButtonLambda = new J0.e_2(380434564, GuaranteeComposables.cancelAddButton, false);

    /** A count before its words, as app/shop/ui2/ReturnSectionContent's button label builds it ("3 Cihazı Güncelle"). */
    public static String format(String words, int count) {
        // No separator is inserted, so any space must lead words: format(" Cihazı Güncelle", 3)
        // gives "3 Cihazı Güncelle", while format("Cihazı", 3) gives "3Cihazı", and a count of -2
        // keeps its sign as "-2".
        return count + words;
    }
}
