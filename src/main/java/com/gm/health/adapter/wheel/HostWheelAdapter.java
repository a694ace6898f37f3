/*
 * Turns every server region into its display text for a wheel, and maps a chosen row back to its
 * region.
 */
package com.gm.health.adapter.wheel;

import android.content.Context;

import com.gm.prizemodel.http.ServiceHostEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The server regions, shown by their display names, in ServiceHostEnum's order.
 */
public class HostWheelAdapter extends TextWheelAdapter {

    public HostWheelAdapter(Context context) {
        super(names(context));
    }

    private static List<String> names(Context context) {
        List<String> names = new ArrayList<>();
        for (ServiceHostEnum host : ServiceHostEnum.values())
            names.add(host.getName(context));
        return names;
    }

    /**
     * Row i is values()[i] because names() fills rows in that order; an index outside the wheel
     * throws ArrayIndexOutOfBoundsException.
     */
    public ServiceHostEnum getItemEnum(int index) {
        return ServiceHostEnum.values()[index];
    }
}
