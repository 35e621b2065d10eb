/*
 * Picks the newest last known fix among the enabled location providers and geocodes it for a city
 * name. It then calls back with true and the city and coordinates, or with false and empty values
 * when no fix exists.
 */
package androidx

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Geocoder
import android.location.LocationManager

/** Location helper for the address map: hands the device's last known position to the callback. */
object LocationHelper {
    /** a() the city, b() the latitude, c() the longitude. */
    class LocationData(private val city: String, private val latitude: Double, private val longitude: Double) {
        fun a() = city
        fun b() = latitude
        fun c() = longitude
    }

    /**
     * No permission check is made here; a SecurityException from the manager is taken as having no
     * fix.
     */
    @SuppressLint("MissingPermission")
    fun a(activity: Activity, callback: (Boolean, LocationData) -> Unit) {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = try {
            // Providers without a fix drop out. For example, a GPS fix ten minutes old and a
            // network fix one minute old yield the network fix.
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
        if (location == null) {
            // No fix: false, an empty city and 0.0, 0.0.
            callback(false, LocationData("", 0.0, 0.0))
            return
        }
        val city = try {
            // Asks for one address; a failure, no result or no locality leaves the city empty.
            Geocoder(activity).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.locality
        } catch (e: Exception) {
            null
        }
        // With a fix the result is always true, even when the city came back empty.
        callback(true, LocationData(city ?: "", location.latitude, location.longitude))
    }
}
