/*
 * Extends BaseBean with a list of goodstype entries, each holding id, ftid and secondnme strings
 * with plain accessors. Nothing is parsed or checked.
 */
package com.dorrivik.sbpt_user.bean.home;

import com.dorrivik.sbpt_user.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GoodsTypSecondBean extends BaseBean {
    private List<goodstype> dataList;

    /**
     * The accessors are spelled Datalist, while the field is dataList.
     */
    public List<goodstype> getDatalist() {
        return dataList;
    }

    public void setDatalist(List<goodstype> dataList) {
        this.dataList = dataList;
    }

    /**
     * A non-static inner class, so each entry is tied to an enclosing GoodsTypSecondBean.
     */
    public class goodstype implements Serializable{

        private String id;
        private String ftid;
        private String secondnme;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFtid() {
            return ftid;
        }

        public void setFtid(String ftid) {
            this.ftid = ftid;
        }

        public String getSecondnme() {
            return secondnme;
        }

        public void setSecondnme(String secondnme) {
            this.secondnme = secondnme;
        }
    }
}
