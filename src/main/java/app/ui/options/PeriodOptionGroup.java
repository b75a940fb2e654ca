/*
 * Abstract NamedObject subclass with no members of its own; PeriodOption extends it.
 */
package app.ui.options;

import app.ui.NamedObject;

public abstract class PeriodOptionGroup extends NamedObject
{
}
