/*
 * Feedback categories, each tied to the string resource id that gives its display label.
 */
package com.gm.prizemodel.http.bean.type;

import com.gm.prizemodel.R;

public enum FeedbackType {
    CONNECT(R.string.tv_connection_problem),//	连接问题
    FACE(R.string.tv_watch_face_problem),//	表盘问题
    DATA(R.string.tv_Data_problem),//	数据问题
    ADVICE(R.string.tv_optimization_suggestion),//	优化建议
    DEVICE(R.string.tv_equipment_problem),//	设备问题
    FONT(R.string.tv_cloud_font_problem),//云端字库问题
    OTHER(R.string.tv_other_problems);//	其他问题

    private int textId;

    FeedbackType(int textId) {
        this.textId = textId;
    }

    public int getTextId() {
        return textId;
    }

    /**
     * Constants are shared singletons, so this changes the label id everywhere for the process
     * lifetime.
     */
    public void setTextId(int textId) {
        this.textId = textId;
    }
}
