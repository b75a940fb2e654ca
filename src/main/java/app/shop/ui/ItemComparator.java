/*
 * Orders Pair elements by the sortOrder of the ProductCategory held as each pair's first value,
 * delegating the comparison to ComparisonUtils.compareValues.
 */
package app.shop.ui;

import pro.elde.app.features.accessories.ProductCategory;
import app.branches.ui.ComparisonUtils;
import kotlin.Pair;

import java.util.Comparator;

public final class ItemComparator implements Comparator {
	public final int kind;

	public ItemComparator(int kind){
		this.kind = kind;
	}

	@Override
	public final int compare(Object o, Object o1) {
		// Every kind compares the same way. Elements must be Pairs whose first value is a
		// ProductCategory, otherwise the casts throw ClassCastException.
		switch(kind) {
			case 0:
				return ComparisonUtils.compareValues(((ProductCategory)((Pair)o).getFirst()).sortOrder(), ((ProductCategory)((Pair)o1).getFirst()).sortOrder());
			case 1:
				return ComparisonUtils.compareValues(((ProductCategory)((Pair)o).getFirst()).sortOrder(), ((ProductCategory)((Pair)o1).getFirst()).sortOrder());
			default:
				return ComparisonUtils.compareValues(((ProductCategory)((Pair)o).getFirst()).sortOrder(), ((ProductCategory)((Pair)o1).getFirst()).sortOrder());
		}
	}
}
