/*
 * Gives a location fast: on getLocation it reports the cached location at once, then asks fused
 * Play-services location for one high-accuracy fix when the cache is over an hour old. Each
 * accepted fix is saved, reverse-geocoded through PGeocodeSearch, then saved again with its city
 * and reported through QuickLocationListener. A caller can therefore get onLocation twice: once
 * with cached data and once after geocoding. Callbacks run on the main looper; onDestroy removes
 * the pending update request.
 */
package com.gm.prizemap;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.map.PrizeMapLocation;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

/**
 * 功能：快速定位 会先读取缓存数据，同时启动定位
 */
public class QuickLocation {

    private Context context;
    private QuickLocationListener listener;

    //Google的定位
    private FusedLocationProviderClient mFusedLocationClient;
    //google定位回调
    LocationCallback locationCallback;

    private PGeocodeSearch geocodeSearch;
    //定位的过期时间 1小时已上的时间就要重新定位用于更新
    public final long outTime = 1 * 60 * 60 * 1000;
    //发起定位的时间 每5秒只能发起一次
    public long requestTime = 0;

    public QuickLocation(Context context, QuickLocationListener listener){

        // The callback is built before getLocation runs at the end of the constructor, because
        // startGoogleLocation passes it to requestLocationUpdates.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    Location location = locationResult.getLastLocation();
                    if (location == null) {
                        LogUtils.e("location==null");
                    } else {
                        LogUtils.e("location="+location.toString());
                        //如果拿到的是错误数据则不要保存
                        if(location.getLatitude() !=0||
                                location.getLongitude() !=0){
                            // A fix is dropped only when latitude and longitude are both exactly
                            // 0; otherwise it is stamped with the current time, marked as outside
                            // China, saved, and then geocoded.
                            PrizeMapLocation mapLocation = newMapLocation(location);
                            mapLocation.setInCN(false);
                            //保存位置数据
                            TrayManager.getInstance().setMapLocation(mapLocation);
                            //反向解析
                            getAddress(mapLocation);
                        }else {
                            //几乎不可能 
                            //使用旧数据
                            PrizeMapLocation mapLocation = TrayManager.getInstance().getMapLocation();
                            if(mapLocation.getDate()!=0){
                                listener.onLocation(mapLocation);
                            }
                        }

                    }
                }
            }
            @Override
            public void onLocationAvailability(LocationAvailability locationAvailability) {
                super.onLocationAvailability(locationAvailability);
                LogUtils.e("locationAvailability="+locationAvailability.toString());
            }
        };

        this.context = context;
        this.listener = listener;

        geocodeSearch = new PGeocodeSearch(context);
        // On geocode completion the stored location is reloaded, given the city if one was found,
        // and reported even when the city is empty.
        geocodeSearch.setListener(new PGeocodeSearch.OnPGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(String city) {
                LogUtils.e("getCity="+city);
                PrizeMapLocation mapLocation = TrayManager.getInstance().getMapLocation();
                if(!TextUtils.isEmpty(city)){
                    mapLocation.setCity(city);
                    //更新数据库定位信息
                    TrayManager.getInstance().setMapLocation(mapLocation);
                }

                listener.onLocation(mapLocation);
            }
        });
        getLocation();
    }



    /**
     * Re-geocodes the stored location so the city name is fetched again under the new default
     * locale; nothing happens when nothing is stored (date 0).
     */
    public void localeChanged(){
        PrizeMapLocation mapLocation = TrayManager.getInstance().getMapLocation();
        if(mapLocation.getDate()!=0){
            //更新城市位置
            getAddress(mapLocation);
        }
    }


    public void getLocation(){
        //尝试启动谷歌定位
        startGoogleLocation();

        //不管是几点  先使用现在的点
        PrizeMapLocation mapLocation = TrayManager.getInstance().getMapLocation();
        // Date 0 means no saved location, so nothing is reported yet.
        if(mapLocation.getDate()!=0) {
            listener.onLocation(mapLocation);
        }


        //对本地location进行判断
        if (System.currentTimeMillis() - mapLocation.getDate() > outTime) {//过期便请求定位
            //避免连续定位
            if (System.currentTimeMillis() - requestTime > 5 * 1000) {
                requestTime = System.currentTimeMillis();
                startLocation();
                //触发google定位
                startGoogleLocation();
            }
        } else {//定位依然有效 但是城市名称为空则获取城市名称
            if (StringUtils.isEmpty(mapLocation.getCity())) {
                getAddress(mapLocation);
            }
        }
    }


    /**
     * 获取谷歌定位
     */
    private void startGoogleLocation() {
        //如果没有google service则不使用
        if (!MapUtils.isGooglePlayServicesAvailable(context)) return;

        // Without fine or coarse location permission the request is skipped silently and only
        // cached data is reported.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if(mFusedLocationClient==null){
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        }

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(2000);
        locationRequest.setFastestInterval(2000);
        // One update only, so after a single fix the request ends and each call to getLocation
        // yields at most one new location.
        locationRequest.setNumUpdates(1);
        mFusedLocationClient.requestLocationUpdates(locationRequest,locationCallback,context.getMainLooper());

    }


    public void onDestroy(){
        if(mFusedLocationClient!=null){
            mFusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }

    private void startLocation() {

    }

    /**
     * 获取城市
     * @param location
     */
    private void getAddress(PrizeMapLocation location) {
        geocodeSearch.getFromLocation(location.getLatitude(),location.getLongitude());
    }

    private PrizeMapLocation newMapLocation(Location location){
        PrizeMapLocation mapLocation = new PrizeMapLocation();
        mapLocation.setDate(System.currentTimeMillis());
        mapLocation.setLatitude(location.getLatitude());
        mapLocation.setLongitude(location.getLongitude());
        return mapLocation;
    }
}
