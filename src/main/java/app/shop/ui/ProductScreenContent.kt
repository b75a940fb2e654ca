/*
 * Renders one of many small Compose pieces, chosen by the integer variant passed to the
 * constructor: buttons, text fields, icons, a list of stock movements and confirmation prompts.
 * The object is itself a function of Composer and change flags, so callers hand it over as
 * composable content. Each call first decides whether it may skip, then branches on variant. Every
 * branch reads or edits the single shared MutableState, casting its value to the type that branch
 * expects, and handlers receive that same state plus a numeric code.
 */
package app.shop.ui

import accessories.dialogs.IntervalIcon
import accessories.dialogs.PauseIcon
import accessories.dialogs.ResumeIcon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.shop.catalog.DateFormats
import app.shop.StockStatus as ProductKind
import app.shop.common.SemanticsBlocks
import app.shop.counting.CountingActions
import app.shop.counting.CountingLabels
import app.shop.counting.CountingSetters
import app.shop.editor.EditorActions
import app.shop.editor.EditorDialogLabels
import app.shop.editor.EditorFields
import app.shop.editor.EditorLabels
import app.shop.editor.EditorSetters
import app.shop.partners.PartnerLabels
import app.shop.sales.SalesLabels
import app.shop.stock.StockActions
import theme.ShopColors
import app.shop.widgets.BadgeViews

import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductMove

