/*
 * Each instance draws one fixed piece of report button content, chosen by index. Indexes 0, 1, 2
 * and 7 draw a text label and the rest draw an icon; indexes 3, 5, 6, 9 and the default case also
 * pass a content description. The eleven public constants cover indexes 0 to 10. invoke is called
 * with a composer and an int of flags, every branch applies the same guard, and every branch
 * returns Y5.A_2.a.
 */
package app.reports.ui;

import java.util.ArrayList;

public final class ButtonContent implements n6.n_2 
{
	/**
	 * Selects the switch case in invoke. Index 10 and any other unmatched value fall to the
	 * default case.
	 */
	public final int index;

	public ButtonContent(int index)
	{
		this.index = index;
	}

	@Override
	public Object invoke(Object arg0, Object arg1)
	{
		var composer = (B0.s_2) arg0;
		var flags = ((Number) arg1).intValue();
		var unit = Y5.A_2.a;

		switch(index)
		{
			case 0:
				// Content is drawn unless the low two bits of flags equal 2 and composer.E()
				// returns true; in that case composer.U() runs instead. For example, flags 6 has
				// low bits 2, so drawing depends on E(), while flags 3 always draws.
				if ((flags & 3) != 2 || !composer.E())
				{
					x0.N4_2.b("Excel (satış dökümü)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
				}
				else
				{
					composer.U();
				}

				return unit;
				
			case 1:
				if ((flags & 3) != 2 || !composer.E())
				{
					x0.N4_2.b("₺", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
				}
				else
				{
					composer.U();
				}

				return unit;
				
			case 2:
				if ((flags & 3) != 2 || !composer.E())
				{
					x0.N4_2.b("PDF rapor", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
				}
				else
				{
					composer.U();
				}

				return unit;
				
			case 3:
				if ((flags & 3) != 2 || !composer.E())
				{
					x0.j2_2.b(Y3.R4_2.b(), "Raporu paylaş", null, 0L, composer, 48, 12);
				}
				else
				{
					composer.U();
				}

				return unit;
				
			case 4:
				if ((flags & 3) != 2 || !composer.E())
				{
					x0.j2_2.b(Y3.x6_2.b(), null, null, 0L, composer, 48, 12);
				}
				else
				{
					composer.U();
				}

				return unit;
			
			case 5:
				if ((flags & 3) != 2 || !composer.E())
				{
					// The vector is read from and written back to the static a4.e7_2.a. The first
					// call with index 5 builds it, and every later call from any instance reuses
					// that same object.
					var vector = a4.e7_2.a;

					// Build the left arrow icon once and cache it
					if(vector == null)
					{
						// The builder gets the name, four 24.0F sizes and the path below. Path
						// steps are added in order and end with a1.j_2.c, and then the list and
						// the fill go to a1.e_2.a.
						var builder = new a1.e_2("AutoMirrored.Outlined.KeyboardArrowLeft", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
						var fillType = a1.G_2.a;
						var fill = new U0.N_2(U0.r_2.b);
						var path = new ArrayList<>(32);
						path.add(new a1.n_2(15.41F, 16.59F));
						path.add(new a1.m_2(10.83F, 12.0F));
						path.add(new a1.u_2(4.58F, -4.59F));
						path.add(new a1.m_2(14.0F, 6.0F));
						path.add(new a1.u_2(-6.0F, 6.0F));
						path.add(new a1.u_2(6.0F, 6.0F));
						path.add(new a1.u_2(1.41F, -1.41F));
						path.add(a1.j_2.c);
						a1.e_2.a(builder, path, fill);
						vector = builder.b();
						a4.e7_2.a = vector;
					}

					var vector2 = vector;
					x0.j2_2.b(vector2, "Önceki ay", null, 0L, composer, 48, 12);
				}
				else
				{
					composer.U();
				}

				return unit;
				
			case 6:
				if ((flags & 3) != 2 || !composer.E())
				{
					// Unlike the other icons, this one passes a value taken from
					// composer.l(x0.n0_2.a) in place of 0L, and 4 instead of 12 as the last
					// argument.
					x0.j2_2.b(A.f_2.b(), "Gider ekle", null, ((x0.l0_2) composer.l(x0.n0_2.a)).a, composer, 48, 4);
				}
				else
				{
					composer.U();
				}

				return unit;
			
			case 7:
				if ((flags & 3) != 2 || !composer.E())
				{
					x0.N4_2.b("0", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
				}
				else
				{
					composer.U();
				}

				return unit;
				
			case 8:
				if ((flags & 3) != 2 || !composer.E())
				{
					x0.j2_2.b(Y3.F5_2.b(), null, null, 0L, composer, 48, 12);
				}
				else
				{
					composer.U();
				}

				return unit;

			case 9:
				if ((flags & 3) != 2 || !composer.E())
				{
					x0.j2_2.b(a4.f7_2.a(), "Sonraki ay", null, 0L, composer, 48, 12);
				}
				else
				{
					composer.U();
				}

				return unit;
				
			default:
				if ((flags & 3) != 2 || !composer.E())
				{
					x0.j2_2.b(Y3.x6_2.b(), "Excel'e aktar", null, 0L, composer, 48, 12);
				}
				else
				{
					composer.U();
				}

				return unit;
		}
	}
	
	public static final ButtonContent excelButton = new ButtonContent(0);
	public static final ButtonContent liraButton = new ButtonContent(1);
	public static final ButtonContent pdfButton = new ButtonContent(2);
	public static final ButtonContent shareButton = new ButtonContent(3);
	public static final ButtonContent shareIcon = new ButtonContent(4);
	public static final ButtonContent previousMonthButton = new ButtonContent(5);
	public static final ButtonContent addExpenseButton = new ButtonContent(6);
	public static final ButtonContent zeroLabel = new ButtonContent(7);
	public static final ButtonContent filterIcon = new ButtonContent(8);
	public static final ButtonContent nextMonthButton = new ButtonContent(9);
	public static final ButtonContent exportExcelButton = new ButtonContent(10);
}
