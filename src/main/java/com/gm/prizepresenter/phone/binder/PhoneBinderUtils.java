/*
 * Sends explicit start intents to PhoneService, each tagged with an action that onStartCommand
 * dispatches on. It also keeps an IPhone reference that its ServiceConnection fills in. Creating
 * an instance starts the service with the plain start action.
 */
package com.gm.prizepresenter.phone.binder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.gm.prizepresenter.phone.PhoneService;
import com.gm.prizeutils.LogUtils;

public class PhoneBinderUtils {

    private IPhone iPhone;

    private Context context;

    public PhoneBinderUtils(Context context) {
        this.context = context;
        bindService();
    }

    public static void startService(Context context) {
        Intent startService = new Intent(context, PhoneService.class);
        // Together with the explicit class, setPackage keeps the intent inside this app's own
        // package.
        startService.setPackage(context.getPackageName());
        // PhoneService has no case for this action, so if the service was not running, its
        // onCreate builds the helpers and runs the first upload pass.
        startService.setAction("CONNECT_ACTION_START");
        context.startService(startService);
    }

    public static void startServiceDevice(Context context) {
        Intent startService = new Intent(context, PhoneService.class);
        startService.setPackage(context.getPackageName());
        startService.setAction("CONNECT_ACTION_Device");
        context.startService(startService);
    }

    public static void localeChanged(Context context) {
        Intent startService = new Intent(context, PhoneService.class);
        startService.setPackage(context.getPackageName());
        startService.setAction("CONNECT_LOCALE_CHANGED");
        context.startService(startService);
    }

    public static void startServiceSync(Context context) {
        Intent startService = new Intent(context, PhoneService.class);
        startService.setPackage(context.getPackageName());
        startService.setAction("CONNECT_ACTION_SYNC");
        context.startService(startService);

    }

    /**
     * Only sends the start intent; no binding call is made here.
     */
    private void bindService() {
        startService(context);
    }

    public void unbindService() {
        try {
            context.unbindService(conn);
        } catch (IllegalArgumentException e) {
            // conn is not registered when the service was only started.
            LogUtils.e("unbindService=" + e.getMessage());
        }
    }


    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtils.e("onServiceConnected=" + name);
            // asInterface yields this process's PhoneBinder directly, or a Proxy for a remote one.
            iPhone = IPhone.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.e("onServiceDisconnected=" + name);
            // Drops the stale reference and sends the start intent again so the service is running
            // once more.
            iPhone = null;
            bindService();
        }
    };

}
