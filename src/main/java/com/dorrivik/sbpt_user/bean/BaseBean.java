package com.dorrivik.sbpt_user.bean;

import com.dorrivik.sbpt_user.bean.home.DataListBean;

import java.util.List;

/**
 * Common response of most calls. result "0" means success; resultNote carries the server's
 * message. The public fields are read directly by the screens that need them.
 */
public class BaseBean {
    private String result;
    private String resultNote;//结果说明
    private String type;
    private String objects;//新订单id

    public String uid;//用户id
    public String orderNum;//充值订单号
    public String contentUrl;//价格明细页面路径
    public String lat;//纬度
    public String lon;//经度
    public List<DataListBean> dataList;//附近司机

    public String getResult() {
        return result;
    }

    public String getResultNote() {
        return resultNote;
    }

    public String getType() {
        return type;
    }

    public String getObjects() {
        return objects;
    }
}
