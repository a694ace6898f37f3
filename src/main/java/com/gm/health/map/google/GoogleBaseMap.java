/*
 * Wraps a SupportMapFragment for a host fragment. onCreate stores the fragment, hooks the host
 * lifecycle, reads the accent color and the saved map location, then requests the map
 * asynchronously. When the map arrives, onMapReady passes it to init, which registers this object
 * as camera and marker listener, enables the compass and centres on the saved location. getMap
 * returns null until that callback runs, so subclasses must check it.
 */
package com.gm.health.map.google;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ailiwean.core.view.LifeOwner;
import com.gm.health.R;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.map.PrizeMapLocation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class GoogleBaseMap implements
        GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    protected ComponentActivity activity;

    /**
     * Zoom level used for the initial camera move here and for point zooms in subclasses.
     */
    public int CameraZoom = 17;

    protected int mainColor;
    private GoogleMap mMap;
    private SupportMapFragment mapFragment;

    private PrizeMapLocation location;

    public void onCreate(BaseFragmentActivity activity, Fragment fragment, SupportMapFragment mapFragment) {
        this.activity = activity;
        this.mapFragment = mapFragment;
        // The lifeOwner callbacks use mapFragment, which is assigned just above, so the observer
        // is added only after it is set.
        fragment.getLifecycle().addObserver(lifeOwner);
        mainColor = ContextCompat.getColor(activity, R.color.colorMainAccent);
        location = TrayManager.getInstance().getMapLocation();
        mapFragment.getMapAsync(this);
    }


    // 将宿主 Fragment 的生命周期转发给地图
    LifeOwner lifeOwner = new LifeOwner() {
        @Override
        public void onPause() {
            mapFragment.onPause();
        }

        @Override
        public void onResume() {
            mapFragment.onResume();
        }

        @Override
        public void onStop() {
            mapFragment.onStop();
        }

        @Override
        public void onDestroy() {
            mapFragment.onDestroy();
        }

        @Override
        public void onCreate() {
        }
    };


    protected void init(GoogleMap amap) {
        this.mMap = amap;
        mMap.setOnCameraChangeListener(this);
        mMap.setOnMarkerClickListener(this);

        mMap.getUiSettings().setCompassEnabled(true);
        if (location != null) {
            LatLng sydney = new LatLng(location.getLatitude(),location.getLongitude());
            // A coordinate of exactly 0 on either axis is treated as no stored location, and the
            // camera is left at its default position.
            if (sydney.longitude != 0 && sydney.latitude != 0) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, CameraZoom));
            }
        }
    }

    public GoogleMap getMap() {
        return mMap;
    }


    public void onSaveInstanceState(Bundle bundle) {
        // Requires onCreate to have run, since mapFragment is only set there.
        mapFragment.onSaveInstanceState(bundle);
    }


    public void mapDestroy(){}

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    /**
     * 可以在这里获取到 准备初始化的 GoogleMap 对象
     *
     * @param googleMap
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        init(googleMap);
    }
}
