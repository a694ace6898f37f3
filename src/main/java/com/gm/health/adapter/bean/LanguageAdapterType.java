/*
 * Lists the display states of a language row, each pairing an image resource id with a text
 * resource id, where 0 means none. The constructor sets isImage and isText from which ids are
 * nonzero, so a state shows an icon, a label, or nothing, as STATUS_EMPTY does.
 */
package com.gm.health.adapter.bean;

import com.gm.health.R;

public enum LanguageAdapterType {
    STATUS_UNCHECK(R.mipmap.language_cloud_unselect,0),
    STATUS_CHECK(R.mipmap.language_cloud_select,0),
    STATUS_DOWNLOAD(R.mipmap.language_cloud_down,0),
    STATUS_NOT_DOWNLOAD(0, R.string.un_downloaded),
    STATUS_USING(0, R.string.using),
    STATUS_DELETE(R.mipmap.language_cloud_delete,0),
    STATUS_EMPTY(0,0),
    STATUS_FOLLOW_UNCHECK(R.mipmap.language_cloud_no_select,0),
    STATUS_FOLLOW_CHECK(R.mipmap.language_cloud_no_select,0),
    STATUS_FOLLOW_DOWNLOAD(R.mipmap.language_cloud_un_down,0);

    private int imaId=0;
    private int textId=0;
    private boolean isText=false;
    private boolean isImage=false;

    LanguageAdapterType(int imaId, int textId) {
        this.imaId = imaId;
        this.textId = textId;
        this.isImage=imaId!=0;
        this.isText=textId!=0;
    }

    public boolean isImage() {
        return isImage;
    }

    /**
     * Enum constants are shared, so these setters change the state for every row that uses it;
     * setImaId and setTextId leave isImage and isText unchanged.
     */
    public void setImage(boolean image) {
        isImage = image;
    }

    public int getImaId() {
        return imaId;
    }

    public void setImaId(int imaId) {
        this.imaId = imaId;
    }

    public int getTextId() {
        return textId;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }

    public boolean isText() {
        return isText;
    }

    public void setText(boolean text) {
        isText = text;
    }
}
