package com.gm.health.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The host's part for a phone with Google Play services, for the tests that need location fixes
 * (list the shadows in @Config: {@code @Config(shadows = {PlayServices.Availability.class,
 * PlayServices.FusedLocation.class, PlayServices.Geocoding.class})}; the map pages also need
 * {@code PlayServices.Maps.class, PlayServices.MapFragment.class}). Play services are a device
 * party Robolectric does not play: here they are reported present, and the fused location
 * provider hands on the fixes of the phone's LocationManager (Robolectric's location shadows:
 * {@code shadowOf(locationManager).simulateLocation(fix)}), honouring the request's interval and
 * number of updates. The geocoder names the place of {@link #place} nearest a point, within 20 km;
 * for other points it finds no address (an empty list, as Android's geocoder answers then).
 * Google's map renderer (Play services' maps module) is not rebuilt: {@link Maps} and
 * {@link MapFragment} give the Maps SDK a plain stand-in that draws nothing, so the app's map pages
 * open and its own code runs. Google's sign-in (an account picker of Play services) is not rebuilt:
 * {@link #answer} gives the picker's result when the user leaves it without an account.
 * Without these shadows the app runs as on a phone without Play services (no fused fixes).
 */
public final class PlayServices {
    private static final List<Address> places = new ArrayList<>();

    private PlayServices() {
    }

    /** A place the geocoder knows: its locality (city) at a point. */
    public static void place(double latitude, double longitude, String locality) {
        Address address = new Address(Locale.getDefault());
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setLocality(locality);
        places.add(address);
    }

    /** A GPS fix on the phone, accurate to 10 m, at that point, now (Robolectric's location shadows). */
    public static void fix(Context context, double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /**
     * Play services' answer to a screen of theirs that the app starts for a result, or null (Play
     * services missing, or a screen that gives none). The account picker, which Google's sign-in
     * screen (SignInHubActivity) opens with the sign-in request: the user backs out of it without
     * choosing an account, so it answers "cancelled".
     */
    static Instrumentation.ActivityResult answer(Context context, Intent intent) {
        if ("com.google.android.gms".equals(intent.getPackage())
                && "com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(intent.getAction())
                && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {
            return new Instrumentation.ActivityResult(Activity.RESULT_CANCELED,
                    new Intent().putExtra("errorCode", ConnectionResult.CANCELED));
        }
        return null;
    }

    /** Forgets the places; call at the end of a test. */
    public static void reset() {
        places.clear();
    }

    @Implements(GoogleApiAvailability.class)
    public static class Availability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }

        /** Of any version a library asks for (GoogleSignIn asks for one). */
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(LocationServices.class)
    public static class FusedLocation {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Map<LocationCallback, LocationListener> requests = new HashMap<>();
            return (FusedLocationProviderClient) Proxy.newProxyInstance(PlayServices.class.getClassLoader(),
                    new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "requestLocationUpdates": {
                                LocationRequest request = (LocationRequest) args[0];
                                LocationCallback callback = (LocationCallback) args[1];
                                LocationListener listener = new LocationListener() {
                                    int left = request.getMaxUpdates();

                                    @Override
                                    public void onLocationChanged(Location location) {
                                        if (--left <= 0) {
                                            manager.removeUpdates(this);
                                            requests.remove(callback);
                                        }
                                        callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                                    }
                                };
                                LocationListener old = requests.put(callback, listener);
                                if (old != null) {
                                    manager.removeUpdates(old);
                                }
                                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getIntervalMillis(), 0,
                                        listener, (Looper) args[2]);
                                return Tasks.forResult(null);
                            }
                            case "removeLocationUpdates": {
                                LocationListener listener = requests.remove(args[0]);
                                if (listener != null) {
                                    manager.removeUpdates(listener);
                                }
                                return Tasks.forResult(null);
                            }
                            case "getLastLocation":
                                return Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                            case "flushLocations":
                                return Tasks.forResult(null);
                            default:
                                throw new UnsupportedOperationException("fused location: " + method.getName());
                        }
                    });
        }
    }

    /** MapsInitializer hands the SDK's bitmap and camera-update factories the renderer stand-in. */
    @Implements(MapsInitializer.class)
    public static class Maps {
        @Implementation
        protected static synchronized int initialize(Context context) {
            BitmapDescriptorFactory.zza(renderer(zzi.class, null));
            CameraUpdateFactory.zza(renderer(ICameraUpdateFactoryDelegate.class, null));
            return ConnectionResult.SUCCESS;
        }
    }

    /** A map fragment's map, ready on the main looper: a GoogleMap over the renderer stand-in. */
    @Implements(SupportMapFragment.class)
    public static class MapFragment {
        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            GoogleMap map = new GoogleMap(renderer(IGoogleMapDelegate.class, null));
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
        }
    }

    /**
     * A part of the renderer stand-in: what it is asked to make (a camera update, a bitmap, a
     * marker, a line, the UI settings) is another part, made from the call's first argument; a
     * line answers the points it was made with; any other call does nothing.
     */
    private static <T> T renderer(Class<T> part, Object madeFrom) {
        return part.cast(Proxy.newProxyInstance(PlayServices.class.getClassLoader(), new Class<?>[]{part},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    if (method.getDeclaringClass() == Object.class) {
                        return method.getName().equals("equals") ? proxy == args[0]
                                : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : part.getName();
                    }
                    if (type == List.class && madeFrom instanceof PolylineOptions) {
                        return ((PolylineOptions) madeFrom).getPoints();
                    }
                    if (type.isInterface()) {
                        return renderer(type, args == null ? null : args[0]);
                    }
                    return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
                }));
    }

    @Implements(Geocoder.class)
    public static class Geocoding {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address nearest = null;
            float best = 20_000;
            for (Address place : places) {
                float[] distance = new float[1];
                Location.distanceBetween(latitude, longitude, place.getLatitude(), place.getLongitude(), distance);
                if (distance[0] <= best) {
                    best = distance[0];
                    nearest = place;
                }
            }
            List<Address> found = new ArrayList<>();
            if (nearest != null && maxResults > 0) {
                found.add(nearest);
            }
            return found;
        }
    }
}
