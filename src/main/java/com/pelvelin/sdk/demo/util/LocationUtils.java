/*
 * Asks the device once for a location fix, from the first enabled provider, and logs it; the
 * transaction detail screen calls it once the location permission is granted.
 */
package com.pelvelin.sdk.demo.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.util.Log;

public final class LocationUtils {
    private static LocationUtils instance;
    private final LocationManager locationManager;

    private LocationUtils(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils(context);
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void requestLocation() {
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestSingleUpdate(provider,
                    location -> Log.d("LocationUtils", "location: " + location), Looper.getMainLooper());
            return;
        }
        Log.w("LocationUtils", "no location provider enabled");
    }
}
