package com.gm.health.host;

import com.gm.health.application.MyApplication;
import com.gm.health.mvp.view.main.MainActivity;
import com.gm.prizemodel.tray.bean.watch.PrizeStatusBean;
import com.gm.prizemodel.tray.bean.watch.sync.DeviceDataSyncType;

/**
 * A preset for the jobs that need the watch's data on the phone: {@link AppHost#watchBound()},
 * then the sync the app starts at the watch's authentication run to its end (the watch's settings
 * read, its history records stored, the cloud upload started). Put on the stand-in beforehand
 * the records the phone should hold (host.watch.addSteps, addHeartRate ...). The history is
 * stored by the sync's own threads, which may still write the last batch when the sync ends: wait
 * for the rows a test reads (host.runUntil). Services the app starts are delivered on the way
 * ({@link StartedServices}).
 */
public final class SyncedWatch {
    private SyncedWatch() {
    }

    /** Logged in, the watch bound, its first sync over; returns the main screen. */
    public static MainActivity watchSynced(AppHost host, StartedServices services) throws Exception {
        MainActivity main = host.watchBound();
        services.runUntil("the watch's first sync", () -> isSynced(host.app));
        return main;
    }

    /** Whether the current watch is authenticated and its sync is over. */
    public static boolean isSynced(MyApplication app) {
        PrizeStatusBean status = app.getDeviceEvent().getStatusBean();
        return status.isAuthenticated() && status.isInitFinish() && status.getSyncType() != DeviceDataSyncType.synchronizing;
    }
}
