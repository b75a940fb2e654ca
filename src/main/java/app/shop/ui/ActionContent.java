/*
 * Renders one of ten small pieces of UI content chosen by an integer index. Text labels go through
 * N4_2.b and icons go through j2_2.b. Each static instance carries its own index, and invoke
 * switches on it, so one class serves every case. Two cases build a vector icon on first use and
 * keep it in a static field of another class, so later calls from any instance reuse the same
 * ImageVector.
 */
package app.shop.ui;

import Y3.c6_2;

import x0.N4_2;
import x0.j2_2;

import java.util.ArrayList;

public final class ActionContent implements n6.n_2 {
    /**
     * The fields are declared alphabetically, but the static block decides their indices, so what
     * a field renders follows its index there: exitConfirmLabel is index 0 and increaseLabel is
     * index 9.
     */
    public static final ActionContent archiveIcon;
    public static final ActionContent barcodeLabel;
    public static final ActionContent clearSearchAction;
    public static final ActionContent currencyLabel;
    public static final ActionContent deleteConfirmLabel;
    public static final ActionContent exitConfirmLabel;
    public static final ActionContent increaseLabel;
    public static final ActionContent modelLabel;
    public static final ActionContent reasonLabel;
    public static final ActionContent removeIcon;
    /**
     * Selects the switch case in invoke; it is set once in the constructor.
     */
    public final int index;

    static {
        // Indices run from 0 to 9 without gaps, but index 9 has no case of its own and falls to
        // the default branch.
        exitConfirmLabel = new ActionContent(0);
        modelLabel = new ActionContent(1);
        clearSearchAction = new ActionContent(2);
        archiveIcon = new ActionContent(3);
        barcodeLabel = new ActionContent(4);
        deleteConfirmLabel = new ActionContent(5);
        reasonLabel = new ActionContent(6);
        removeIcon = new ActionContent(7);
        currencyLabel = new ActionContent(8);
        increaseLabel = new ActionContent(9);
    }

    /**
     * Public, so any index can be passed; every value other than 0 to 8, negatives included,
     * reaches the default branch and renders the same icon as index 9.
     */
    public ActionContent(int index) {
        this.index = index;
    }

