/*
 * Builds the outlined call icon as a Compose ImageVector on first request and caches it in a
 * static field, so every later call returns the same instance. The path builder is fed fixed
 * coordinate data starting at (6.54, 5.0). Its result is added as one path with a solid default
 * fill before the vector is built.
 */
package accessories.dialogs;

public abstract class CallIcon {

    /**
     * Null until getCallIcon first completes; after that it holds the built icon.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector _call;

    public static final androidx.compose.ui.graphics.vector.ImageVector getCallIcon() {
        androidx.compose.ui.graphics.vector.ImageVector cached = _call;
        if (cached != null) {
            return cached;
        }
        // The builder is named Outlined.Call, and all four of its dimensions are 24.
        a1.ImageVectorBuilder imagevectorbuilder = new a1.ImageVectorBuilder("Outlined.Call", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int i = a1.VectorDefaults.fillType;
        U0.N_2 solidcolor = new U0.N_2(U0.Color2.DEFAULT_FILL);
        U7.c_2 pathbuilder = paths.PathShortcuts.beginAt(6.54F, 5.0F);
        pathbuilder.e(0.06F, 0.89F, 0.21F, 1.76F, 0.45F, 2.59F);
        pathbuilder.i(-1.2F, 1.2F);
        pathbuilder.e(-0.41F, -1.2F, -0.67F, -2.47F, -0.76F, -3.79F);
        pathbuilder.g(1.51F);
        pathbuilder.k(9.86F, 12.02F);
        pathbuilder.e(0.85F, 0.24F, 1.72F, 0.39F, 2.6F, 0.45F);
        pathbuilder.o(1.49F);
        pathbuilder.e(-1.32F, -0.09F, -2.59F, -0.35F, -3.8F, -0.75F);
        pathbuilder.i(1.2F, -1.19F);
        pathbuilder.j(7.5F, 3.0F);
        pathbuilder.f(4.0F);
        pathbuilder.e(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
        pathbuilder.e(0.0F, 9.39F, 7.61F, 17.0F, 17.0F, 17.0F);
        pathbuilder.e(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
        pathbuilder.o(-3.49F);
        pathbuilder.e(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
        pathbuilder.e(-1.24F, 0.0F, -2.45F, -0.2F, -3.57F, -0.57F);
        pathbuilder.e(-0.1F, -0.04F, -0.21F, -0.05F, -0.31F, -0.05F);
        pathbuilder.e(-0.26F, 0.0F, -0.51F, 0.1F, -0.71F, 0.29F);
        pathbuilder.i(-2.2F, 2.2F);
        pathbuilder.e(-2.83F, -1.45F, -5.15F, -3.76F, -6.59F, -6.59F);
        pathbuilder.i(2.2F, -2.2F);
        pathbuilder.e(0.28F, -0.28F, 0.36F, -0.67F, 0.25F, -1.02F);
        pathbuilder.d(8.7F, 6.45F, 8.5F, 5.25F, 8.5F, 4.0F);
        pathbuilder.e(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
        // The path data ends here; the builder's N is then handed to addPath with the solid fill.
        pathbuilder.b();
        a1.ImageVectorBuilder.addPath(imagevectorbuilder, pathbuilder.N, solidcolor);
        androidx.compose.ui.graphics.vector.ImageVector icon = imagevectorbuilder.build();
        // Stored before returning, so the null check above returns early on later calls.
        _call = icon;
        return icon;
    }

}
