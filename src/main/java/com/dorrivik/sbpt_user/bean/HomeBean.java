/*
 * Extends BaseBean with a list of dataList1 items, each holding a hotId and a hotContent string.
 * The HotList getter and setter read and write the field named dataList.
 */
package com.dorrivik.sbpt_user.bean;

import java.io.Serializable;
import java.util.List;

public class HomeBean extends BaseBean {

    private List<dataList1> dataList;
    public List<dataList1> getHotList() {
        return dataList;
    }
    public void setHotList(List<dataList1> dataList) {
        this.dataList = dataList;
    }

    /**
     * A non-static inner class, so each item is tied to an enclosing HomeBean instance.
     */
    public class dataList1 implements Serializable{
        String hotId;

        public String getHotId() {
            return hotId;
        }

        public void setHotId(String hotId) {
            this.hotId = hotId;
        }

        public String getHotContent() {
            return hotContent;
        }

        public void setHotContent(String hotContent) {
            this.hotContent = hotContent;
        }

        String hotContent;
    }

}
