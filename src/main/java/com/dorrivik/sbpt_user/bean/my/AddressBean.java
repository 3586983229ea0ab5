package com.dorrivik.sbpt_user.bean.my;

import com.dorrivik.sbpt_user.bean.BaseBean1;

import java.io.Serializable;
import java.util.List;

/**
 * The user's saved addresses, in dataList.
 * AddressBean is Serializable because a dizhi built with new AddressBean().new dizhi() keeps a
 * reference to it when passed as an Intent extra.
 */
public class AddressBean extends BaseBean1 implements Serializable {
    private List<dizhi> dataList;

    public List<dizhi> getAddressList() {
        return dataList;
    }

    /**
     * A non-static inner class, because the add-address screen builds one with
     * new AddressBean().new dizhi(). lat and lon are numbers.
     */
    public class dizhi implements Serializable {
        private String id;//地址id
        private String consignee;//联系人
        private String consigneePhone;//联系电话
        private String address;//地址
        private String adressdetils;//详细地址
        private double lat;//纬度
        private double lon;//经度

        public String getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneePhone() {
            return consigneePhone;
        }

        public void setConsigneePhone(String consigneePhone) {
            this.consigneePhone = consigneePhone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAdressdetils() {
            return adressdetils;
        }

        public void setAdressdetils(String adressdetils) {
            this.adressdetils = adressdetils;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }
}
