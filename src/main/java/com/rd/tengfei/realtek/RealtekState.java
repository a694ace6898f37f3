package com.rd.tengfei.realtek;

/**
 * @Description : Nordic设备的连接状态
 */
public enum RealtekState {

    // 蓝牙已断开
    Disconnect,

    // 解绑
    Unbind,

    // 校验失败
    Authenticated_fail,
    // 连接蓝牙
    Connecting,
    // 蓝牙已连接
    Connected,
    // 发现服务
    ServicesDiscovered,
    // 校验成功
    Authenticated,


    // 数据通道通知开启
    DataUp

}
