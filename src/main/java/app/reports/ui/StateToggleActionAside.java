// The first commit's read of AccountingReportsKt.profitColors in StateToggleAction.invoke's case 0 (StateToggleAction.java, in the
// build), moved here unchanged; out of the build: profitColors is declared nowhere (its other reader, app/shop/ui2/
// ScreenSlotContent.kt, is out) and the local is never used.
package app.reports.ui;

				// The local is never used, but reading the static may initialise
				// AccountingReportsKt.
				var colors = AccountingReportsKt.profitColors;
