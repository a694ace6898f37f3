/*
 * Starts an activity from a stored Context with FLAG_ACTIVITY_NEW_TASK. When RomUtils reports Vivo
 * or MIUI, it also keeps pulling the app forward with a repeating Timer. startActivity records the
 * target in cls; every second the timer task reads it and calls setTopApp, which either moves the
 * app's task to the front or starts the target again. The timer runs until stop() is called.
 */
package com.gm.prizeutils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StartActivityUtils {

    private Context context;

    public StartActivityUtils(Context context) {
        this.context = context;
    }

    private Timer timer;

    public void startActivity(Class<?> cls) {
        // Stored before either branch because the timer task reads this field, not the argument.
        this.cls = cls;
        // Both branches launch the activity once right away; only these two ROM checks add the
        // timer.
        if (RomUtils.isVivo() || RomUtils.isMiui()) {
            startTimer();
            LogUtils.e("A");
        } else {
            Intent intent = new Intent(context, cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            LogUtils.e("B");
        }
    }

    private void startTimer() {
        // Cancels any earlier timer so repeated calls do not leave two running.
        stop();
        timer = new Timer();
        // First run after 1500 ms, then every 1000 ms, on the Timer's own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (null == cls) stop();
                else setTopApp(cls);
            }
        }, 1500, 1000);
        Intent intent = new Intent(context, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        LogUtils.e("C");
    }

    public void stop() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    private Class<?> cls;

    /***
     * 应用在后台时，先将本应用的task切换到前台；
     * 已在前台时直接启动目标界面
     * @param cls
     */
    private void setTopApp(Class<?> cls) {
        if (!isRunningForeground(context)) {
            LogUtils.e("D");
            //获取ActivityManager
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // 获得当前运行的task(任务)
            List<ActivityManager.RunningTaskInfo> taskInfoList = activityManager.getRunningTasks(100);
            // Scans at most 100 running tasks and moves forward the first one whose top activity
            // belongs to this package; if none matches, nothing happens on this tick.
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                //找到本应用的 task，并将它切换到前台
                if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                    activityManager.moveTaskToFront(taskInfo.id, 0);
                    break;
                }
            }
        } else {
            // Already in the foreground, so the target is started again on each tick for as long
            // as the timer runs.
            LogUtils.e("E");
            Intent intent = new Intent(context, cls);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * True when some running process has this app's process name and foreground importance.
     */
    private boolean isRunningForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //获取应用程序的进程名
        String currentRunningPackageName = context.getApplicationInfo().processName;
        List<ActivityManager.RunningAppProcessInfo> appProcessInfo = am.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo processInfo : appProcessInfo) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    processInfo.processName.equals(currentRunningPackageName)) {
                return true;
            }
        }

        return false;
    }
}
