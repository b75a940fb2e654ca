/*
 * Defines twelve shared constants, all built once when the class initializes, and one method that
 * hands every constant to a caller-supplied object. Constant a comes from o_2.h with INT32 and
 * Integer.class, while the static block builds the rest.
 */
package X6;

import W6.A_2;
import W6.E_2;
import W6.I_2;
import W6.T_2;
import W6.Y_2;
import W6.b0_2;
import W6.e_2;
import W6.h_2;
import W6.k_2;
import W6.n_2;
import W6.v_2;

import c7.J_2;
import c7.L_2;
import c7.o_2;

public abstract class b_2 {
    public static final c7.n_2 a = o_2.h(E_2.X, 0, null, 151, L_2.INT32, Integer.class);
    public static final c7.n_2 b;
    public static final c7.n_2 c;
    public static final c7.n_2 d;
    public static final c7.n_2 e;
    public static final c7.n_2 f;
    public static final c7.n_2 g;
    public static final c7.n_2 h;
    public static final c7.n_2 i;
    public static final c7.n_2 j;
    public static final c7.n_2 k;
    public static final c7.n_2 l;

    static {
        // x0, h_ and j_ are read once and shared by the calls below, so every constant made with
        // o_2.g gets the same h_2.T and L_2.MESSAGE arguments, differing only in its first
        // argument and number.
        k_2 x0 = k_2.x0;
        h_2 h_ = h_2.T;
        J_2 j_ = L_2.MESSAGE;
        b = o_2.g(x0, h_, 150, j_, h_2.class);
        c = o_2.g(n_2.W, h_, 150, j_, h_2.class);
        d = o_2.g(A_2.i0, h_, 150, j_, h_2.class);
        I_2 i0 = I_2.i0;
        e = o_2.g(i0, h_, 150, j_, h_2.class);
        f = o_2.g(i0, h_, 152, j_, h_2.class);
        g = o_2.g(i0, h_, 153, j_, h_2.class);
        e_2 c0;
        // Unlike its neighbours, h passes e_2.c0 twice and uses e_2.class in place of h_2.T and
        // h_2.class.
        h = o_2.h(i0, c0 = e_2.c0, c0, 151, j_, e_2.class);
        i = o_2.g(v_2.T, h_, 150, j_, h_2.class);
        j = o_2.g(b0_2.Y, h_, 150, j_, h_2.class);
        k = o_2.g(T_2.g0, h_, 150, j_, h_2.class);
        l = o_2.g(Y_2.Z, h_, 150, j_, h_2.class);
    }

    /**
     * Calls h_.a once per constant, a through l in declaration order; a null h_ throws
     * NullPointerException on the first call.
     */
    public static void a(c7.h_2 h_) {
        h_.a(a);
        h_.a(b);
        h_.a(c);
        h_.a(d);
        h_.a(e);
        h_.a(f);
        h_.a(g);
        h_.a(h);
        h_.a(i);
        h_.a(j);
        h_.a(k);
        h_.a(l);
    }
}
