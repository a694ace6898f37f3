package com.rd.tengfei.realtek.bean.sport;

import java.util.ArrayList;
import java.util.List;

/**
 * One 64-byte detail block of a sport record: the offset of its first value in seconds from the
 * record start, the kind of values it holds and up to 15 values taken 5 s apart.
 */
public class SportDetail {

    private int offset;
    private SportDetailType type;
    private int revers;
    private List<Integer> values = new ArrayList<>();

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public SportDetailType getType() {
        return type;
    }

    /**
     * The watch sends the position in SportDetailType (0 hr, 1 cal, 2 pace, 3 stride, 4 steps). An
     * unknown position throws, and the parser drops that block.
     */
    public void setType(int index) {
        this.type = SportDetailType.values()[index];
    }

    public int getRevers() {
        return revers;
    }

    public void setRevers(int revers) {
        this.revers = revers;
    }

    public List<Integer> getValues() {
        return values;
    }
}
