// J8.g_2 is the map view's controller (osmdroid's IMapController); b(point) centres the map on the point.
package J8

typealias g_2 = org.osmdroid.api.IMapController

fun g_2.b(point: org.osmdroid.api.IGeoPoint) = setCenter(point)
