/*
 * Holds the Set that Z5.l_2.H builds from the kotlin.internal.NoInfer and kotlin.internal.Exact
 * names.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.Set;

public abstract class TypeQualifiers
{
	public static final Set qualifierNames = Z5.l_2.H(new FqName[] 
	{ 
		new FqName("kotlin.internal.NoInfer"), 
		new FqName("kotlin.internal.Exact"), 
	});
}
