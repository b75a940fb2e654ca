/*
 * Two shared instances, primary and secondary, extend OptionGroup and through it NamedObject.
 */
package app.ui.options;

public final class Option extends OptionGroup
{
	public final static Option primary = new Option();
	public final static Option secondary = new Option();
}
