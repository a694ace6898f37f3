/*
 * Sets up an AMap TextureMapView for a fragment and keeps it in step with that fragment's
 * lifecycle. onCreate must run first: it stores the view and activity, registers the lifecycle
 * observer that forwards resume, pause and destroy to the view, creates the view, configures the
 * map's UI controls and moves the camera to the last saved map location. SportingMap reaches the
 * map through getMap and uses the accent color and zoom level stored here.
 */
package com.gm.health.map.gaode;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ailiwean.core.view.LifeOwner;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.gm.health.R;
import com.gm.prizemap.MapUtils;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.map.PrizeMapLocation;

public class BaseMap implements AMap.OnMapLoadedListener {
    /**
     * Zoom used for the restored camera position and by SportingMap when following points; as a
     * public field, changing it only affects later camera moves.
     */
    public int CameraZoom = 17;

    private AMap aMap;
    private TextureMapView mapView;
    private PrizeMapLocation location;

    protected ComponentActivity activity;
    private Animation markerAnimation;
    /**
     * Each hook dereferences mapView, so it relies on onCreate setting the view before registering
     * this observer, which it does.
     */
    LifeOwner lifeOwner = new LifeOwner() {
        @Override
        public void onCreate() {

        }

        @Override
        public void onResume() {
            mapView.onResume();
        }

        @Override
        public void onPause() {
            mapView.onPause();
        }

        @Override
        public void onStop() {

        }

        @Override
        public void onDestroy() {
            mapView.onDestroy();
        }

    };
    protected int mainColor;

    public void onCreate(Bundle savedInstanceState, ComponentActivity activity, Fragment fragment
            , TextureMapView mapView) {
        this.mapView = mapView;
        this.activity = activity;
        fragment.getLifecycle().addObserver(lifeOwner);
        mapView.onCreate(savedInstanceState);
        mainColor = ContextCompat.getColor(activity, R.color.colorMainAccent);
        //初始化地图控制器对象,高德
        aMap = mapView.getMap();
        //设置一个定位小蓝点系统按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //设置地图 +  -按钮
        aMap.getUiSettings().setZoomControlsEnabled(true);
        //指南针配置
        aMap.getUiSettings().setCompassEnabled(false);
        aMap.setOnMapLoadedListener(this);
        //移动地图至上次位置
        location = TrayManager.getInstance().getMapLocation();
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Moves only when both coordinates are non-zero, so a stored location with just one
            // axis at 0 is also ignored.
            if (latLng.longitude != 0 && latLng.latitude != 0) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, CameraZoom));
            }
        }

        aMap.setMapLanguage(MapUtils.getLanguageServiceSettings(activity));
        MapsInitializer.loadWorldGridMap(true);
    }

    @Override
    public void onMapLoaded() {

    }

    public void startAnimation(Marker marker) {
        if (markerAnimation == null) {
            // Created once and reused for every marker: a scale from 0 to full size on both axes
            // over 1000 ms.
            markerAnimation = new ScaleAnimation(0, 1, 0, 1);
            markerAnimation.setDuration(1000);
        }
        marker.setAnimation(markerAnimation);
        marker.startAnimation();
    }

    public AMap getMap() {
        return aMap;
    }

    /**
     * The host must call this from its own save path; the lifecycle observer above does not
     * forward state saving.
     */
    public void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
    }
}
