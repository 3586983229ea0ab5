package com.dorrivik.sbpt_user.bean.home;

import com.dorrivik.sbpt_user.bean.BaseBean1;

/**
 * Response type of a call that no screen in this app makes; only result and resultNote are kept.
 */
public class VersionBean extends BaseBean1 {
}
