/*
 * Wraps an Android Dialog around one inflated layout with a title, content text, a free container
 * and a bottom button row, and exposes setters that callers use to customize it. The constructor
 * inflates the layout, keeps each view in a field, calls the setContainer hook, applies the button
 * mode, and only then creates the Dialog with that view as content. Every setter works on the
 * cached views, so it can be called before or after show().
 */
package com.dorrivik.sbpt_user.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.utils.FindViewUtils;

/**
 * 封装dialog供外部定制
 *
 */
public class BaseDialog {


    protected Dialog mDialog;
    protected Context mContext;
    protected LinearLayout mLayoutBtn;

    protected TextView mTitle,mCancelBtn,mOkBtn,mContentTv;
    protected View mVerticalLine,mHeaderLine,mFooterLine;
    protected FrameLayout mContainer;

    public BaseDialog(FragmentActivity context) {

        this(context, EBtnType.SHOW_BOTH);
    }

    public BaseDialog(FragmentActivity context, EBtnType type) {

        init(context, type);
    }

    /**
     * Runs from the constructor, so an overriding setContainer executes before any subclass
     * constructor body or field initializer, and it cannot rely on subclass fields.
     */
    private void init(FragmentActivity context, EBtnType type) {

        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_base_layout, null);
        new FindViewUtils(view);
        mTitle = (TextView) view.findViewById(R.id.dialog_title);
        mHeaderLine = view.findViewById(R.id.dialog_header_line);
        mFooterLine = view.findViewById(R.id.dialog_footer_line);
        mVerticalLine = view.findViewById(R.id.dialog_vertical_line);
        mContainer = (FrameLayout) view.findViewById(R.id.dialog_container);
        mCancelBtn = (TextView) view.findViewById(R.id.dialog_btn_cancel);
        mOkBtn = (TextView) view.findViewById(R.id.dialog_btn_ok);
        mLayoutBtn = (LinearLayout) view.findViewById(R.id.dialog_btn_layout);
        mContentTv = (TextView) view.findViewById(R.id.dialog_content_tv);

        setContainer(mContainer);

        // SHOW_BOTH is never passed to showBtn here, so for that mode the layout's own default
        // visibility decides which buttons appear.
        if (type != EBtnType.SHOW_BOTH) {
            showBtn(type);
        }

        // The Dialog is built last, after all view lookups, so the view it receives already
        // carries the chosen button mode.
        mDialog = new Dialog(context, R.style.dialog);
        mDialog.setContentView(view);

    }

    public void setTitle(int rResid) {

        mTitle.setText(rResid);
    }

    public void setTitle(CharSequence title) {

        mTitle.setText(title);
    }

    /**
     * Takes a color resource id rather than a color value and resolves it through the context's
     * resources; passing a raw ARGB int would be treated as an id.
     */
    public void setTitleColor(int colorRes) {

        int color = mContext.getResources().getColor(colorRes);
        mTitle.setTextColor(color);
    }
    public void setHeaderLineColor(int colorRes) {

        mHeaderLine.setBackgroundColor(mContext.getResources().getColor(colorRes));
    }
    public void setFooterLineColor(int colorRes) {

        mFooterLine.setBackgroundColor(mContext.getResources().getColor(colorRes));
    }

    /**
     * Only hides the line; the button row stays as it was.
     */
    public void hiddenFooterLine(){
        mFooterLine.setVisibility(View.GONE);
    }
    
    public void setTxContent(int res) {

        mContentTv.setText(res);
    }
    public void setTxContent(String str) {

        mContentTv.setText(str);
    }
    /**
     * 底部按钮状态
     * @param show
     */
    public void showBtnLayout(boolean show) {

        mLayoutBtn.setVisibility(show ? View.VISIBLE : View.GONE);

    }

    /**
     * NONE hides the footer line and the whole button row but leaves each button's own visibility
     * unchanged. A later SHOW_OK does not make the row visible again, so it also needs
     * showBtnLayout(true). The default branch covers SHOW_BOTH.
     */
    public void showBtn(EBtnType type) {

        switch (type) {

            case SHOW_CANCEL:

                mCancelBtn.setVisibility(View.VISIBLE);
                mOkBtn.setVisibility(View.GONE);
                mVerticalLine.setVisibility(View.GONE);
                break;

            case SHOW_OK:

                mCancelBtn.setVisibility(View.GONE);
                mOkBtn.setVisibility(View.VISIBLE);
                mVerticalLine.setVisibility(View.GONE);
                break;

            case NONE:
                mFooterLine.setVisibility(View.GONE);
                showBtnLayout(false);
                break;

            default:

                mCancelBtn.setVisibility(View.VISIBLE);
                mOkBtn.setVisibility(View.VISIBLE);
                mVerticalLine.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setCancelListener(View.OnClickListener cancelListener) {

        mCancelBtn.setOnClickListener(cancelListener);
    }

    public void setOkListener(View.OnClickListener okListener) {

        mOkBtn.setOnClickListener(okListener);
    }


    /**
     * Empty hook called once during construction with the content FrameLayout, for subclasses that
     * add custom views.
     */
    public void setContainer(FrameLayout layout) {

    }

    public void show() {

        // Calling show() on a dialog that is already showing does nothing.
        if (isShowing())return;
        mDialog.show();
    }

    public boolean isShowing() {

        return mDialog.isShowing();
    }

    public void dismiss() {

        mDialog.dismiss();
    }

    public enum EBtnType {
        SHOW_BOTH, SHOW_CANCEL, SHOW_OK, NONE
    }

}
