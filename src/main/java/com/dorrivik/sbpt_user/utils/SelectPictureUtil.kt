package com.dorrivik.sbpt_user.utils

import android.app.Activity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType

/**
 * 调用系相册
 */
object SelectPictureUtil {

    /**
     * @param maxNum 可选数量
     * @param code 回调码
     * @param isCut 是否需要裁剪
     *
     */
    fun selectPicture(activity: Activity, maxNum: Int, code: Int, isCut: Boolean) {
        // A limit of exactly one item switches the picker to single mode. Any other count keeps
        // multi-select with maxNum as the cap.
        var mode = PictureConfig.MULTIPLE
        if (maxNum == 1) {
            mode = PictureConfig.SINGLE
        }

        // Lists images only and crops them only when isCut is true. The chosen files come back
        // through onActivityResult with the given code, so callers must match that code there.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(mode)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 ture or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(isCut)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩 int
                .synOrAsy(true)//同步true或异步false 压缩 默认同步 true or false
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoMaxSecond(15)// 显示多少秒以内的视频or音频也可适用 int
                .videoMinSecond(10)// 显示多少秒以内的视频or音频也可适用 int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)。true or false
                .forResult(code)//结果回调onActivityResult code
    }

    /**
     * @param maxNum 可选数量
     * @param code 回调码
     *
     */
    fun selectVodeoPicture(activity: Activity, maxNum: Int, code: Int) {
        // The same rule as in selectPicture: one item means single mode, anything else means
        // multi-select.
        var mode = PictureConfig.MULTIPLE
        if (maxNum == 1) {
            mode = PictureConfig.SINGLE
        }

        // Lists both images and videos, with cropping off. Recording stops at 10 s, which keeps
        // new clips inside the 11 s limit for listed videos. If one of the two values changes, the
        // other may need to change too.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(maxNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(mode)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 ture or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩 int
                .synOrAsy(true)//同步true或异步false 压缩 默认同步 true or false
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .videoMaxSecond(11)// 显示多少秒以内的视频or音频也可适用 int
                .recordVideoSecond(10)//视频秒数录制 默认60s s。.recordVideoSecond()录制视频秒数 int
                .isDragFrame(false)// 是否可拖动裁剪框(固定)。true or false
                .forResult(code)//结果回调onActivityResult code
    }
}
