/*
 * Stores language values from a reply, reading language from entry 0 and default language from
 * entry 5. version is set to 0 rather than read from the reply. getValues sends a seven-byte body
 * of zeros.
 */
package com.rd.tengfei.realtek.bean.read;

import com.rd.tengfei.realtek.bean.RealtekBean;
import com.rd.tengfei.realtek.bean.type.RealtekBeanEnum;

public class ReadCloudLanguageBean extends RealtekBean {

    private long version;
    private int language;
    private int defaultLanguage;

    public ReadCloudLanguageBean() {
        super(RealtekBeanEnum.ReadCloudLanguage);
    }

    @Override
    protected byte[] getValues() {
        return new byte[7];
    }


    @Override
    public RealtekBean response(int[] values) {
        // An exception is swallowed. A reply of one to five entries sets language and version but
        // leaves defaultLanguage at its previous value. An empty reply changes nothing.
        try {
            setLanguage(values[0]);
            // Every successful call resets version to 0, whatever the reply holds.
            setVersion(0);
            setDefaultLanguage(values[5]);
        } catch (Exception e) {

        }
        return this;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(int defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }
}
