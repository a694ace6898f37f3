/*
 * Response holding sport history records in a nested Data list, paired with the ProtoGetBean
 * request that produced it.
 */
package com.gm.prizemodel.http.bean.response;

import com.gm.prizemodel.greendao.bean.device.history.sport.SportHistoryBean;
import com.gm.prizemodel.http.bean.request.proto.ProtoGetBean;

import java.util.ArrayList;

public class SportHistoryResponseBean extends ResponseBean
{
    private Data data;
    /**
     * Storing the request lets code that reads this response also read the token, time range and
     * id that were asked for.
     */
    private ProtoGetBean protoGetBean;

    public Data getData()
    {
        return data;
    }

    public void setData(Data data)
    {
        this.data = data;
    }

    public ProtoGetBean getProtoGetBean()
    {
        return protoGetBean;
    }

    public void setProtoGetBean(ProtoGetBean pProtoGetBean)
    {
        this.protoGetBean = pProtoGetBean;
    }

    /**
     * This wrapper holds the list of sport records, which stays null until setList is called.
     */
    public static class Data
    {
        private ArrayList<SportHistoryBean> list;

        public ArrayList<SportHistoryBean> getList()
        {
            return list;
        }

        public void setList(ArrayList<SportHistoryBean> list)
        {
            this.list = list;
        }
    }
}
