/*
 * Maps an SpO2 percentage to one of three bar colours: below 70, from 70 to 89, and 90 or above.
 */
package com.gm.health.view.spo2;

import android.graphics.Color;

public class Spo2Color {

    private static final Integer[] colors = {
            Color.parseColor("#E02D30"),
            Color.parseColor("#FF7500"),
            Color.parseColor("#40BA41"),
    };

    public static int getColor(int spo2) {

        if (spo2 < 70) {
            return colors[0];
        } else if (spo2 < 90) {
            return colors[1];
        } else {
            return colors[2];
        }
    }
}
