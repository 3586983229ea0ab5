package com.dorrivik.sbpt_user.bean.my;

import com.dorrivik.sbpt_user.bean.BaseBean1;

import java.io.Serializable;
import java.util.List;

/**
 * The user's messages. The list lives in dataList but is read through getNewsList.
 */
public class NewsBean extends BaseBean1 {
    private List<News> dataList;

    public List<News> getNewsList() {
        return dataList;
    }

    /**
     * Passed to the detail screen as a Serializable extra.
     */
    public static class News implements Serializable {
        private String messageid;//消息id
        private String messageTitle;//标题
        private String messageDetail;//内容
        private String messageTime;//时间

        public String getMessageid() {
            return messageid;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getMessageDetail() {
            return messageDetail;
        }

        public String getMessageTime() {
            return messageTime;
        }
    }
}
