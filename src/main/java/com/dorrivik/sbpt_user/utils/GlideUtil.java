/*
 * Exposes one stateless instance through INSTANCE. Its one method loads a URL into an ImageView
 * with Glide, scoped to the context passed in, and sets the default avatar drawable as the error
 * image.
 */
package com.dorrivik.sbpt_user.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorrivik.sbpt_user.R;

/**
 * 图片加载。调用方写法是 GlideUtil.INSTANCE.glideHeaderLoad(...)，所以用单例字段 INSTANCE。
 */
public final class GlideUtil {

    public static final GlideUtil INSTANCE = new GlideUtil();

    private GlideUtil() {
    }

    /**
     * 加载头像；地址为空或加载失败时显示默认头像
     */
    public void glideHeaderLoad(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().error(R.drawable.zhuanzhang_touxiang)).into(imageView);
    }
}
