/*
 * Classes of calendar day for cycle tracking; nullPeriod means the day is not classified.
 */
package com.gm.health.utils;

public enum FemaleHealthType {
    MenstrualPeriod,
    FertilePeriod,
    SafePeriod,
    nullPeriod
}
