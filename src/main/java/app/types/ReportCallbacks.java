/*
 * Declares eleven void report callbacks. Only setFilters, bind and setResolver take arguments: a
 * Set, a ReportBinding and a TextResolver.
 */
package app.types;

import java.util.Set;

public interface ReportCallbacks
{
	public void clearSelection();
	public void refresh();
	public void reset();
	public void setFilters(Set filters);
	public void open();
	public void close();
	public void save();
	public void bind(ReportBinding report);
	public void setResolver(TextResolver resolver);
	public void load();
	public void export();
}
