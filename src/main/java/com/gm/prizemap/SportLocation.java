/*
 * Records one workout session. It persists a summary record and per-second detail records, and
 * tracks position when the sport needs a map. A constructor creates the summary record (new, or
 * resumed from a stored one), optionally starts fused location updates, then starts a one-second
 * Timer. Location callbacks on the main looper filter each fix in sendTrustedLevel and publish the
 * accepted one through the volatile googleLocation field. The Timer thread reads that field in
 * saveDetail to build, store and broadcast a detail record. pause/start only toggle a flag that
 * makes ticks count paused seconds instead of saving, and stop or deviceStop must be called to
 * cancel the Timer and location updates.
 */
package com.gm.prizemap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.app.ActivityCompat;

import com.gm.prizemodel.event.DataBroadcastManager;
import com.gm.prizemodel.greendao.GreenDaoManager;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportDetailHistoryBean;
import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.map.DeviceSportTimer;
import com.gm.prizemodel.map.GoogleMapTrustedLevelBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.map.PrizeMapLocation;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.SportType;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SportLocation {
    private Context context;
    /**
     * Cleared after the first fix reaches sendTrustedLevel, so the shared map location is written
     * only once per session.
     */
    private boolean firstLocation = true;
    /**
     * Written by start/pause on the caller's thread and read by the Timer thread on each tick,
     * hence volatile.
     */
    private volatile boolean isPause = false;
    private PrizeDeviceBean deviceBean;
    private PrizeMapLocation prizeMapLocation;
    private LatLng latLng;
    private SportHistoryBean sportHistoryBean;
    private PrizeUserBean userBean;
    private Timer timer;

    /**
     * Paused time in whole seconds, subtracted from the wall-clock span to get the active
     * duration; changes are guarded by this object's monitor.
     */
    private volatile long pauseTime = 0;
    private long beginTime = 0;

    /**
     * Latest fix that passed the accuracy and movement filter, handed from the main-looper
     * callbacks to the Timer thread; null means no usable fix.
     */
    private volatile Location googleLocation;

    private boolean isInCN = false;
    private Gson gson = new Gson();
    private ArrayList<SportDetailHistoryBean> list = new ArrayList<>();

    /**
     * Most recent detail record; saveDetail replaces it with a new object every tick, and
     * sendTrustedLevel compares new fixes against its coordinates.
     */
    private SportDetailHistoryBean sportDetailHistoryBean = new SportDetailHistoryBean();
    // google定位变量
    private FusedLocationProviderClient mFusedLocationClient;
    // google定位回调
    LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult != null) {
                LogUtils.e("getLastLocation().getTime()=" + DateUtils.long2Time(locationResult.getLastLocation().getTime()));
                LogUtils.e("getLastLocation().getProvider()=" + locationResult.getLastLocation().getProvider());
                sendTrustedLevel(locationResult.getLastLocation());
            }
        }

        @Override
        public void onLocationAvailability(LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
            // When the provider reports location unavailable, dropping the fix stops later ticks
            // from stamping stale coordinates and from adding biking distance.
            if (!locationAvailability.isLocationAvailable()) {
                googleLocation = null;
            }
            LogUtils.e("locationAvailability=" + locationAvailability.toString());
        }
    };

    public SportLocation(Context context, PrizeDeviceBean deviceBean, SportType sportType) {
        this.context = context;
        this.deviceBean = deviceBean;
        userBean = GreenDaoManager.getInstance().getUserBean();
        beginTime = System.currentTimeMillis();
        prizeMapLocation = TrayManager.getInstance().getMapLocation();
        initSportHistoryBean(sportType);
        if (sportType.isNeedMap()) {
            initMap();
            google();
        }
        startTimer();
        start();
    }

    public SportLocation(Context context, PrizeDeviceBean deviceBean, SportType sportType, SportHistoryBean sportHistoryBean) {
        LogUtils.d("SportLocation=" + gson.toJson(sportHistoryBean));
        this.context = context;
        this.deviceBean = deviceBean;
        userBean = GreenDaoManager.getInstance().getUserBean();
        beginTime = sportHistoryBean.getStartTime();
        // Resumes the pause counter so that duration continues from the stored value: if the
        // session began 100 s ago and 80 s were recorded, pauseTime becomes 20.
        pauseTime = (System.currentTimeMillis() - beginTime) / 1000 - sportHistoryBean.getDuration();
        prizeMapLocation = TrayManager.getInstance().getMapLocation();
        initSportHistoryBean(sportHistoryBean, sportType);
        if (sportType.isNeedMap()) {
            initMap();
            google();
        }
        startTimer();
        start();
    }

    @SuppressLint("MissingPermission")
    private void google() {
        // Without Play services or at least one of fine or coarse location permission, no updates
        // are requested and googleLocation stays null.
        if (!MapUtils.isGooglePlayServicesAvailable(context))
            return;
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The last known fix is requested only when the client is first created, giving an early
        // position before the periodic updates arrive.
        if (mFusedLocationClient == null) {
            // google的定位工具类
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            mFusedLocationClient.getLastLocation()
                    .addOnSuccessListener(location -> {
                        // Got last known location. In some rare situations this can be null.
                        if (location == null) {
                            LogUtils.e("location==null");
                            return;
                        }
                        sendTrustedLevel(location);
                        LogUtils.e("location=" + location.toString());
                    });
        }
        LocationRequest locationRequest = new LocationRequest();
        // 高精度优先
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // 设置定位间隔时间
        locationRequest.setInterval(2 * 1000);
        locationRequest.setFastestInterval(2 * 1000);

        // Callbacks are delivered on the main looper, while saveDetail runs on the Timer thread.
        mFusedLocationClient.requestLocationUpdates(locationRequest, locationCallback,
                context.getMainLooper());
    }

    /**
     * Straight-line distance in meters between two coordinates, as computed by
     * Location.distanceTo.
     */
    private float calculateLineDistance(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        Location startLocation = new Location("");
        startLocation.setLatitude(startLatitude);
        startLocation.setLongitude(startLongitude);

        Location endLocation = new Location("");
        endLocation.setLatitude(endLatitude);
        endLocation.setLongitude(endLongitude);
        // 单位是m
        return startLocation.distanceTo(endLocation);
    }

    /**
     * 发送定位可信度信息，并在精度与位移满足条件时更新当前定位
     */
    private void sendTrustedLevel(Location googleLocation) {
        // A fix is accepted only if its reported accuracy is within 50 m and, once a previous
        // detail has nonzero coordinates, it lies at least 1 m from them. For example, a fix at 30
        // m accuracy that moved 0.5 m is rejected and googleLocation keeps the older fix. The
        // trusted-level broadcast is sent for every non-null fix, accepted or not.
        if (googleLocation == null) {
            return;
        }
        // 精度在50米以内才可信
        boolean isAccuracyBoolean = googleLocation.getAccuracy() <= 50;
        //  信任的距离
        boolean isLocationBoolean = isAccuracyBoolean;
        // 已经求解出上次的定位值才能通过距离比较得出比例数值
        if (sportDetailHistoryBean != null && sportDetailHistoryBean.getLat() != 0 && sportDetailHistoryBean.getLon() != 0) {
            LatLng latLng1 = new LatLng(sportDetailHistoryBean.getLat(), sportDetailHistoryBean.getLon());
            LatLng latLng2 = new LatLng(googleLocation.getLatitude(), googleLocation.getLongitude());
            float value = calculateLineDistance(latLng1.latitude, latLng1.longitude, latLng2.latitude, latLng2.longitude);
            isLocationBoolean = isAccuracyBoolean && value >= 1;
        }
        // 定位值有效
        if (isLocationBoolean) {
            this.googleLocation = googleLocation;
        }

        GoogleMapTrustedLevelBean googleMapTrustedLevelBean = new GoogleMapTrustedLevelBean();
        googleMapTrustedLevelBean.setmProvider(googleLocation.getProvider());
        googleMapTrustedLevelBean.setAccuracy(googleLocation.getAccuracy());
        googleMapTrustedLevelBean.setBearing(googleLocation.getBearing());
        googleMapTrustedLevelBean.setTime(googleLocation.getTime());
        DataBroadcastManager.sendBroadcastMap(context, 1017, gson.toJson(googleMapTrustedLevelBean));


        // The very first fix is saved as the shared map location even if it failed the filter,
        // stamped with the current time and the isInCN flag.
        if (firstLocation) {
            PrizeMapLocation mapLocation = newMapLocation(googleLocation);
            mapLocation.setInCN(isInCN);
            TrayManager.getInstance().setMapLocation(mapLocation);
            firstLocation = false;
        }
    }

    private void initSportHistoryBean(SportHistoryBean sportHistoryBean, SportType sportType) {
        this.sportHistoryBean = sportHistoryBean;
        this.sportHistoryBean.setSportType(sportType);
        // Reuses the stored summary record passed in rather than creating a new one, and reinserts
        // it with the current sport type.
        GreenDaoManager.getInstance().insert(this.sportHistoryBean);

        sportDetailHistoryBean.setSportTypeName(sportType.name());
    }

    private void initSportHistoryBean(SportType sportType) {
        sportHistoryBean = new SportHistoryBean();
        // Marked undone until stop decides to keep it, which sets the flag to false.
        sportHistoryBean.setUndone(true);
        sportHistoryBean.setAddress(deviceBean.getAddress());
        sportHistoryBean.setSportType(sportType);
        sportHistoryBean.setStartTime(beginTime);
        GreenDaoManager.getInstance().insert(sportHistoryBean);

        sportDetailHistoryBean.setSportTypeName(sportType.name());
    }

    public void resetDuration(DeviceSportTimer deviceSportTimer) {
        LogUtils.d("DeviceSportTimer=" + gson.toJson(deviceSportTimer));
        synchronized (this) {
            // Re-syncs the pause counter from the device's reported sport time, using the same
            // lock as the Timer's increment. For example, 120 s elapsed with a sport_time of 110
            // gives pauseTime 10, so the next tick reports 110.
            pauseTime = (System.currentTimeMillis() - beginTime) / 1000 - deviceSportTimer.getSport_time();
        }
    }


    public void setSportHistoryBean(SportHistoryBean sportHistoryBean) {
        LogUtils.d("SportHistoryBean=" + gson.toJson(sportHistoryBean));
        // Copies the device-side totals into the session's own summary record, keeping its start
        // time and identity, and reinserts it. saveDetail later reads rt_hr, steps, rtPace,
        // distance and cal from here.
        this.sportHistoryBean.setSportType(sportHistoryBean.getSportType());
        this.sportHistoryBean.setFastestPace(sportHistoryBean.getFastestPace());
        this.sportHistoryBean.setMaxPace(sportHistoryBean.getMaxPace());
        this.sportHistoryBean.setKmPace(sportHistoryBean.getKmPace());

        this.sportHistoryBean.setAvgStrideFreq(sportHistoryBean.getAvgStrideFreq());
        this.sportHistoryBean.setAvgStride(sportHistoryBean.getAvgStride());
        this.sportHistoryBean.setAvgHr(sportHistoryBean.getAvgHr());
        this.sportHistoryBean.setDistance(sportHistoryBean.getDistance());
        this.sportHistoryBean.setRtPace(sportHistoryBean.getRtPace());
        this.sportHistoryBean.setCal(sportHistoryBean.getCal());
        this.sportHistoryBean.setSteps(sportHistoryBean.getSteps());
        this.sportHistoryBean.setRt_hr(sportHistoryBean.getRt_hr());

        GreenDaoManager.getInstance().insert(this.sportHistoryBean);
    }


    public void start() {
        LogUtils.d("start");
        // The Timer keeps running while paused; this flag only switches each tick between saving a
        // detail and counting a paused second.
        isPause = false;
        DataBroadcastManager.sendBroadcastMap(context, 1010, gson.toJson(sportDetailHistoryBean));
    }

    public void pause() {
        LogUtils.d("pause");
        isPause = true;
        DataBroadcastManager.sendBroadcastMap(context, 1011, gson.toJson(sportDetailHistoryBean));
    }

    /**
     * True until onDestroy cancels the Timer, regardless of pause state.
     */
    public boolean isPlay() {
        return timer != null;
    }

    private void startTimer() {
        timer = new Timer();
        // The first tick comes after 1 s and later ticks every 1 s. A paused tick adds exactly one
        // second to pauseTime.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isPause) {
                    synchronized (SportLocation.this) {
                        pauseTime++;
                    }
                } else {
                    saveDetail();
                }
            }
        }, 1000, 1000); // 1s后启动任务，每1s执行一次
    }

    /**
     * Accumulated biking distance in meters; it is kept across ticks and never reset within a
     * session.
     */
    private float distance = 0;

    private void saveDetail() {
        // The exception is caught and logged so a failing tick does not end the Timer thread, since an
        // uncaught exception would cancel all later ticks.
        try {
            boolean save = false;
            Location googleLocation = this.googleLocation;
            long currentTimeMillis = System.currentTimeMillis();
            // Active seconds, truncated: with beginTime 0, now 65,000 ms and pauseTime 5, duration
            // is (65000 − 5000) / 1000 = 60.
            long duration = (currentTimeMillis - beginTime - pauseTime * 1000) / 1000;
            sportHistoryBean.setDuration(duration);
            // The end time is set and persisted on the first tick, so an interrupted session
            // already has a nonzero end.
            if (sportHistoryBean.getEndTime() == 0) {
                sportHistoryBean.setEndTime(currentTimeMillis);
                GreenDaoManager.getInstance().insert(sportHistoryBean);
            }

            // The previous record is kept only to detect a position change; the new object becomes
            // the current record that sendTrustedLevel compares against.
            SportDetailHistoryBean lastDetail = sportDetailHistoryBean;
            sportDetailHistoryBean = new SportDetailHistoryBean();
            sportDetailHistoryBean.setSportTypeName(sportHistoryBean.getSportTypeName());
            sportDetailHistoryBean.setHr(sportHistoryBean.getRt_hr());
            sportDetailHistoryBean.setSteps((int) sportHistoryBean.getSteps());
            sportDetailHistoryBean.setPace(sportHistoryBean.getRtPace());
            sportDetailHistoryBean.setTime(duration);
            sportDetailHistoryBean.setStartTime(sportHistoryBean.getStartTime());
            sportDetailHistoryBean.setAddress(deviceBean.getAddress());
            // 骑行特殊算法处理
            if (sportHistoryBean.getSportType() == SportType.BIKING) {
                // Biking distance is summed from successive accepted fixes sampled once per tick.
                // The first fix only seeds latLng, and a tick that sees the same fix again adds
                // zero.
                if (googleLocation != null) {
                    LatLng latLng1 = new LatLng(googleLocation.getLatitude(), googleLocation.getLongitude());
                    if (this.latLng != null) {
                        distance = distance + Math.abs(calculateLineDistance(this.latLng.latitude, this.latLng.longitude, latLng1.latitude, latLng1.longitude));
                        sportDetailHistoryBean.setDistance((long) distance);
                        if (userBean != null) {
                            // Calories equal weight × kilometers × 0.6142 × 100, truncated: a
                            // weight of 60 with 2000 m gives 60 × 2 × 0.6142 × 100 = 7370.4,
                            // stored as 7370.
                            sportDetailHistoryBean.setCal((int) (userBean.getWeight() * (distance / 1000) * 0.6142 * 100));
                        }

                    }
                    this.latLng = latLng1;
                }
            } else {
                // Other sports take distance and calories as last reported by the device through
                // setSportHistoryBean.
                sportDetailHistoryBean.setDistance(sportHistoryBean.getDistance());
                sportDetailHistoryBean.setCal(sportHistoryBean.getCal());
            }
            if (googleLocation != null) {
                LatLng latLng = new LatLng(googleLocation.getLatitude(), googleLocation.getLongitude());
                // Speed from the fix is truncated to a whole number of meters per second.
                sportDetailHistoryBean.setSpeed((int) googleLocation.getSpeed());
                // A record counts as moved if its coordinates differ from the previous tick's
                // record. A previous record without a fix has zero coordinates, so the first tick
                // with a fix always saves.
                if (lastDetail.getLat() != latLng.latitude
                        || lastDetail.getLon() != latLng.longitude) {
                    save = true;
                }
                sportDetailHistoryBean.setLat(latLng.latitude);
                sportDetailHistoryBean.setLon(latLng.longitude);
            }

            // Records are persisted every fifth active second (including 0) or on any position
            // change. All other ticks are only broadcast, so a stationary session stores about one
            // record per 5 s.
            if (duration % 5 == 0 || save) {
                list.add(sportDetailHistoryBean);
                GreenDaoManager.getInstance().insert(sportDetailHistoryBean);
                sportHistoryBean.setEndTime(currentTimeMillis);
                GreenDaoManager.getInstance().insert(sportHistoryBean);
            }
            DataBroadcastManager.sendBroadcastMap(context, 1009, gson.toJson(sportDetailHistoryBean));
        } catch (Exception e) {
            LogUtils.e("saveDetail failed: " + e);
        }
    }

    public void deviceStop() {
        // Broadcasts the current detail before the normal stop path runs.
        DataBroadcastManager.sendBroadcastMap(context, 1015, gson.toJson(sportDetailHistoryBean));
        stop();
    }

    public void stop() {
        // Sessions that fail isSave have their detail records deleted by start time instead of
        // being finalized.
        if (isSave()) {
            sportHistoryBean.setEndTime(System.currentTimeMillis());
            sportHistoryBean.setUndone(false);
            GreenDaoManager.getInstance().insert(sportHistoryBean);
        } else {
            GreenDaoManager.getInstance().deleteSportDetailHistory(sportHistoryBean.getStartTime());
        }
        this.onDestroy();
    }

    public boolean isSave() {
        boolean isSave = false;
        // A session is kept only if it reaches MapUtils.sportMinSeconds of active time. Beyond
        // that, duration-based sports and biking qualify on time alone, while any other sport also
        // needs both steps and calories above zero.
        if (sportHistoryBean.getDuration() >= MapUtils.sportMinSeconds) {
            if (sportHistoryBean.getSportType().isCalculateDuration() || sportHistoryBean.getSportType() == SportType.BIKING) {
                isSave = true;
            } else {
                if (sportHistoryBean.getSteps() > 0 && sportHistoryBean.getCal() > 0) {
                    isSave = true;
                }
            }
        }
        return isSave;
    }

    private void onDestroy() {
        // Cancelling and clearing the Timer stops further ticks and makes isPlay return false.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mFusedLocationClient != null && locationCallback != null) {
            LogUtils.e("removeLocationUpdates");
            mFusedLocationClient.removeLocationUpdates(locationCallback);
            // After updates are removed, pending locations are flushed and the client and fix are
            // cleared, so a later google() call would create a new client.
            mFusedLocationClient.flushLocations();
            mFusedLocationClient = null;
            googleLocation = null;
        }
        DataBroadcastManager.sendBroadcastMap(context, 1012, gson.toJson(sportDetailHistoryBean));
    }

    private PrizeMapLocation newMapLocation(Location googleLocation) {
        PrizeMapLocation prizeMapLocation = new PrizeMapLocation();
        // The date is the time of this call, not the fix's own timestamp.
        prizeMapLocation.setDate(System.currentTimeMillis());
        prizeMapLocation.setLatitude(googleLocation.getLatitude());
        prizeMapLocation.setLongitude(googleLocation.getLongitude());
        return prizeMapLocation;
    }

    private void initMap() {

    }
}
