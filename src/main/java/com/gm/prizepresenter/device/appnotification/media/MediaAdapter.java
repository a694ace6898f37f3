/*
 * Tracks the media sessions active on the device and keeps one MediaItem callback per app package,
 * so playback changes reach the connected device through DeviceSendUtils. initMediaController
 * posts to a main-looper handler. If the notification listener is enabled, the handler gets the
 * MediaSessionManager, registers mListener, builds the item list with addCallbacks and resets
 * MusicVolume; otherwise it tears everything down with onDestroy. addCallbacks runs again whenever
 * the set of active sessions changes or an authenticated device event is set. The device event
 * stored by setDeviceEvent is read by every MediaItem through getDeviceEvent and is also passed on
 * to MusicVolume.
 */
package com.gm.prizepresenter.device.appnotification.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteController;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.os.Message;

import com.gm.prizemodel.tray.bean.watch.PrizeStatusEnum;
import com.gm.prizepresenter.bean.ChangesDeviceEvent;
import com.gm.prizepresenter.device.DeviceSendUtils;
import com.gm.prizepresenter.device.appnotification.AppNotificationListenerService;
import com.gm.prizeutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter {
    private AppNotificationListenerService service;

    public MediaAdapter(AppNotificationListenerService service) {
        this.service = service;
        // MusicVolume registers its broadcast receiver in its own constructor, so volume changes
        // are heard as soon as the adapter exists, before initMediaController runs.
        musicVolume = new MusicVolume(service);
    }

    private RemoteController remoteController;
    private ChangesDeviceEvent deviceEvent;
    /**
     * Set only by initOutApi when AudioManager accepts the RemoteController, and cleared by
     * unRegisterRemote.
     */
    boolean registered;
    private MediaSessionManager sessionManager;
    private MusicVolume musicVolume;

    public void initMediaController() {
        LogUtils.e("initMediaController");
        // The handler ignores the message code and does all of the setup on the service's main
        // looper, whichever thread calls this.
        getHandler().sendEmptyMessage(0);
    }

    public boolean isInit(){
        // sessionManager is set only inside the handler after the listener check passes, and
        // onDestroy nulls it, so this tells whether session tracking is live.
        return sessionManager!=null;
    }

    private Handler handler;

    /**
     * Created on first use and then reused, bound to the service's main looper.
     */
    private Handler getHandler() {
        if (handler == null) {
            handler = new Handler(service.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (AppNotificationListenerService.isNotificationListenEnable(service)) {
                        // Stops repeated initMediaController calls from adding the session
                        // listener twice; a later call only resets the volume receiver.
                        if (sessionManager == null) {
                            LogUtils.e("addOnActiveSessionsChangedListener");
                            sessionManager = (MediaSessionManager) service.getSystemService( Context.MEDIA_SESSION_SERVICE);
                            sessionManager.addOnActiveSessionsChangedListener(mListener,
                                    new ComponentName(service.getPackageName(),
                                            service.getClass().getName()));
                            // Builds items for the sessions that are already active at this point,
                            // before any change event arrives.
                            addCallbacks();
                        }
                        musicVolume.reset();
                    } else {
                        // Listener access is off: remove the session listener, unregister every
                        // item and stop the volume receiver.
                        onDestroy();
                    }
                }
            };
        }
        return handler;
    }

    /**
     * Only logs; it is handed to the RemoteController created in initOutApi.
     */
    private RemoteController.OnClientUpdateListener listener = new RemoteController.OnClientUpdateListener() {
        @Override
        public void onClientChange(boolean b) {
        }

        @Override
        public void onClientPlaybackStateUpdate(int state) {
        }

        @Override
        public void onClientPlaybackStateUpdate(int state, long stateChangeTimeMs, long currentPosMs, float speed) {
            LogUtils.d("2--------onClientPlaybackStateUpdate-state " + state + "--currentPosMs:" + currentPosMs);
        }

        @Override
        public void onClientTransportControlUpdate(int transportControlFlags) {
        }

        @Override
        public void onClientMetadataUpdate(RemoteController.MetadataEditor data) {
            LogUtils.d("title=" + data.getString(MediaMetadataRetriever.METADATA_KEY_TITLE, "null"));
        }
    };

    private void initOutApi() {
        if (remoteController == null) {
            remoteController = new RemoteController(service, listener);
        }
        try {
            AudioManager audioService = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
            // Any exception during registration is logged and counted as not registered.
            registered = audioService.registerRemoteController(remoteController);
        } catch (Exception e) {
            LogUtils.e("Exception=" + e.getMessage());
            registered = false;
        }
        // Artwork size and position sync are set only after a successful registration; an
        // IllegalArgumentException here is printed and leaves registered true.
        if (registered) {
            try {
                remoteController.setArtworkConfiguration(100, 100);
                remoteController.setSynchronizationMode(RemoteController.POSITION_SYNCHRONIZATION_CHECK);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    //不用安卓版本也需要释放掉媒体控制类
    private void unRegisterRemote() {
        // Acts only after a successful registration and clears the flag, so a second call does
        // nothing.
        if (registered && remoteController != null) {
            AudioManager audioService = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
            audioService.unregisterRemoteController(remoteController);
            registered = false;
        }
    }

    public void onDestroy() {
        if (sessionManager != null) {
            LogUtils.e("removeOnActiveSessionsChangedListener");
            sessionManager.removeOnActiveSessionsChangedListener(mListener);
            // Nulling this lets a later initMediaController register the listener again and makes
            // getControllers return an empty list.
            sessionManager = null;
        }
        for (MediaItem item : items) {
            item.unregisterCallback();
        }
        items.clear();
        // MusicVolume.onDestroy catches its own exceptions, so onDestroy can be called again after
        // a teardown.
        musicVolume.onDestroy();
    }

    /**
     * At most one entry per package name, kept in step with the active controllers by
     * addCallbacks; each entry holds a registered controller callback that must be unregistered
     * before it is dropped.
     */
    private final ArrayList<MediaItem> items = new ArrayList<>();

    /**
     * Reconciles items with the current controllers in two passes, matching by package name.
     * Example: items {A,B} and controllers {B,C} give B refreshed, C created (it registers
     * itself), A unregistered, result {B,C}. Two sessions from one package share the item made for
     * the first of them.
     */
    public void addCallbacks() {
        List<MediaController> controllers = getControllers();
        for (MediaController controller : controllers) {
            MediaItem item = null;
            for (MediaItem existingItem : items) {
                if (existingItem.getPackageName().equals(controller.getPackageName())) {
                    item = existingItem;
                    break;
                }
            }

            if (item != null) {
                // The existing item keeps its original controller; only this controller's playback
                // state is pushed through it.
                item.myPlaybackStateChanged(controller.getPlaybackState());
            } else {
                items.add(new MediaItem(this, controller));
            }
        }

        ArrayList<MediaItem> filteredItems = new ArrayList<>();
        for (MediaItem item : items) {
            boolean filtered = false;
            for (MediaController controller : controllers) {
                if (item.getPackageName().equals(controller.getPackageName())) {
                    filtered = true;
                    break;
                }
            }
            if (filtered) {
                filteredItems.add(item);
            } else {
                item.unregisterCallback();
            }
        }
        items.clear();
        items.addAll(filteredItems);
        // With no sessions left, status 2 is sent; MediaItem sends 1 for playing and 0 for paused.
        if (items.size() == 0) {
            DeviceSendUtils.WriteMusicStatus(getDeviceEvent(), 2);
        }
        LogUtils.e("controllers=" + controllers.size());
        LogUtils.e("callbacks=" + items.size());
    }

    /**
     * 当媒体会话创建或销毁时调用
     */
    private MediaSessionManager.OnActiveSessionsChangedListener mListener = controllers -> {
        // The controllers passed in are ignored because addCallbacks queries the session manager
        // again; access is checked again since it can be withdrawn while the listener is
        // registered.
        LogUtils.e("onActiveSessionsChanged");
        //判断是否允许监听
        if (AppNotificationListenerService.isNotificationListenEnable(service)) {
            //更新媒体状态
            addCallbacks();
        }
    };

    public List<MediaController> getControllers() {
        // An empty list before init or after onDestroy lets callers such as MediaItem's pause
        // check loop without a null check.
        if (sessionManager == null) {
            return new ArrayList<>();
        }
        return sessionManager.getActiveSessions(new ComponentName(service,
                AppNotificationListenerService.class));
    }

    public ChangesDeviceEvent getDeviceEvent() {
        return deviceEvent;
    }

    /**
     * The event is stored before addCallbacks, so new and refreshed items report to this device;
     * items are rebuilt only when the device is authenticated.
     */
    public void setDeviceEvent(ChangesDeviceEvent deviceEvent) {
        this.deviceEvent = deviceEvent;
        musicVolume.setDeviceEvent(deviceEvent);
        if(deviceEvent!=null){
            if(deviceEvent.getStatusBean().getState()== PrizeStatusEnum.Authenticated){
                addCallbacks();
            }
        }
    }

    /**
     * The volume is read now, and MusicVolume sends it about 100 ms later.
     */
    public void sendMusicVolume(){
        musicVolume.sendMusicVolume();
    }
}
