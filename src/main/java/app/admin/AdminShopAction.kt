package app.admin

import app.admin.review.DialogButtonLambdaObject

/** An admin's decision on a network shop: the status `network_review` sets (the _TAX ones `network_tax_review`) and the question asked first. */
enum class AdminShopAction(val status: String, val title: String) {
    APPROVE("approved", "Başvuru onaylansın mı?"),
    REJECT("rejected", "Başvuru reddedilsin mi?"),
    SUSPEND("suspended", "Site kapatılsın mı?"),
    UNSUSPEND("approved", "Askı kaldırılsın mı?"),
    CLOSE("approved", "İnceleme kapatılsın mı?"),
    VERIFY_TAX("verified", "Satıcı doğrulansın mı?"),
    REJECT_TAX("rejected", "Satıcı doğrulaması reddedilsin mi?");

    /** The confirm button's face for this decision (the first commit's DialogButtonLambdaObject). */
    val confirmLabel: (Any?, Any?, Any?) -> Any get() = when (this) {
        APPROVE -> DialogButtonLambdaObject.ConfirmButton
        REJECT, REJECT_TAX -> DialogButtonLambdaObject.RejectButton
        SUSPEND -> DialogButtonLambdaObject.RequestPermissionButton
        UNSUSPEND -> DialogButtonLambdaObject.RemovePermissionButton
        CLOSE -> DialogButtonLambdaObject.OkButton
        VERIFY_TAX -> DialogButtonLambdaObject.VerifyIdentityButton
    }
}
