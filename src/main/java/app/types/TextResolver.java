/*
 * Turns a C6.h_2 value plus PickerIcons into a String through resolve.
 */
package app.types;

import C6.h_2;

public interface TextResolver
{
	public String resolve(h_2 text, PickerIcons icons);
}
