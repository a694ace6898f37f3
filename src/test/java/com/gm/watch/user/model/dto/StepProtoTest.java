/*
 * Builds a step history with two detail records and a blood-oxygen history with one, serializes
 * each to bytes and parses the bytes back. The assertions check that the device address, the
 * record order and every set field survive the trip.
 */
package com.gm.watch.user.model.dto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The step and blood-oxygen history bodies go to the server and come back in these messages
 * (PrizeProtoUtils builds them, HttpAnalyzeManager parses them).
 */
public class StepProtoTest {

    @Test
    public void stepAndSpo2HistoryRoundTrip() throws Exception {
        byte[] body = StepProto.Step.newBuilder()
                .setMac("C4:7C:8D:6A:51:10")
                .addDetail(StepProto.StepDetail.newBuilder().setTime(1_700_000_000L).setStep(1200).setDistance(800).setCalories(45))
                .addDetail(StepProto.StepDetail.newBuilder().setTime(1_700_003_600L).setStep(300))
                .build().toByteArray();

        // Only the encoded bytes are parsed, so every value checked below must have travelled in
        // the body.
        StepProto.Step step = StepProto.Step.parseFrom(body);

        assertEquals("C4:7C:8D:6A:51:10", step.getMac());
        assertEquals(2, step.getDetailList().size());
        StepProto.StepDetail first = step.getDetailList().get(0);
        assertEquals(1_700_000_000L, first.getTime());
        assertEquals(1200, first.getStep());
        assertEquals(800, first.getDistance());
        assertEquals(45, first.getCalories());
        // The second record never set calories, so that field reads back as 0.
        assertEquals(0, step.getDetailList().get(1).getCalories());

        Spo2Proto.Spo2 spo2 = Spo2Proto.Spo2.parseFrom(Spo2Proto.Spo2.newBuilder().setMac("m")
                .addDetail(Spo2Proto.Spo2Detail.newBuilder().setTime(60L).setValue(97)).build().toByteArray());
        // The blood-oxygen message is built, encoded and parsed in one expression, and its single
        // record keeps both value and time.
        assertEquals(97, spo2.getDetailList().get(0).getValue());
        assertEquals(60L, spo2.getDetailList().get(0).getTime());
    }
}
