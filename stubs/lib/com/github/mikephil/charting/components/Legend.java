/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the
 * members this app calls. The row of colour keys and data set labels below the chart.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