    // Each case skips its content when nothing changed and the composer is skipping.
    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int caseIndex = this.index;
        // Every branch returns this same value, whether it emitted content or skipped it.
        Y5.A_2 unit = Y5.A_2.a;
        switch(caseIndex) {
            case 0: {
                B0.s_2 composer = (B0.s_2) composerObject;
                // Only the low two bits of changed are tested: 2 or 6 give 2 and allow skipping
                // when E() is true, while 0, 1 or 3 always emit. The cast to Number means changed
                // must be a numeric object, or a ClassCastException is thrown.
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // Emits a fixed text label; apart from the string, the arguments match those
                    // in every other text case here.
                    N4_2.b("Sat\u0131\u015Ftan \u00E7\u0131k\u0131ls\u0131n m\u0131?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return unit;
            }
            case 1: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    N4_2.b("Uyumlu model (iste\u011Fe ba\u011Fl\u0131)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return unit;
            }
            case 2: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // Icon with a description string. Its fourth argument is field s of the
                    // x0.l0_2 read through composer.l(x0.n0_2.a), and its last argument is 4
                    // rather than 12; the two values differ only in the bit worth 8.
                    j2_2.b(Y3.i0_2.a(), "Aramay\u0131 temizle", null, ((x0.l0_2)composer.l(x0.n0_2.a)).s, composer, 0x30, 4);
                }
                return unit;
            }
            case 3: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // Builds the archive icon once and caches it.
                    androidx.compose.ui.graphics.vector.ImageVector archive = D.e_2.b;
                    // A null field means the icon is not built yet; once D.e_2.b holds a value,
                    // this block is skipped on later calls.
                    if(archive == null) {
                        // The builder gets a name and four 24.0f sizes; every absolute coordinate
                        // in the path below falls between 0 and 24.
                        a1.e_2 builder = new a1.e_2("Outlined.Archive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = a1.G_2.a;
                        // The whole path is filled with one brush made from U0.r_2.b.
                        U0.N_2 brush = new U0.N_2(U0.r_2.b);
                        // l.c1_2.f starts the command sequence from four floats and returns the
                        // builder that the following calls extend in order, so reordering them
                        // changes the shape.
                        U7.c_2 pathBuilder = l.c1_2.f(20.54f, 5.23f, -1.39f, -1.68f);
                        pathBuilder.d(18.88f, 3.21f, 18.47f, 3.0f, 18.0f, 3.0f);
                        pathBuilder.h(6.0f, 3.0f);
                        pathBuilder.e(-0.47f, 0.0f, -0.88f, 0.21f, -1.16f, 0.55f);
                        pathBuilder.h(3.46f, 5.23f);
                        pathBuilder.d(3.17f, 5.57f, 3.0f, 6.02f, 3.0f, 6.5f);
                        pathBuilder.h(3.0f, 19.0f);
                        pathBuilder.e(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.g(14.0f);
                        pathBuilder.e(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.h(21.0f, 6.5f);
                        pathBuilder.e(0.0f, -0.48f, -0.17f, -0.93f, -0.46f, -1.27f);
                        // b() splits the commands into three runs, here and twice below, and each
                        // run that follows opens with a j(...) call at new coordinates.
                        pathBuilder.b();
                        pathBuilder.j(6.24f, 5.0f);
                        pathBuilder.g(11.52f);
                        pathBuilder.i(0.81f, 0.97f);
                        pathBuilder.h(5.44f, 5.97f);
                        pathBuilder.i(0.8f, -0.97f);
                        pathBuilder.b();
                        pathBuilder.j(5.0f, 19.0f);
                        pathBuilder.h(5.0f, 8.0f);
                        pathBuilder.g(14.0f);
                        pathBuilder.o(11.0f);
                        // A helper takes pathBuilder as its first argument, so the commands it
                        // adds land between the o(11.0f) and g(-2.9f) steps.
                        l.c1_2.m(pathBuilder, 5.0f, 19.0f, 13.45f, 10.0f);
                        pathBuilder.g(-2.9f);
                        pathBuilder.o(3.0f);
                        pathBuilder.h(8.0f, 13.0f);
                        pathBuilder.i(4.0f, 4.0f);
                        pathBuilder.i(4.0f, -4.0f);
                        pathBuilder.g(-2.55f);
                        pathBuilder.b();
                        // Only the nodes collected in pathBuilder.N up to this point are attached,
                        // together with the brush.
                        a1.e_2.a(builder, pathBuilder.N, brush);
                        archive = builder.b();
                        D.e_2.b = archive;
                    }
                    // Draws the cached archive icon with no description; its fourth argument is
                    // field w of the value read through composer.l(x0.n0_2.a).
                    j2_2.b(archive, null, null, ((x0.l0_2)composer.l(x0.n0_2.a)).w, composer, 0x30, 4);
                }
                return unit;
            }
            case 4: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    N4_2.b("Barkod (iste\u011Fe ba\u011Fl\u0131)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return unit;
            }
            case 5: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    N4_2.b("Girilen bilgiler silinsin mi?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return unit;
            }
            case 6: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    N4_2.b("Neden (\u00F6r. hasarl\u0131, kay\u0131p)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return unit;
            }
            case 7: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // Builds the remove icon once and caches it.
                    androidx.compose.ui.graphics.vector.ImageVector remove = c6_2.b;
                    // Same lazy pattern as the archive icon, cached in c6_2.b instead.
                    if(remove == null) {
                        a1.e_2 builder = new a1.e_2("Outlined.Remove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = a1.G_2.a;
                        U0.N_2 brush = new U0.N_2(U0.r_2.b);
                        // Here the nodes are listed directly rather than produced by a path
                        // builder; six nodes go into a list sized for 32.
                        ArrayList pathNodes = new ArrayList<>(32);
                        pathNodes.add(new a1.n_2(19.0f, 13.0f));
                        pathNodes.add(new a1.l_2(5.0f));
                        pathNodes.add(new a1.z_2(-2.0f));
                        pathNodes.add(new a1.t_2(14.0f));
                        pathNodes.add(new a1.z_2(2.0f));
                        pathNodes.add(a1.j_2.c);
                        a1.e_2.a(builder, pathNodes, brush);
                        remove = builder.b();
                        c6_2.b = remove;
                    }
                    // Icon with a description string that passes 0L and 12, the same form as the
                    // default branch.
                    j2_2.b(remove, "Azalt", null, 0L, composer, 0x30, 12);
                }
                return unit;
            }
            case 8: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    N4_2.b("\u20BA", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 0x1FFFE);
                }
                return unit;
            }
            default: {
                B0.s_2 composer = (B0.s_2) composerObject;
                if((((Number)changed).intValue() & 3) == 2 && composer.E()) {
                    composer.U();
                }
                else {
                    // Reached by index 9 and by any index outside 0 to 8; it draws A.f_2.b(), the
                    // same icon source as SalesDialogContent index 1.
                    j2_2.b(A.f_2.b(), "Art\u0131r", null, 0L, composer, 0x30, 12);
                }
                return unit;
            }
        }
    }
}
