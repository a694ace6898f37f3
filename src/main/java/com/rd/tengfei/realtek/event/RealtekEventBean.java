package com.rd.tengfei.realtek.event;

/**
 * One packet on its way to the watch. An empty address means whichever device RealtekSend holds.
 */
public class RealtekEventBean {

    private String address;
    private byte[] data;

    public RealtekEventBean(String address, byte[] data) {
        this.address = address;
        this.data = data;
    }

    public String getAddress() {
        return address;
    }

    public byte[] getData() {
        return data;
    }
}
