/*
 * Builds a notification payload of one type byte, one status byte, then the message body. The type
 * comes from setMsgType or from a page name mapped through RealtekNotifyEnum. The body is raw
 * bytes or a string passed through putFixString. The reply is not parsed.
 */
package com.rd.tengfei.realtek.bean.write;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;
import com.rd.tengfei.realtek.bean.type.RealtekNotifyEnum;

import java.io.ByteArrayOutputStream;

public class WriteMsgNotifyBean extends RealtekBean {

    /**
     * 主UI 和app 同步消息
     * 同步类型 0 : 不同步消息
     * 1: 来电号码
     * 来电姓名
     * 来电内容
     * 消息提醒
     * APP
     * Bike
     * email
     * FB
     * SMS
     * Skype
     * Snapchat
     * Twitter
     * wechat
     * Whatsapp
     * Line
     * Messenger
     * Alarm
     * photo
     */
    private int msgType;
    private int msgStatus;//0：无来电 1：有来电
    private byte[] msg_data;


    public WriteMsgNotifyBean() {
        super(RealtekBeanEnum.WriteMsgNotify);
    }

    @Override
    protected byte[] getValues() {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byteArrayOutputStream.write(msgType);
        byteArrayOutputStream.write(msgStatus);
        // write(byte[]) declares IOException, hence the try. A null msg_data throws
        // NullPointerException here, which this catch also takes, leaving only the two header
        // bytes in the payload.
        try {
            byteArrayOutputStream.write(msg_data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] data = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setPageName(String pageName) {
        RealtekNotifyEnum notifyEnum = RealtekNotifyEnum.Other;
        RealtekNotifyEnum[] realtekNotifyEnums = RealtekNotifyEnum.values();
        // The first enum constant whose page name equals the argument wins, and an unmatched name
        // falls back to Other's page id.
        for (RealtekNotifyEnum realtekNotifyEnum : realtekNotifyEnums) {
            if (realtekNotifyEnum.getPageName().equals(pageName)) {
                notifyEnum = realtekNotifyEnum;
                break;
            }
        }
        this.msgType = notifyEnum.getPageId();
    }

    public int getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public byte[] getMsg_data() {
        return msg_data;
    }

    public void setMsg_data(String msg_data) {
        this.msg_data = putFixString(msg_data);
    }

    /**
     * The array is stored as given, not copied, so later edits to it change the next payload.
     */
    public void setMsg_data(byte[] msg_data) {
        this.msg_data = msg_data;
    }

    @Override
    public RealtekBean response(int[] data) {
        return this;
    }
}
