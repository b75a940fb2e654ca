// The first commit's LocationCard call of AdminShopSections.kt (in the build; kind 1, the shop's place), moved here unchanged;
// out of the build: app.shop.ui2.LocationCard is in src/main/java/src/main/kotlin/app/shop/ui2/ShopComposables.kt, out of the
// build (coil, app.map.MapPreview declared nowhere), and takes (latitude, longitude, name, size) where this call names
// lat, lng, title, height. The built file shows the coordinates in its place.
package app.admin.review

import app.shop.ui2.LocationCard

                if (latitude != null && longitude != null) LocationCard(
                    lat = latitude,
                    lng = longitude,
                    title = shop.name,
                    height = 150,
                )
