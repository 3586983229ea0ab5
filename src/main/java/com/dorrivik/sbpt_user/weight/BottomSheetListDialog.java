/*
 * Shows a dialog pinned to the bottom edge at full screen width, with one tappable TextView for
 * each string in the given array. Tapping an entry dismisses the dialog and then reports the
 * entry's index and text to the listener set by the caller. init binds ll_view to the inflated
 * view, sets it as content, sizes the window, and then fills the list.
 */
package com.dorrivik.sbpt_user.weight;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.sbpt_user.R;

/**
 * 底部弹窗
 */
public class BottomSheetListDialog extends Dialog {

    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    private Context context;
    private String[] list;

    public BottomSheetListDialog(@NonNull Context context,  String[] list) {
        super(context);
        this.context = context;
        this.list = list;
        init();
    }

    private void init() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_dialog_default_list, null);
        // Binding has to happen before initListView, because addListItem adds each row to ll_view.
        ButterKnife.bind(this, inflate);
        setContentView(inflate);

        WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
        int swidth = d.getWidth();
        d.getHeight();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //设置属性
        lp.width = swidth;

        // With bottom gravity, y is the offset from the bottom edge, so 0 keeps the sheet flush
        // with it.
        lp.y = 0;//设置Dialog距离底部的距离

        dialogWindow.setAttributes(lp);
        //弹出的列表添加
        initListView();
    }

    /**
     * 添加item视图
     */
    private void initListView() {
        // A null array gives an empty sheet, and an empty array gives the same result.
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.length; i++) {
            addListItem(list[i], i);
        }
    }

    /**
     * 添加列表项
     *
     * @param item
     * @param index
     */
    private void addListItem(final String item, final int index) {
        // Each row is inflated with no parent, so layout params from the row's root are dropped
        // when it is added to ll_view.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_textview, null);
        tv.setText(item);
        tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. The index is the array
                // position, so tapping the second entry of {"A","B"} reports 1 and "B". A null
                // listener just closes the sheet.
                if (isShowing()) {
                    dismiss();
                }
                if (bottomListItemClickListener != null) {
                    bottomListItemClickListener.onItemClick(index, item);
                }
            }
        });
        ll_view.addView(tv);
    }


    /**
     * item点击事件
     */
    public interface onBottomListItemClickListener {
        void onItemClick(int index, String item);
    }

    /**
     * Read only when a row is clicked, so it may be set after construction.
     */
    private onBottomListItemClickListener bottomListItemClickListener;

    public void setBottomListItemClickListener(onBottomListItemClickListener bottomListItemClickListener) {
        this.bottomListItemClickListener = bottomListItemClickListener;
    }
}
