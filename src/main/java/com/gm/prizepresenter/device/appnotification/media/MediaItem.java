/*
 * Wraps one app's MediaController as a registered callback and passes its playback state and song
 * title to the device, but only while TrayManager reports music mode. The constructor registers
 * the callback and at once pushes the current metadata and state. After that, MediaAdapter
 * refreshes it through myPlaybackStateChanged and the framework calls onMetadataChanged and
 * onPlaybackStateChanged. Both paths share the title and last state, so a changed title is sent
 * only while playing, and a pause is reported only when no active session is still playing.
 * MediaAdapter must call unregisterCallback before dropping the item.
 */
package com.gm.prizepresenter.device.appnotification.media;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizepresenter.device.DeviceSendUtils;
import com.gm.prizeutils.LogUtils;

import java.util.List;

/**
 * 媒体提示及操作器
 */
public class MediaItem extends MediaController.Callback {
    private String mPackageName;
    private MediaController mediaController;
    /**
     * MediaAdapter matches items by package name, not by this token.
     */
    private String token = "";
    private MediaAdapter adapter;

    public MediaItem(MediaAdapter adapter, MediaController mediaController) {
        this.mPackageName = mediaController.getPackageName();
        this.mediaController = mediaController;
        this.token = mediaController.getSessionToken().toString();
        this.adapter = adapter;
        //注册一个回调
        mediaController.registerCallback(this);
        // Metadata is handled while state is still null, so no title is sent here; the next line
        // sends state and title if the session is already playing.
        myMetadataChanged(mediaController.getMetadata());
        myPlaybackStateChanged(mediaController.getPlaybackState());
        LogUtils.e("创建=" + mPackageName);
    }

    public void unregisterCallback() {
        mediaController.unregisterCallback(this);
    }

    private PlaybackState state;
    private String title = "";

    /**
     * Sends 1 for playing and 0 for paused, and only while the tray is in music mode.
     */
    private void sendState(boolean state) {
        if(TrayManager.getInstance().isMusic()){
            DeviceSendUtils.WriteMusicStatus(adapter.getDeviceEvent(), state?1:0);
        }
    }

    private void sendTitle() {
        if(TrayManager.getInstance().isMusic()) {
            DeviceSendUtils.WriteMusicSongTitle(adapter.getDeviceEvent(), title);
        }
    }

    /**
     * Used by the constructor, with the same rules as onMetadataChanged. A null title throws
     * inside the try and is ignored, so the previous title is kept.
     */
    public void myMetadataChanged(MediaMetadata metadata) {
        if (metadata != null) {
            try {
                String musictitle = (String) metadata.getText(MediaMetadata.METADATA_KEY_TITLE);
                // Example: stored "A", new "B" while playing sends "B"; getting "B" again sends
                // nothing.
                boolean change = !musictitle.equals(title);
                title = musictitle;
                if (change && state != null && state.getState() == PlaybackState.STATE_PLAYING) {
                    sendTitle();
                }
                LogUtils.e("onMetadataChanged=" + mPackageName + " " + title+" "+change);
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        super.onMetadataChanged(metadata);
        // Framework callback with the same title rules as myMetadataChanged.
        if (metadata != null) {
            try {

                String musictitle = (String) metadata.getText(MediaMetadata.METADATA_KEY_TITLE);
                boolean change = !musictitle.equals(title);
                title = musictitle;
                if (change && state != null && state.getState() == PlaybackState.STATE_PLAYING) {
                    sendTitle();
                }
                LogUtils.e("onMetadataChanged=" + mPackageName + " " + title+" "+change);
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
        super.onAudioInfoChanged(info);
        // Only logs; volume is reported by MusicVolume instead.
        LogUtils.e("onAudioInfoChanged=" + mPackageName);
    }

    /**
     * Called by the constructor and by MediaAdapter.addCallbacks. Unlike onPlaybackStateChanged it
     * does not skip a repeated state, so every refresh while playing sends the state and title
     * again. States other than playing and paused are stored, and nothing is sent for them.
     */
    public void myPlaybackStateChanged(PlaybackState state) {
        if (state == null) {
            return;
        }
        this.state = state;
        switch (state.getState()) {
            case PlaybackState.STATE_PLAYING:
                sendState(true);
                sendTitle();
                LogUtils.e("mediaController=" + mPackageName + "播放音乐 ");
                break;
            case PlaybackState.STATE_PAUSED: {
                try {
                    LogUtils.e("mediaController=" + mPackageName + "停止播放");
                    boolean isPlaying = false;
                    // Paused is sent only if no active controller reports playing. Example: A
                    // pauses while B plays, so nothing is sent and the device keeps showing
                    // playing.
                    List<MediaController> list = adapter.getControllers();
                    for (MediaController controller : list) {
                        PlaybackState playbackState = controller.getPlaybackState();
                        if (playbackState != null && playbackState.getState() == PlaybackState.STATE_PLAYING) {
                            LogUtils.e("mediaController=" + controller.getPackageName() + "正在播放");
                            isPlaying = true;
                        }
                    }
                    if (!isPlaying) {
                        sendState(false);
                    }
                } catch (Exception e) {
                    LogUtils.e("e=" + e.getMessage());
                }
                break;
            }
        }
    }


    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        super.onPlaybackStateChanged(state);
        LogUtils.e("onPlaybackStateChanged");
        if (state == null) {
            return;
        }
        // Repeated states from the framework are dropped. For example, a second PLAYING update
        // with only a new position sends nothing.
        if (this.state != null && state.getState() == this.state.getState()) {
            return;
        }
        this.state = state;
        switch (state.getState()) {
            case PlaybackState.STATE_PLAYING:
                sendState(true);
                sendTitle();
                LogUtils.e("mediaController=" + mPackageName + "播放音乐 ");
                break;
            case PlaybackState.STATE_PAUSED: {
                try {
                    LogUtils.e("mediaController=" + mPackageName + "=" + "停止播放");
                    //检查所有音乐，是否有装态为正在播放的，有的话，不做任何改变
                    boolean isPlaying = false;
                    for (MediaController controller : adapter.getControllers()) {
                        PlaybackState playbackState = controller.getPlaybackState();
                        if (playbackState != null && playbackState.getState() == PlaybackState.STATE_PLAYING) {
                            LogUtils.e("mediaController=" + controller.getPackageName() + "正在播放");
                            isPlaying = true;
                        }
                    }
                    if (!isPlaying) {
                        sendState(false);
                    }
                } catch (Exception e) {
                    LogUtils.e("e=" + e.getMessage());
                }
                break;
            }
        }
    }


    public String getPackageName() {
        return mPackageName;
    }

    /**
     * Changes the key that MediaAdapter uses to match this item to a controller.
     */
    public void setPackageName(String mPackageName) {
        this.mPackageName = mPackageName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
