/*
 * Models one row of the language list and derives its LanguageAdapterType from flags. The row is
 * either a language the device reports (int constructor) or one offered for download (response
 * constructor). The setters for type, bean, exist, edit and auto rerun initType, while those for
 * language, device, check and filePaths do not. Whenever a bean is present, initType first
 * recomputes exist from the file on disk.
 */
package com.gm.health.adapter.bean;

import com.gm.prizemodel.http.bean.response.UpgradeFontResponseBean;
import com.gm.prizeutils.FileUtils;

public class LanguageAdapterBean {
    private LanguageAdapterType type = LanguageAdapterType.STATUS_EMPTY;
    private UpgradeFontResponseBean.Language bean;
    /**
     * Folder that initType searches for the downloaded file; setFilePaths does not recheck it
     * until another setter reruns initType.
     */
    private String filePaths= FileUtils.Language;
    private boolean exist = false;
    private boolean edit = false;
    private boolean auto = false;
    private int language;
    private boolean device = false;
    private boolean check = false;

    public LanguageAdapterBean(int language) {
        this.device = true;
        this.language = language;
        initType();
    }

    public LanguageAdapterBean(UpgradeFontResponseBean.Language language) {
        this.bean = language;
        this.language = language.getLanguage();
        initType();
    }

    /**
     * Picks the status with auto first, then edit, then the plain state. For example, a
     * downloadable row with edit true and its file present gets STATUS_DELETE, and with the file
     * absent it gets STATUS_NOT_DOWNLOAD.
     */
    private void initType() {

        // Matches the file by name and MD5; with no bean, exist keeps its last value, so a value
        // given to setExist only sticks while bean is null.
        if(bean!=null)
            this.exist = FileUtils.exist(filePaths,bean.getFileName(),bean.getFileMd5());

        // Device rows ignore exist and show STATUS_EMPTY while editing.
        if(device){
            if(auto){
               type=check?LanguageAdapterType.STATUS_FOLLOW_CHECK:LanguageAdapterType.STATUS_FOLLOW_UNCHECK;
            }else if(edit){
               type=LanguageAdapterType.STATUS_EMPTY;
            }else type=check?LanguageAdapterType.STATUS_CHECK:LanguageAdapterType.STATUS_UNCHECK;
        }else{

            // In auto mode a downloadable row shows a follow check mark only once its file is
            // present, otherwise a follow download icon.
            if(auto){
                if(exist){
                   type=check?LanguageAdapterType.STATUS_FOLLOW_CHECK:LanguageAdapterType.STATUS_FOLLOW_UNCHECK;
                }else type=LanguageAdapterType.STATUS_FOLLOW_DOWNLOAD;
            }else if(edit) {
                if (exist) {
                    type = LanguageAdapterType.STATUS_DELETE;
                } else
                    type = LanguageAdapterType.STATUS_NOT_DOWNLOAD;
            }else if(exist){
                type=check?LanguageAdapterType.STATUS_CHECK:LanguageAdapterType.STATUS_UNCHECK;
            }else {
                type=LanguageAdapterType.STATUS_DOWNLOAD;
            }
        }
    }

    public LanguageAdapterType getType() {
        return type;
    }

    public void setType(LanguageAdapterType type) {
        this.type = type;
        initType();
    }

    public UpgradeFontResponseBean.Language getBean() {
        return bean;
    }

    public void setBean(UpgradeFontResponseBean.Language bean) {
        this.bean = bean;
        initType();
    }

    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
        initType();
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
        initType();
    }

    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
        initType();
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public boolean isDevice() {
        return device;
    }

    public void setDevice(boolean device) {
        this.device = device;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Leaves type as it is; a new check value shows only after a setter that reruns initType.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(String filePaths) {
        this.filePaths = filePaths;
    }
}
