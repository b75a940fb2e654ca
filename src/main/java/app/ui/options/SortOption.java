/*
 * Provides nine shared instances, first to ninth, of a SortOptionGroup subclass that adds no
 * members of its own.
 */
package app.ui.options;

public final class SortOption extends SortOptionGroup
{
	/**
	 * Each constant is a separate object created once at class initialization, so compare them by
	 * reference.
	 */
	public final static SortOption first = new SortOption();
	public final static SortOption second = new SortOption();
	public final static SortOption third = new SortOption();
	public final static SortOption fourth = new SortOption();
	public final static SortOption fifth = new SortOption();
	public final static SortOption sixth = new SortOption();
	public final static SortOption seventh = new SortOption();
	public final static SortOption eighth = new SortOption();
	public final static SortOption ninth = new SortOption();
}
