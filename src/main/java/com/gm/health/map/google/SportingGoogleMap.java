/*
 * Draws a sport route on the map from SportDetailHistoryBean points, with a green marker at the
 * start, a red one at the end and a polyline in the accent color. The list overload redraws a
 * whole route and remembers the list, so onMapReady can replay it once the map exists. The
 * single-point overload appends a live point to the same positions list and redraws. Both
 * overloads skip null points and points at exactly (0,0), and drop a point equal to the previous
 * one.
 */
package com.gm.health.map.google;

import com.gm.health.R;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizeutils.LogUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class SportingGoogleMap extends GoogleBaseMap {
    /**
     * Shared by both upSportDetail overloads: the list overload resets it, and later single-point
     * calls extend that route.
     */
    private ArrayList<LatLng> positions = new ArrayList<>();
    private Polyline polyline;
    private BitmapDescriptor RedBd = BitmapDescriptorFactory.fromResource(R.mipmap.amap_red);
    private BitmapDescriptor GreenBd = BitmapDescriptorFactory.fromResource(R.mipmap.amap_green);

    private List<SportDetailHistoryBean> sportDetailHistoryBeans;
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // super runs init first, so getMap is non-null before a list stored while the map was
        // loading gets drawn.
        super.onMapReady(googleMap);
        if(sportDetailHistoryBeans!=null){
            upSportDetail(sportDetailHistoryBeans);
        }
    }

    public void upSportDetail(SportDetailHistoryBean detail) {

        // A point arriving before the map is ready is dropped and not stored, unlike in the list
        // overload.
        if(getMap()==null){
            return;
        }

        if (detail == null || (detail.getLon() == 0 && detail.getLat() == 0)) {
            return;
        }
        LogUtils.e("positions=" + positions.size());
        //记录上一个点如果和这个点一样跳出此方法
        LatLng maxPoint = null;
        // Only a point equal to the last stored one is skipped; revisiting an earlier spot still
        // adds it. Here maxPoint becomes the newest point.
        if (positions.size() > 0) {
            maxPoint = positions.get(positions.size() - 1);
            if (maxPoint.latitude == detail.getLat() && maxPoint.longitude == detail.getLon()) {
                return;
            }
            maxPoint = new LatLng(detail.getLat(), detail.getLon());
            positions.add(maxPoint);
        } else {
            maxPoint = new LatLng(detail.getLat(), detail.getLon());
            positions.add(maxPoint);
        }

        // Clearing removes every marker and line, so the whole route is redrawn from positions on
        // each call. With one point, only the green start marker is drawn and the camera does not
        // move.
        getMap().clear();


        if (positions.size() > 0) {
            getMap().addMarker(new MarkerOptions().position(positions.get(0)).icon(GreenBd));
        }

        if (positions.size() > 1) {
            getMap().addMarker(new MarkerOptions().position(positions.get(positions.size() - 1)).icon(RedBd));
            PolylineOptions otps = new PolylineOptions();
            otps.color(mainColor);
            otps.width(20);
            // The line is rebuilt from positions, which already ends with the newest point.
            if (polyline != null) {
                polyline.remove();
            }
            otps.addAll(positions);
            polyline = getMap().addPolyline(otps);
            getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(maxPoint, CameraZoom));
        }

    }


    public void upSportDetail(List<SportDetailHistoryBean> list) {
        // Stored before the null-map check, so a list given early is drawn by onMapReady.
        this.sportDetailHistoryBeans = list;

        if(getMap()==null){
            return;
        }

        LatLng maxPoint = null;
     //   取运动范围  放大到那个位置应显示的地图
        LatLngBounds.Builder builder = LatLngBounds.builder();

        positions.clear();
        getMap().clear();

        for (int i = 0; i < list.size(); i++) {
            SportDetailHistoryBean detail = list.get(i);

            if (detail == null || (detail.getLon() == 0 && detail.getLat() == 0)) {
                continue;
            }

            // Only consecutive duplicates are skipped: points A, A, B, A become A, B, A both in
            // positions and in the bounds.
            if (maxPoint != null) {
                if (maxPoint.latitude != detail.getLat() || maxPoint.longitude != detail.getLon()) {
                    maxPoint = new LatLng(detail.getLat(), detail.getLon());
                    //添加到数组中
                    positions.add(maxPoint);
                    builder.include(maxPoint);
                }
            } else {
                maxPoint = new LatLng(detail.getLat(), detail.getLon());
                positions.add(maxPoint);
                builder.include(maxPoint);
            }
        }


        if (maxPoint != null) {
            if (positions.size() > 1) {
                getMap().addMarker(new MarkerOptions().position(positions.get(0)).icon(GreenBd));
                getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(maxPoint, CameraZoom));
                getMap().addMarker(new MarkerOptions().position(positions.get(positions.size() - 1)).icon(RedBd));
                PolylineOptions otps = new PolylineOptions();
                otps.color(mainColor);
                otps.width(20);
                otps.addAll(positions);
                otps.add(maxPoint);

                polyline = getMap().addPolyline(otps);
                // LatLngBounds.Builder.build needs at least one included point, and this line is
                // only reached when two or more points were kept. The camera then fits all points
                // with 100 pixels of padding after the earlier zoom to the last point.
                LatLngBounds build = builder.build();
                getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(build,100));
            } else {
                // A single kept point gets only the start marker and a zoom to it at CameraZoom;
                // an empty or fully skipped list leaves the cleared map empty.
                if(positions.size()>0){
                    getMap().addMarker(new MarkerOptions().position(positions.get(0)).icon(GreenBd));
                    getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(maxPoint, CameraZoom));
                }
            }
        }
    }

}
