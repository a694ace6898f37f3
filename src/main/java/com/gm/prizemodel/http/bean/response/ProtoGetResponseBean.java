package com.gm.prizemodel.http.bean.response;

/**
 * Reply of a protobuf history query with no data of its own: the asked range, in seconds.
 */
public class ProtoGetResponseBean extends ResponseBean {
    private long start;
    private long end;

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }
}
