/*
 * Pairs a package-style name, or a plain label such as "Phone", "SMS" or "Other", with a numeric
 * id from 0 to 25. Several constants share one id: the three QQ entries all use 3, the six mail
 * entries use 10 and the four calendar entries use 11. The mapping from name to id is therefore
 * many-to-one. Both fields can be changed through setters, and any such change is seen by every
 * user of that constant.
 */
package com.rd.tengfei.realtek.bean.type;

public enum RealtekNotifyEnum {
    Phone("Phone", 0),
    SMS("SMS", 1),
    weChat("com.tencent.mm", 2),//微信
    QQ1("com.tencent.mobileqq", 3),//QQ
    QQ2("com.tencent.mobileqqi", 3),//QQ
    QQ3("com.tencent.qqlite", 3),//QQ
    facebook("com.facebook.katana", 4),//facebook
    whatsApp("com.whatsapp", 5),//whatsApp
    twitter("com.twitter.android", 6),//twitter
    instagram("com.instagram.android", 7),//instagram
    messenger("com.facebook.orca", 8),//messenger
    linkedin("com.linkedin.android", 9),//linkedin
    mail1("com.mail.android", 10),//mail
    mail2("com.android.email", 10),//mail
    mail3("com.samsung.android.email.provider", 10),//mail
    /**
     * This name equals those of mail6, calendar4, kakaotalk and Tiktok. The name alone therefore
     * does not single out one constant, although the ids still differ.
     */
    mail4("", 10),//mail
    mail5("com.htc.android.mail", 10),//mail
    mail6("", 10),//mail
    calendar1("com.google.android.calendar", 11),//calendar
    calendar2("com.android.calendar", 11),//calendar
    calendar3("com.samsung.android.calendar", 11),//calendar
    calendar4("", 11),//calendar
    line("jp.naver.line.android", 12),//line
    viber("com.viber.voip", 13),//viber
    skype("com.skype.raider", 14),//skype
    kakaotalk("", 15),//kakaotalk
    VK("com.vkontakte.android", 16),//VK
    Tumblr("com.tumblr", 17),//Tumblr
    snapchat("com.snapchat.android", 18),//snapchat
    Telegram("org.telegram.messenger", 19),// Telegram
    YouTube("com.google.android.youtube", 20),// YouTube
    Pinterest("com.pinterest", 21),//Pinterest
    Tiktok("", 22),//Tiktok
    gmail("com.google.android.gm", 23),//google mail
    DingTalk("com.alibaba.android.rimet", 24),//DingTalk
    /**
     * Other has id 25, the highest here, and its name is a plain label rather than a package-style
     * name.
     */
    Other("Other", 25),//other
    ;

    private String pageName;
    private int pageId;

    RealtekNotifyEnum(String pageName, int pageId) {
        this.pageName = pageName;
        this.pageId = pageId;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Returns the shared id, so different names can give the same value, for example 3 for all
     * three QQ entries.
     */
    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }
}
