/*
 * Exposes one shared instance, all, of this NamedObject subclass.
 */
package app.ui.options;

import app.ui.NamedObject;

public final class AllOption extends NamedObject
{
	public static final AllOption all = new AllOption();
}
