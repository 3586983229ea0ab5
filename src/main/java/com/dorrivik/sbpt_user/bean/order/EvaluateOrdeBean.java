/*
 * Holds an order's evaluation parsed from a response. It is nested under object, with the text and
 * the star score both kept as strings.
 */
package com.dorrivik.sbpt_user.bean.order;

import com.dorrivik.sbpt_user.bean.BaseBean1;

/**
 * 订单评价详情（checkEvaluateOrder）：评价放在 object 里，只取评价页显示的内容和星级。
 */
public class EvaluateOrdeBean extends BaseBean1 {
    private Evaluate object;

    public Evaluate getObject() {
        return object;
    }

    /**
     * A non-static inner class, so creating an Evaluate outside parsing needs an EvaluateOrdeBean
     * instance. score stays a String, so any numeric use must parse it.
     */
    public class Evaluate {
        private String content;//评价内容
        private String score;//星级 1-5

        public String getContent() {
            return content;
        }

        public String getScore() {
            return score;
        }
    }
}
