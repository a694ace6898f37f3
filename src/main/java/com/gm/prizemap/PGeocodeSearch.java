/*
 * Turns coordinates into a city name off the main thread. getFromLocation queues one Geocoder
 * query on a shared single-thread executor. The result goes as a Message to a Handler on the main
 * looper, which passes it to the listener. setListener must come before a result arrives, since
 * handleMessage calls the listener with no null check.
 */
package com.gm.prizemap;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Message;

import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.threads.SQLSingleThreadExecutor;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 功能：反向地理编码搜索
 */
public class PGeocodeSearch {
    private Context context;
    private Handler handler;

    private OnPGeocodeSearchListener listener;

    public PGeocodeSearch(Context context){
        this.context = context;
        // Bound to the main looper so onRegeocodeSearched always runs on the UI thread, whichever
        // thread did the lookup.
        handler = new Handler(context.getMainLooper()){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                String city = (String) msg.obj;
                listener.onRegeocodeSearched(city);
            }
        };
    }

    public interface OnPGeocodeSearchListener {
        void onRegeocodeSearched(String city);
    }

    public void getFromLocation(double latitude, double longitude) {
        // With no Geocoder backend the call returns at once and the listener never hears back.
        if(!Geocoder.isPresent()){
            return;
        }
        SQLSingleThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Uses the current default locale, so the city name follows the device language at
                // the time of the query.
                Geocoder geocoder=new Geocoder(context, Locale.getDefault());
                try {
                    // One query: no address found hands on an empty city; an IOException ends the
                    // task with no callback.
                    List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                    LogUtils.e("addresses="+(addresses == null ? 0 : addresses.size()));

                    if(addresses != null && addresses.size()>0){
                        // getLocality can be null, and then null is passed to the listener as the
                        // city.
                        String city = addresses.get(0).getLocality();
                        LogUtils.e("addresses="+addresses.get(0).getAdminArea());
                        LogUtils.e("addresses="+city);
                        Message message = new Message();
                        message.obj = city;
                        handler.sendMessage(message);
                    }else {
                        Message message = new Message();
                        message.obj = "";
                        handler.sendMessage(message);
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void setListener(OnPGeocodeSearchListener l) {
        this.listener = l;
    }
}
