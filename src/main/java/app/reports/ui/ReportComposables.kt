package app.reports.ui

/** The report forms' keyed button content under the name that ExpenseFormContent reads it by: "Kaydet" (ReportScreenLambda.SaveButton). */
object ReportComposables {
    @JvmField val saveButtonContent = ButtonComposables.countLabel
}