/**
 * Composable content shared by several screens; [variant] selects which piece is shown,
 * [state] holds the value that piece reads or edits.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ProductScreenContent(
	val state: MutableState<Any?>,
	val variant: Int,
) : (Composer, Int) -> Unit {

	/**
	 * Builds a full-width tappable row: leading icon, label and trailing chevron. The click
	 * handler is created once through remember and gets the shared state with code 10.
	 */
	@Composable
	private fun intervalPrintRow() {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.clickable(onClick = remember { CountingActions(state, 10) })
				.padding(horizontal = 18.dp, vertical = 14.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			Icon(
				imageVector = IntervalIcon.vector(),
				contentDescription = null,
				tint = MaterialTheme.colorScheme.primary,
			)
			Spacer(modifier = Modifier.width(12.dp))
			// weight(1f) lets the label take all spare width, so the chevron stays pinned to the
			// right edge however long the label is.
			Text(text = "Aral\u0131kla bas", modifier = Modifier.weight(1f))
			Text(text = "\u203a", color = MaterialTheme.colorScheme.onSurfaceVariant)
		}
	}

	/**
	 * Precondition: state must hold a String, or the cast throws. Each edit goes to the setter
	 * built with code 5, which receives the shared state.
	 */
	@Composable
	private fun searchField() {
		OutlinedTextField(
			value = state.value as String,
			onValueChange = remember { CountingSetters(state, 5) },
			placeholder = PartnerLabels.searchPlaceholder,
		)
	}

	/**
	 * Used by variant 27. Variant 28 below follows the same shape with code 23.
	 */
	@Composable
	private fun confirmButton() {
		TextButton(onClick = remember { CountingActions(state, 22) }, content = PartnerLabels.confirm)
	}

	@Composable
	private fun dismissButton() {
		TextButton(onClick = remember { CountingActions(state, 23) }, content = PartnerLabels.dismiss)
	}

	/**
	 * The unchecked cast is for the movement list in variant 3, whose element type cannot be
	 * checked at runtime.
	 */
	@Suppress("UNCHECKED_CAST")
	@Composable
	override fun invoke(composer: Composer, changed: Int) {
		// When the low two bits of changed equal 2 and the composer allows skipping, nothing is
		// emitted and the earlier output stays in place. This needs skipToGroupEnd, not a bare
		// return.
		if ((changed and 3) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
			return
		}
		// Any variant outside 0 to 28, including negative values, falls to the else branch, which
		// shows the close button with counting code 27.
		when (variant) {
			// remember keeps one handler per call site across recompositions. The handler reads
			// the MutableState itself, so it sees later values without being rebuilt.
			0 -> TextButton(onClick = remember { StockActions(state, 8) }, content = ScreenLabels.confirm)
			1 -> TextButton(onClick = remember { StockActions(state, 24) }, content = ProductLabels.confirm)
			// Precondition: state holds a Product. Its name is placed in front of the fixed
			// question text.
			2 -> Text(text = (state.value as Product).name + " listeden kald\u0131r\u0131ls\u0131n m\u0131?")
			3 -> {
				val moves = state.value as List<ProductMove>
				// An empty list shows only the placeholder text. The forEachIndexed below then
				// draws nothing.
				if (moves.isEmpty()) {
					Text(
						text = "Hen\u00fcz hareket yok.",
						modifier = Modifier.padding(16.dp),
						color = MaterialTheme.colorScheme.onSurfaceVariant,
					)
				}
				moves.forEachIndexed { index, move ->
					Row(
						modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
						verticalAlignment = Alignment.CenterVertically,
					) {
						Column(modifier = Modifier.weight(1f)) {
							// Types other than the three listed all get the last, catch-all label.
							Text(
								text = when (move.type) {
									"in" -> "Geldi"
									"return" -> "\u0130ade"
									"sale" -> "Sat\u0131ld\u0131"
									else -> "D\u00fczeltme"
								},
							)
							// listOfNotNull drops a null reference or note. For example, a null
							// reference with a non-null note gives "date time · note", while the
							// date and time part is always present.
							Text(
								text = listOfNotNull(
									DateFormats.formatDate(move.time) + " " + TimeFormats.formatTime(move.time),
									move.reference,
									move.note,
								).joinToString(" \u00b7 "),
								color = MaterialTheme.colorScheme.onSurfaceVariant,
								maxLines = 2,
								style = MaterialTheme.typography.bodySmall,
							)
						}
						// Only positive amounts get a plus sign and the success colour. For
						// example, 5 shows "+5" in that colour, while -3 shows "-3" and 0 shows
						// "0", both in the muted colour.
						Text(
							text = if (move.quantity > 0) "+" + move.quantity else move.quantity.toString(),
							color = if (move.quantity > 0) ShopColors.Success else MaterialTheme.colorScheme.onSurfaceVariant,
							fontWeight = FontWeight.Bold,
						)
					}
					// A divider is drawn between rows but not after the last one. With three
					// moves, dividers follow index 0 and 1 only.
					if (index < (state.value as List<*>).lastIndex) {
						HorizontalDivider(
							modifier = Modifier.padding(start = 16.dp),
							color = MaterialTheme.colorScheme.outlineVariant,
						)
					}
				}
			}
			4 -> TextButton(onClick = remember { ProductActions(state, 1) }, content = ProductLabels.dismiss)
			5 -> IconButton(onClick = remember { ProductActions(state, 3) }, content = ProductLabels.closeIcon)
			// clearAndSetSemantics replaces the semantics of everything inside the badge with the
			// block from SemanticsBlocks(17). The badge text therefore is not exposed to
			// accessibility services on its own.
			6 -> Box(modifier = Modifier.clearAndSetSemantics(remember { SemanticsBlocks(17) })) {
				BadgeViews.textBadge(state.value as String, 32)
			}
			7 -> TextButton(onClick = remember { ProductActions(state, 15) }, content = SalesLabels.confirm)
			8 -> TextButton(onClick = remember { ProductActions(state, 16) }, content = SalesLabels.dismiss)
			9 -> TextButton(onClick = remember { ProductActions(state, 22) }, content = SalesLabels.done)
			10 -> TextButton(onClick = remember { ProductActions(state, 27) }, content = EditorLabels.confirm)
			11 -> IconButton(onClick = remember { ProductActions(state, 29) }, content = EditorLabels.clearIcon)
			12 -> OutlinedTextField(
				value = state.value as String,
				onValueChange = remember { EditorSetters(state, 5) },
				modifier = Modifier.fillMaxWidth().padding(16.dp),
				placeholder = EditorLabels.notePlaceholder,
				maxLines = 4,
				minLines = 2,
			)
			// Precondition: state holds a Boolean. The expanded value only sets how the trailing
			// arrow is drawn.
			13 -> ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
			14 -> TextButton(onClick = remember { EditorActions(state, 9) }, content = EditorDialogLabels.confirm)
			15 -> TextButton(onClick = remember { EditorActions(state, 10) }, content = EditorDialogLabels.dismiss)
			16 -> Column(modifier = Modifier.padding(16.dp)) {
				// The option order is fixed here, and each kind is paired with its own label for
				// display. Precondition: state holds one of these kinds, and selecting another
				// goes to the setter built with code 12.
				val options = listOf(ProductKind.IN_STOCK, ProductKind.RESERVED, ProductKind.IN_SERVICE)
					.map { kind -> kind to kind.label }
				EditorFields.choiceSelector(
					options,
					state.value as ProductKind,
					onSelect = remember { EditorSetters(state, 12) },
				)
			}
			17 -> Column(modifier = Modifier.padding(16.dp)) {
				EditorFields.labeledField(
					"A\u011f fiyat\u0131 (iste\u011fe ba\u011fl\u0131)",
					state.value as String,
					onValueChange = remember { EditorSetters(state, 21) },
				)
			}
			// Same as variant 12 but with setter code 22, the dialog placeholder and up to five
			// lines.
			18 -> OutlinedTextField(
				value = state.value as String,
				onValueChange = remember { EditorSetters(state, 22) },
				modifier = Modifier.fillMaxWidth().padding(16.dp),
				placeholder = EditorDialogLabels.notePlaceholder,
				maxLines = 5,
				minLines = 2,
			)
			19 -> TextButton(onClick = remember { EditorActions(state, 14) }, content = EditorDialogLabels.save)
			20 -> TextButton(onClick = remember { EditorActions(state, 18) }, content = EditorDialogLabels.cancel)
			21 -> TextButton(onClick = remember { CountingActions(state, 2) }, content = CountingLabels.confirm)
			22 -> {
				// A paused state shows the resume icon, and a running state shows the pause icon.
				// The tint is fixed to white whatever the theme.
				val paused = state.value as Boolean
				Icon(
					imageVector = if (paused) ResumeIcon.vector() else PauseIcon.vector(),
					contentDescription = if (paused) "Devam" else "Duraklat",
					tint = Color.White,
				)
			}
			23 -> intervalPrintRow()
			24 -> TextButton(onClick = remember { CountingActions(state, 18) }, content = PartnerLabels.retry)
			25 -> searchField()
			// Precondition: state holds a Set. Only the presence of the exact string
			// "guaranteeing" chooses the first text; any other content chooses the second.
			26 -> Text(
				text = if ((state.value as Set<*>).contains("guaranteeing")) {
					"Siz bu i\u015fletmeye zaten kefilsiniz. Kabul ederse kar\u015f\u0131l\u0131kl\u0131 kefil olursunuz."
				} else {
					"Kabul ederse size kefil olur; isterse kar\u015f\u0131l\u0131kl\u0131 kefil olursunuz."
				},
			)
			27 -> confirmButton()
			28 -> dismissButton()
			else -> TextButton(onClick = remember { CountingActions(state, 27) }, content = PartnerLabels.close)
		}
	}
}
