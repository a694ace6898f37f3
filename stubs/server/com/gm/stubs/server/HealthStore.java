// Part of the stand-in for the watch's cloud server (see CloudServer): the uploaded history.
package com.gm.stubs.server;

import com.gm.watch.user.model.dto.ActivityProto;
import com.gm.watch.user.model.dto.HeartRateProto;
import com.gm.watch.user.model.dto.SleepProto;
import com.gm.watch.user.model.dto.Spo2Proto;
import com.gm.watch.user.model.dto.StepProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The uploaded history of every account, in the app's protobuf messages. Times are in seconds, as
 * the messages carry them. A record uploaded again for the same time replaces the earlier one, so
 * resending is harmless. Range queries include start and exclude end.
 */
final class HealthStore {

    private static final class History {
        final TreeMap<Long, StepProto.StepDetail> steps = new TreeMap<>();
        /** Keyed by time * 2 + interval: the 5-second and 5-minute series may share a second. */
        final TreeMap<Long, HeartRateProto.HeartRateDetail> heartRates = new TreeMap<>();
        final TreeMap<Long, SleepProto.SleepDetail> sleeps = new TreeMap<>();
        final TreeMap<Long, Spo2Proto.Spo2Detail> spo2s = new TreeMap<>();
        /** Sport records by their server id. */
        final TreeMap<Long, ActivityProto.ActivityRecord> activities = new TreeMap<>();
        String stepMac = "";
        String heartRateMac = "";
        String sleepMac = "";
        String spo2Mac = "";
    }

    private final Map<Long, History> histories = new HashMap<>();
    private long nextActivityId = 1;

    private History of(long userId) {
        History history = histories.get(userId);
        if (history == null) {
            history = new History();
            histories.put(userId, history);
        }
        return history;
    }

    synchronized void delete(long userId) {
        histories.remove(userId);
    }

    synchronized void addSteps(long userId, StepProto.Step step) {
        History history = of(userId);
        for (StepProto.StepDetail detail : step.getDetailList()) {
            history.steps.put(detail.getTime(), detail);
        }
        history.stepMac = step.getMac();
    }

    synchronized StepProto.Step steps(long userId, long start, long end) {
        History history = of(userId);
        return StepProto.Step.newBuilder().setMac(history.stepMac)
                .addAllDetail(history.steps.subMap(start, end).values()).build();
    }

    synchronized void addHeartRates(long userId, HeartRateProto.HeartRate heartRate) {
        History history = of(userId);
        for (HeartRateProto.HeartRateDetail detail : heartRate.getDetailList()) {
            history.heartRates.put(detail.getTime() * 2 + (detail.getInterval() == 0 ? 0 : 1), detail);
        }
        history.heartRateMac = heartRate.getMac();
    }

    synchronized HeartRateProto.HeartRate heartRates(long userId, long start, long end) {
        History history = of(userId);
        return HeartRateProto.HeartRate.newBuilder().setMac(history.heartRateMac)
                .addAllDetail(history.heartRates.subMap(start * 2, end * 2).values()).build();
    }

    synchronized void addSleeps(long userId, SleepProto.Sleep sleep) {
        History history = of(userId);
        for (SleepProto.SleepDetail detail : sleep.getDetailList()) {
            history.sleeps.put(detail.getTime(), detail);
        }
        history.sleepMac = sleep.getMac();
    }

    synchronized SleepProto.Sleep sleeps(long userId, long start, long end) {
        History history = of(userId);
        return SleepProto.Sleep.newBuilder().setMac(history.sleepMac)
                .addAllDetail(history.sleeps.subMap(start, end).values()).build();
    }

    synchronized void addSpo2s(long userId, Spo2Proto.Spo2 spo2) {
        History history = of(userId);
        for (Spo2Proto.Spo2Detail detail : spo2.getDetailList()) {
            history.spo2s.put(detail.getTime(), detail);
        }
        history.spo2Mac = spo2.getMac();
    }

    synchronized Spo2Proto.Spo2 spo2s(long userId, long start, long end) {
        History history = of(userId);
        return Spo2Proto.Spo2.newBuilder().setMac(history.spo2Mac)
                .addAllDetail(history.spo2s.subMap(start, end).values()).build();
    }

    /**
     * Stores each record under a new id, or under the id of a stored record with the same start.
     */
    synchronized void addActivities(long userId, ActivityProto.Activity activity) {
        History history = of(userId);
        for (ActivityProto.ActivityRecord record : activity.getRecordList()) {
            Long id = null;
            for (Map.Entry<Long, ActivityProto.ActivityRecord> entry : history.activities.entrySet()) {
                if (entry.getValue().getStartTime() == record.getStartTime()) {
                    id = entry.getKey();
                }
            }
            history.activities.put(id == null ? nextActivityId++ : id, record);
        }
    }

    /**
     * Records starting in [start, end), by id.
     */
    synchronized Map<Long, ActivityProto.ActivityRecord> activities(long userId, long start, long end) {
        Map<Long, ActivityProto.ActivityRecord> found = new TreeMap<>();
        for (Map.Entry<Long, ActivityProto.ActivityRecord> entry : of(userId).activities.entrySet()) {
            long time = entry.getValue().getStartTime();
            if (time >= start && time < end) {
                found.put(entry.getKey(), entry.getValue());
            }
        }
        return found;
    }

    /**
     * The details of the record with this id, or (id 0) of the record starting at start; empty
     * when there is none.
     */
    synchronized List<ActivityProto.ActivityDetail> activityDetails(long userId, long id, long start) {
        for (Map.Entry<Long, ActivityProto.ActivityRecord> entry : of(userId).activities.entrySet()) {
            if (entry.getKey() == id || (id == 0 && entry.getValue().getStartTime() == start)) {
                return entry.getValue().getDetailList();
            }
        }
        return new ArrayList<>();
    }
}
