package com.gm.prizemodel.http.bean.response;

import java.util.ArrayList;

/**
 * Reply of the text pages: Related fills data.data, GuideList fills data.list.
 */
public class HttpTextResponseBean extends ResponseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * One text, or a list of titled texts.
     */
    public static class Data {
        private TextData data;
        private ArrayList<TextData> list;

        public TextData getData() {
            return data;
        }

        public void setData(TextData data) {
            this.data = data;
        }

        public ArrayList<TextData> getList() {
            return list;
        }

        public void setList(ArrayList<TextData> list) {
            this.list = list;
        }
    }

    /**
     * A title and its text (HTML or plain).
     */
    public static class TextData {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
