/*
 * Lists the server hosts whose base URL HttpManager puts in front of the relative endpoint paths.
 * Setters change the shared enum constant, so a new host or name affects all later users.
 */
package com.gm.prizemodel.http;

import android.content.Context;

import com.gm.prizemodel.R;

public enum ServiceHostEnum {

    Asia("https://asia.watch-service.example/", "Asia",R.string.host_Asia),
    America("https://america.watch-service.example/", "America",R.string.host_America),
    Europe("https://europe.watch-service.example/", "Europe",R.string.host_Europe),
    Test("https://192.168.11.84:10701/", "Test",0),
    ;

    private String host; //主机
    private String name; //服务器主机名，方便前端显示
    private int nameId; //服务器主机资源id，方便前端显示

    ServiceHostEnum(String Host, String name, int nameId) {
        this.host = Host;
        this.name = name;
        this.nameId = nameId;
    }

    public String getHost() {
        return this.host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A nameId of 0, as on Test, means no string resource exists, so the plain name is returned
     * instead.
     */
    public String getName(Context context){
        if(nameId==0){
            return getName();
        }
        return context.getString(nameId);
    }

}
