/*
 * Shrinks an image file until it is no larger than max bytes, rewriting it in place as JPEG on a
 * background executor, then reports the outcome on the main thread. show queues the work. The
 * worker posts message 1 carrying the File, or message 0 on failure, to handler, which calls the
 * listener's Confirm with that file or with null. Each call to show queues its own independent
 * task.
 */
package com.gm.prizeutils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.gm.prizeutils.threads.SQLSingleThreadExecutor;

import java.io.File;
import java.io.FileOutputStream;

/***
 * 将图片文件压缩到指定大小以内，结果在主线程回调
 */
public class PhotoMaxUtils {

    private Activity context;
    private WatchBgToolListener listener;
    /**
     * 512 KiB, i.e. 524288 bytes, compared against File.length().
     */
    private int max = 1024 * 512;

    public PhotoMaxUtils(Activity context, WatchBgToolListener listener) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Bound to the main looper so Confirm always runs on the UI thread, whichever thread sent the
     * message.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    listener.Confirm(null);
                    break;
                case 1:
                    File file = (File) msg.obj;
                    listener.Confirm(file);
                    break;
            }

        }
    };

    /**
     * pic is a file path; when the file exceeds max its original content is replaced by the
     * recompressed JPEG.
     */
    public void show(String pic) {
        SQLSingleThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // decodeFile returns null when the file cannot be decoded. pm is used only on
                    // the oversized path, where a null is reported as failure and the file is kept.
                    Bitmap pm = BitmapFactory.decodeFile(pic);
                    int quality = 90;
                    File f = new File(pic);
                    if (f.exists()) {
                        // Files at or under max are passed back untouched.
                        if (f.length() > max) {
                            if (pm == null) {
                                handler.sendEmptyMessage(0);
                                return;
                            }
                            // The first rewrite is at quality 100; if that already fits, the loop
                            // below does not run.
                            f.delete();
                            FileOutputStream fOut = new FileOutputStream(f);
                            pm.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                            fOut.flush();
                            fOut.close();
                            // Each pass rewrites from the decoded bitmap at the current quality,
                            // then lowers it by ten: 90, 80, 70 and so on until the size fits.
                            while (f.length() > max) {
                                if (f.exists()) {
                                    f.delete();
                                }
                                fOut = new FileOutputStream(f);
                                pm.compress(Bitmap.CompressFormat.JPEG, quality, fOut);
                                fOut.flush();
                                fOut.close();
                                quality -= 10;
                            }
                            Message message = new Message();
                            message.what = 1;
                            message.obj = f;
                            handler.sendMessage(message);
                        } else {
                            Message message = new Message();
                            message.what = 1;
                            message.obj = f;
                            handler.sendMessage(message);
                        }
                    } else {
                        Message message = new Message();
                        message.what = 1;
                        message.obj = f;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(0);
                }

            }
        });


    }

    /**
     * Confirm receives the resulting file, or null when decoding or writing failed.
     */
    public interface WatchBgToolListener {
        void Confirm(File file);
    }
}
