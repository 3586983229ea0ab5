package com.dorrivik.sbpt_user.bean.my;

import com.dorrivik.sbpt_user.bean.BaseBean1;

import java.util.List;

/**
 * Common questions, each a title and its answer text.
 */
public class QuesstionBean extends BaseBean1 {
    private List<Question> dataList;

    public List<Question> getDataList() {
        return dataList;
    }

    public static class Question {
        private String title;//问题
        private String content;//回答

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
