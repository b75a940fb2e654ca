/*
 * Provides an inclusive point-in-rectangle test and a lazily built outlined front-camera
 * ImageVector. The icon is built from fixed path data on first request, stored in the static
 * _cameraFront, and returned unchanged after that.
 */
package accessories.dialogs;

public abstract class CameraFrontIcon {

    /**
     * Returns true when left <= x <= right and top <= y <= bottom, edges included. For bounds (0,
     * 0, 10, 10), the point (10, 5) is inside and (10.1, 5) is not. A NaN coordinate fails every
     * comparison and yields false.
     */
    public static final boolean contains(geometry.Bounds bounds, float x, float y) {
        if (x <= bounds.right) {
            float left = bounds.left;
            if (left <= x && y <= bounds.bottom) {
                float top = bounds.top;
                if (top <= y) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null until getCameraFrontIcon first completes, then the cached icon.
     */
    public static androidx.compose.ui.graphics.vector.ImageVector _cameraFront;

    public static final androidx.compose.ui.graphics.vector.ImageVector getCameraFrontIcon() {
        androidx.compose.ui.graphics.vector.ImageVector cached = _cameraFront;
        if (cached != null) {
            return cached;
        }
        // Named Outlined.CameraFront, with all four dimensions 24, built the same way as the call
        // icon.
        a1.ImageVectorBuilder imagevectorbuilder = new a1.ImageVectorBuilder("Outlined.CameraFront", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int i = a1.VectorDefaults.fillType;
        U0.N_2 solidcolor = new U0.N_2(U0.Color2.DEFAULT_FILL);
        // This builder is constructed directly and fed one long run of coordinate data, with
        // PathShortcuts.addOffsets and addPoints supplying parts of it.
        U7.c_2 pathbuilder0 = new U7.c_2(2);
        pathbuilder0.j(5.0F, 20.0F);
        pathbuilder0.o(2.0F);
        pathbuilder0.g(5.0F);
        pathbuilder0.o(2.0F);
        pathbuilder0.i(3.0F, -3.0F);
        pathbuilder0.i(-3.0F, -3.0F);
        pathbuilder0.o(2.0F);
        pathbuilder0.b();
        paths.PathShortcuts.addOffsets(pathbuilder0, 14.0F, 20.0F, 5.0F, 2.0F);
        pathbuilder0.g(-5.0F);
        pathbuilder0.b();
        pathbuilder0.j(11.99F, 8.0F);
        pathbuilder0.d(13.1F, 8.0F, 14.0F, 7.1F, 14.0F, 6.0F);
        pathbuilder0.m(-0.9F, -2.0F, -2.01F, -2.0F);
        pathbuilder0.l(10.0F, 4.9F, 10.0F, 6.0F);
        pathbuilder0.m(0.89F, 2.0F, 1.99F, 2.0F);
        paths.PathShortcuts.addPoints(pathbuilder0, 17.0F, 0.0F, 7.0F, 0.0F);
        pathbuilder0.d(5.9F, 0.0F, 5.0F, 0.9F, 5.0F, 2.0F);
        pathbuilder0.o(14.0F);
        pathbuilder0.e(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        pathbuilder0.g(10.0F);
        pathbuilder0.e(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        pathbuilder0.h(19.0F, 2.0F);
        pathbuilder0.e(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
        paths.PathShortcuts.addPoints(pathbuilder0, 17.0F, 16.0F, 7.0F, 16.0F);
        pathbuilder0.o(-2.0F);
        pathbuilder0.g(10.0F);
        pathbuilder0.o(2.0F);
        pathbuilder0.b();
        pathbuilder0.j(17.0F, 12.5F);
        pathbuilder0.e(0.0F, -1.67F, -3.33F, -2.5F, -5.0F, -2.5F);
        pathbuilder0.m(-5.0F, 0.83F, -5.0F, 2.5F);
        pathbuilder0.h(7.0F, 2.0F);
        pathbuilder0.g(10.0F);
        pathbuilder0.o(10.5F);
        pathbuilder0.b();
        a1.ImageVectorBuilder.addPath(imagevectorbuilder, pathbuilder0.N, solidcolor);
        androidx.compose.ui.graphics.vector.ImageVector icon = imagevectorbuilder.build();
        // Cached before returning, so later calls skip the rebuild.
        _cameraFront = icon;
        return icon;
    }
}
