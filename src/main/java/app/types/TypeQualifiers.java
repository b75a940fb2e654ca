package app.types;

import b7.c_2;

import java.util.Set;

/**
 * Holds a shared constant set of annotation names.
 */
public abstract class TypeQualifiers
{
	/**
	 * Built once from two c_2 names. Adding a qualifier means adding a c_2 entry here.
	 */
	public static final Set qualifierNames = Z5.l_2.H(new c_2[] 
	{ 
		new c_2("kotlin.internal.NoInfer"), 
		new c_2("kotlin.internal.Exact"), 
	});
}
