package com.dorrivik.sbpt_user.bean.home;

public class DataListBean
{
    /**
     * Coordinates are kept as strings; parse lat and lon before any arithmetic.
     */
    public String driver;  //司机id
    public String lat;  //纬度
    public String lon; //经度
}
