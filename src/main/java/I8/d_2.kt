// I8.d_2 is the map point LocateShopLambda builds from a geocoded latitude/longitude pair and reads back as O
// (latitude) and N (longitude): osmdroid's GeoPoint with those two readers.
package I8

class d_2(latitude: Double, longitude: Double) : org.osmdroid.util.GeoPoint(latitude, longitude) {
    val O: Double get() = latitude
    val N: Double get() = longitude
}
