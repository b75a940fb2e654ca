/*
 * Adds the stored offset to a Double argument; for example, offset 2.5 and input 10.0 give 12.5.
 */
package app.reports.ui;

public final class OffsetAdder implements n6.k_2
{
	public final double offset;
	
	public OffsetAdder(double offset)
	{
		this.offset = offset;
	}

	@Override
	public Object invoke(Object arg0)
	{
		var d = (Double) arg0;
		var offset = this.offset;
		return d + offset;
	}
}
