/*
 * Abstract NamedObject subclass with no members of its own; SortOption extends it.
 */
package app.ui.options;

import app.ui.NamedObject;

public abstract class SortOptionGroup extends NamedObject
{
}
