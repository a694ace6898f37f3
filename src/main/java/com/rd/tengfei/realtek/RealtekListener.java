/*
 * Callbacks through which RealtekUtils reports every connection-state change and hands each parsed
 * incoming bean to the caller.
 */
package com.rd.tengfei.realtek;

import com.rd.tengfei.realtek.bean.RealtekBean;

/**
 * 连接状态和数据的回调
 */
public interface RealtekListener {

    /** 连接设备状态变化 */
    void onConnectChange(RealtekState state);

    /** 从设备接收数据 */
    void onReceive(RealtekBean bean);

    void send(byte[] bytes);

}
