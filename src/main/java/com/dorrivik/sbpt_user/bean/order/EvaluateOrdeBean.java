package com.dorrivik.sbpt_user.bean.order;

import com.dorrivik.sbpt_user.bean.BaseBean1;

/**
 * Response type of a call that no screen in this app makes; only result and resultNote are kept.
 */
public class EvaluateOrdeBean extends BaseBean1 {
}
