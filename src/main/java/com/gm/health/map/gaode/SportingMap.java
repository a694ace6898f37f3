/*
 * Draws a sport route on the map set up by BaseMap, either growing it one point at a time or
 * rebuilding it from a whole list. Both paths share positions, the stored points, and polyline,
 * the last drawn line: the list path resets positions and records its new line, and the
 * single-point path compares against the last stored point and extends the stored line, so live
 * updates can follow a list load. Each redraw clears the map, adds a green start marker and, with
 * two or more points, a red end marker and the line.
 */
package com.gm.health.map.gaode;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizeutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class SportingMap extends BaseMap {
    private ArrayList<LatLng> positions = new ArrayList<>();
    private Polyline polyline;

    //更新数据
    public void upSportDetail(SportDetailHistoryBean sportDetailData) {
        // Rejects null and points at exactly (0, 0); a point with only one zero coordinate is
        // kept.
        if (sportDetailData == null || (sportDetailData.getLon() == 0 && sportDetailData.getLat() == 0)) {
            return;
        }
        LogUtils.e("positions=" + positions.size());
        LatLng latLng;
        if (positions.size() > 0) {
            LatLng ll = positions.get(positions.size() - 1);
            // Exact double comparison with the last stored point, so only an immediate repeat is
            // dropped; a return to an earlier spot is stored again.
            if (ll.latitude == sportDetailData.getLat() && ll.longitude == sportDetailData.getLon()) {
                return;
            }
            latLng = new LatLng(sportDetailData.getLat(), sportDetailData.getLon());
            positions.add(latLng);
            // The end marker, the line and the camera follow the newly stored point
        } else {
            latLng = new LatLng(sportDetailData.getLat(), sportDetailData.getLon());
            positions.add(latLng);
        }
        getMap().clear();
        if (positions.size() > 0) {
            getMap().addMarker(new MarkerOptions().position(positions.get(0))
                    .icon(BitmapDescriptorFactory.defaultMarker(120.0F))
                    .period(10));
        }

        if (positions.size() > 1) {
            getMap().addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                    .period(10));

            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.useGradient(true);
            polylineOptions.color(mainColor);
            polylineOptions.lineJoinType(PolylineOptions.LineJoinType.LineJoinRound);//使用LineJoinType.LineJoinRound
            polylineOptions.lineCapType(PolylineOptions.LineCapType.LineCapRound);
            polylineOptions.width(20);
            // The line is rebuilt rather than extended in place: the previous line's points are
            // copied and the new point appended. On the second stored point there is no line yet,
            // so it starts from the point before; e.g. A then B gives [A, B], and a later C gives
            // [A, B, C].
            if (polyline != null) {
                polylineOptions.addAll(polyline.getPoints());
                polyline.remove();
            } else {
                polylineOptions.add(positions.get(positions.size() - 2));
            }
            polylineOptions.add(latLng);
            polyline = getMap().addPolyline(polylineOptions);
            // The camera follows only once there are two points; the first point just draws the
            // start marker.
            getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, CameraZoom));
        }
    }

    //更新数据
    public void upSportDetail(List<SportDetailHistoryBean> sportDetailDatas) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        positions.clear();
        getMap().clear();
        LatLng latLng = null;
        // Drops null entries, (0, 0) points and consecutive repeats; e.g. A, null, A, (0, 0), B
        // keeps [A, B].
        for (int i = 0; i < sportDetailDatas.size(); i++) {
            SportDetailHistoryBean sportDetailData = sportDetailDatas.get(i);
            if (sportDetailData == null || (sportDetailData.getLon() == 0 && sportDetailData.getLat() == 0)) {
                continue;
            }
            if (latLng != null) {
                if (latLng.latitude == sportDetailData.getLat() && latLng.longitude == sportDetailData.getLon()) {
                    continue;
                }
                latLng = new LatLng(sportDetailData.getLat(), sportDetailData.getLon());
                positions.add(latLng);
                builder.include(latLng);
            } else {
                latLng = new LatLng(sportDetailData.getLat(), sportDetailData.getLon());
                positions.add(latLng);
                builder.include(latLng);
            }
        }

        // No valid point: the map stays cleared and positions empty.
        if (latLng == null) {
            return;
        }

        if (positions.size() > 0) {
            getMap().addMarker(new MarkerOptions().position(positions.get(0))
                    .icon(BitmapDescriptorFactory.defaultMarker(120.0F))
                    .period(10));
            // Centers on the last kept point; with more than one point the bounds animation below
            // follows it.
            getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, CameraZoom));
        }

        if (positions.size() > 1) {
            getMap().addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                    .period(10));
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.useGradient(true);
            polylineOptions.color(mainColor);
            polylineOptions.lineJoinType(PolylineOptions.LineJoinType.LineJoinRound);//使用LineJoinType.LineJoinRound
            polylineOptions.lineCapType(PolylineOptions.LineCapType.LineCapRound);
            polylineOptions.width(20);
            polylineOptions.addAll(positions);
            polylineOptions.add(latLng);

            // Stored so that a later single-point update copies these points and extends this
            // line.
            polyline = getMap().addPolyline(polylineOptions);
            LatLngBounds.Builder paddingBuilder = builder;
            LatLngBounds build = paddingBuilder.build();
            // Fits all kept points with 100 pixels of padding on the left, right, top and bottom.
            getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(build, 100, 100, 100, 100));
        }
    }
}
