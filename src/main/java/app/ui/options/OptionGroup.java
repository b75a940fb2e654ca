/*
 * Abstract NamedObject subclass with no members of its own; Option extends it.
 */
package app.ui.options;

import app.ui.NamedObject;

public abstract class OptionGroup extends NamedObject
{
}
