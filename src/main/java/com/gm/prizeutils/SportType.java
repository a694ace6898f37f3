/*
 * Lists the sport modes, each carrying a numeric type code and a string resource id for its label.
 * The two predicates group modes by that code, deciding whether a session tracks duration or needs
 * a map.
 */
package com.gm.prizeutils;

public enum SportType {

    RUNNING(0, R.string.type_run),
    WALK(1, R.string.type_walk),
    BIKING(2, R.string.type_biking),
    TREADMILL(3, R.string.type_treadmill),
    FREE_TRAINING_FOR_SPINNING_BIKE(4, R.string.type_spinning_bike),
    RUNNING_FOR_MOUNTAINEERING(5, R.string.type_mountaineering),
    RUNNING_FOR_ON_FOOT(6, R.string.type_on_foot),
    FREE_TRAINING(7, R.string.type_freetraning),
    FREE_TRAINING_FOR_FOOTBALL(8, R.string.type_football),
    FREE_TRAINING_FOR_BASKETBALL(9, R.string.type_basketball),
    FREE_TRAINING_FOR_TENNIS(10, R.string.type_tennis),
    FREE_TRAINING_FOR_BADMINTON(11, R.string.type_badminton),
    ;


    private int type;
    private int textId;

    SportType(int type, int typeTextId) {
        this.type = type;
        this.textId = typeTextId;
    }

    public int getType() {
        return type;
    }

    /**
     * Changes the code on the shared constant, which also shifts what isCalculateDuration and
     * isNeedMap return for it.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getTextId() {
        return textId;
    }

    public void setTextId(int typeTextId) {
        this.textId = typeTextId;
    }


    /**
     * True for codes 4 and 7 to 11. TREADMILL (3) is in neither this group nor the map group.
     */
    public boolean isCalculateDuration() {
        return (type == 4 ||
                type == 7 ||
                type == 8 ||
                type == 9 ||
                type == 10 ||
                type == 11);
    }

    public boolean isNeedMap() {
        return type == 0
                || type == 1
                || type == 2
                || type == 5
                || type == 6;
    }
}
