/*
 * Turns the latest step data into the foreground notification's text. The title is the step count
 * plus a localized unit, and the content is calories followed by "kcal". The last texts are
 * remembered so the notification is rebuilt only when they change. localeChanged replays the last
 * data so the unit string is looked up again.
 */
package com.gm.prizepresenter.notification;

import com.gm.prizemodel.greendao.bean.device.PrizeBaseDataBean;
import com.gm.prizepresenter.R;
import com.gm.prizepresenter.device.DeviceService;

public class NotificationUtils {
    /**
     * 一次判断  防止反复刷新通知栏
     */
    private String title = "", content = "";
    /**
     * 步数信息
     */
    private PrizeBaseDataBean readBaseDataBean;
    private DeviceService service;

    public NotificationUtils(DeviceService service) {
        this.service = service;
    }


    public void setNotificationUtils(PrizeBaseDataBean readBaseDataBean) {
        this.readBaseDataBean = readBaseDataBean;
        String mTitle, mContent;
        // With no data, both values show 0, for example "0" followed by the unit and "0kcal".
        if (null == readBaseDataBean) {
            mTitle = String.format("%d%s", 0, service.getString(R.string.steps_unit));
            mContent = String.format("%dkcal", 0);
        } else {
            mTitle = String.format("%d%s", readBaseDataBean.getSteps(), service.getString(R.string.steps_unit));
            mContent = String.format("%dkcal", readBaseDataBean.getCalories());
        }
        // If the texts are unchanged, the method returns without repeated notify and
        // startForeground calls.
        if (title.equals(mTitle) && content.equals(mContent)) {
            return;
        }
        ForegroundNotificationUtils.getInstance(service).setNotifyTitle(mTitle);
        ForegroundNotificationUtils.getInstance(service).setNotifyContent(mContent);
        ForegroundNotificationUtils.getInstance(service).startForegroundNotification(service);
        title = mTitle;
        content = mContent;
    }


    public void localeChanged() {
        setNotificationUtils(readBaseDataBean);
    }

}
