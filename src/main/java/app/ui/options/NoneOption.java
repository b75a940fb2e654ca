/*
 * Exposes one shared instance, none, of this NamedObject subclass.
 */
package app.ui.options;

import app.ui.NamedObject;

public final class NoneOption extends NamedObject
{
	public final static NoneOption none = new NoneOption();
}
