/*
 * Base support Fragment. onCreate caches the arguments, and onViewCreated runs the initView,
 * setData and setListener hooks; initView creates the RxManager that onDestroy clears. show and
 * dismiss add and remove the fragment through transactions, with mDismissed guarding against
 * repeats. Wait-dialog and title-bar helpers work on the host activity and its views.
 */
package com.dorrivik.sbpt_user.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.utils.FindViewUtils;
import com.dorrivik.sbpt_user.utils.dialog.DialogHelper;
import com.dorrivik.sbpt_user.utils.dialog.WaitDialog;
import com.dorrivik.sbpt_user.weight.baserx.RxManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseFragment extends Fragment implements View.OnClickListener {
    private WaitDialog dialog;
    protected Bundle mArgument;
    /**
     * Starts true so the first show call goes through; show and dismiss each flip it, which keeps
     * either one from running twice in a row.
     */
    protected boolean mDismissed = true;
    public RxManager mRxManager;
    protected FindViewUtils mFindViewUtils;
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mArgument = getArguments();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same hook order as BaseActivity: views first, then data, then listeners.
        initView(view);
        setData();
        setListener();
    }
    protected void setData() {
        //初始化数据
    }


    protected void setListener() {
        //设置监听事件
    }
    protected void initView(View view) {
        // Created here rather than in onCreate, so a subclass that overrides initView must call
        // super or onDestroy will have no manager to clear.
        mRxManager = new RxManager();
        mFindViewUtils = new FindViewUtils(view);
        view.setBackgroundColor(getResources().getColor(R.color.white));
        // A clickable root consumes taps, so they do not fall through to views beneath this
        // fragment.
        view.setClickable(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reset so that the same instance can pass the guard in show again.
        mDismissed = true;
        mRxManager.clear();
    }

    /**
     * Empty, so a back button wired by initTopTitleBar does nothing unless a subclass overrides
     * this.
     */
    @Override
    public void onClick(View v) {

    }

    public void show(FragmentManager fm, String tag) {
        if (!mDismissed) {
            return;
        }
        mDismissed = false;
        // Adds this fragment under the tag with no container and records a back stack entry, so
        // pressing back also undoes the add.
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(this, tag);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    public void dismiss() {
        if (mDismissed) {
            return;
        }
        mDismissed = true;
        // Pops the entry that show pushed, then commits a separate remove as well.
        getFragmentManager().popBackStack();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.remove(this);
        ft.commit();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void initTopTitleBar(int goneOrVisVible, String login, int bg_theme, int text_theme) {
        // 设置标题栏背景
        RelativeLayout rl_title = (RelativeLayout) getActivity().findViewById(R.id.rl_title);
        rl_title.setBackgroundColor(getResources().getColor(bg_theme));

        ImageView controller = (ImageView) getActivity().findViewById(R.id.back);
        controller.setVisibility(goneOrVisVible);
        if (goneOrVisVible == View.VISIBLE) {
            controller.setOnClickListener(this);
        }

        TextView tv_title = (TextView) getActivity().findViewById(R.id.tv_title);
        tv_title.setText(login);
        tv_title.setTextColor(getResources().getColor(text_theme));
    }

    public void initTopTitleBar(int goneOrVisVible, String login, int bg_theme) {
        // 设置标题栏背景
        RelativeLayout rl_title = (RelativeLayout) getActivity().findViewById(R.id.rl_title);
        // bg_theme is used as a color value here, not as a resource id.
        rl_title.setBackgroundColor(bg_theme);

        ImageView controller = (ImageView) getActivity().findViewById(R.id.back);
        controller.setVisibility(goneOrVisVible);
        if (goneOrVisVible == View.VISIBLE) {
            controller.setOnClickListener(this);
        }

        TextView tv_title = (TextView) getActivity().findViewById(R.id.tv_title);
        tv_title.setText(login);
    }

    public WaitDialog showWaitDialog() {
        WaitDialog dialog = DialogHelper.getWaitDialog(getActivity());
        // Only the latest dialog is kept, and it is what hideWaitDialog dismisses.
        this.dialog = dialog;
        dialog.show();
        return dialog;
    }

    public WaitDialog showWaitDialog(int textResId) {
        return null;
    }

    public WaitDialog showWaitDialog(String str) {
        WaitDialog dialog = DialogHelper.getWaitDialog(getActivity());
        TextView tvProgressMsg = (TextView) dialog.findViewById(R.id.tv_progress);
        // A null message falls back to the jiazai string resource.
        if (str != null) {
            tvProgressMsg.setText(str);
        } else {
            tvProgressMsg.setText(getString(R.string.jiazai));
        }
        this.dialog = dialog;
        dialog.show();
        return dialog;
    }

    public void hideWaitDialog() {
        WaitDialog dialog2 = this.dialog;
        if (dialog2 != null && dialog2.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public String formatDateTime(long timeStamp) {
        // Zero gives an empty string instead of a formatted time.
        if (0 == timeStamp) {
            return "";
        }
        return mDateFormat.format(new Date(timeStamp));
    }
}
