/*
 * Lists the four home-screen entries in declaration order, each pairing a number from 1 to 4 with
 * the string resource id of its label.
 */
package com.gm.prizemodel.tray.bean.home;

import com.gm.prizemodel.R;

public enum HomeView {

    HeartRate(1, R.string.heart_rate),
    Sleep(2, R.string.sleep),
    BloodOxygen(3, R.string.text_blood_oxygen),
    FemaleHealth(4, R.string.female_health);


    private int num;

    private int textId;

    HomeView(int num, int textId) {
        this.num = num;
        this.textId = textId;
    }

    public int getNum() {
        return num;
    }

    public int getTextId() {
        return textId;
    }

    /**
     * Each enum constant is one shared instance, so this setter, like setNum, changes the value
     * for every user of that constant for the rest of the process.
     */
    public void setTextId(int textId) {
        this.textId = textId;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
