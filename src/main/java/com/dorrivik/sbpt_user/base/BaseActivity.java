/*
 * Base FragmentActivity that registers each instance with AppManager and creates an RxManager in
 * onCreate, then clears that manager in onDestroy. When content is set, it binds ButterKnife and
 * runs the initView, setData and setListener hooks in that order. A static field records the
 * activity that resumed last. Shared helpers show and hide a wait dialog, fill in the title bar,
 * close the screen from the back button and format timestamps.
 */
package com.dorrivik.sbpt_user.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.utils.FindViewUtils;
import com.dorrivik.sbpt_user.utils.dialog.DialogHelper;
import com.dorrivik.sbpt_user.utils.dialog.WaitDialog;
import com.dorrivik.sbpt_user.weight.baserx.RxManager;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseActivity extends FragmentActivity implements View.OnClickListener {
    private WaitDialog dialog;
    private PullToRefreshListView mPullToRefreshListView;
    /**
     * Shared by formatDateTime and setLastUpdateTime; getTime builds its own formatter that
     * includes the year.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Static, so it holds whichever BaseActivity subclass instance resumed last.
     */
    private static BaseActivity mForegroundActivity;
    public RxManager mRxManager;
    protected FindViewUtils mFindViewUtils;
    private Unbinder mUnbinder;

    public  static BaseActivity getForegroundActivity() {
        return mForegroundActivity;
    }



    @Override
    protected void onResume() {
        // The static reference stays set after this activity pauses, until another BaseActivity
        // resumes or this one is destroyed.
        mForegroundActivity = this;
        super.onResume();
    }

    @Override
     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // Stays null until super.onCreate runs, and onDestroy calls clear on it without a null
        // check.
        mRxManager = new RxManager();
    }

    /**
     * 设置xml，重新填充布局后交给 setContentView(View) 处理
     *
     * @param layoutResID 布局资源id
     */
    @Override
    public void setContentView(int layoutResID) {
        // Sets the layout by id and binds, then inflates a second copy and hands it to
        // setContentView(View). That call replaces the first layout, binds again and runs the
        // hooks, so the hooks run once per call, on the inflated copy.
        super.setContentView(layoutResID);
        mUnbinder = ButterKnife.bind(this);
        View contentView = getLayoutInflater().inflate(layoutResID, null);
        setContentView(contentView);

    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mUnbinder = ButterKnife.bind(this);
        // Wraps the given root so that setLastUpdateTime can look views up inside it.
        mFindViewUtils = new FindViewUtils(view);

        // The fixed order lets setData use views found in initView, and lets setListener use both.
        initView();
        setData();
        setListener();
    }

    protected void initView() {
        //初始化控件
    }

    protected void setData() {
        //初始化数据
    }

    protected void setListener() {
        //设置监听事件
    }

    public WaitDialog showWaitDialog() {
        WaitDialog dialog = DialogHelper.getWaitDialog(this);
        // Only the latest dialog is remembered, so hideWaitDialog dismisses that one alone.
        this.dialog = dialog;
        dialog.show();
        return dialog;
    }

    public WaitDialog showWaitDialog(String str) {
        WaitDialog dialog = DialogHelper.getWaitDialog(this);
        TextView tvProgressMsg = (TextView) dialog.findViewById(R.id.tv_progress);
        // A null message falls back to the waitting string resource.
        if (str != null) {
            tvProgressMsg.setText(str);
        } else {
            tvProgressMsg.setText(getstring(R.string.waitting));
        }
        this.dialog = dialog;
        dialog.show();
        return dialog;
    }

    public WaitDialog showWaitDialog(int textResId) {
        return null;
    }

    public void hideWaitDialog() {
        WaitDialog dialog2 = this.dialog;
        // Does nothing when no dialog was ever shown or the last one is already closed.
        if (dialog2 != null && dialog2.isShowing()) {
            this.dialog.dismiss();
        }
    }



    /**
     * Here bg_theme is applied directly as a color value, whereas the four-argument form treats it
     * as a color resource id. The rl_title, back and tv_title views must exist in the current
     * layout.
     */
    public void initTopTitleBar(int goneOrVisVible, String login, int bg_theme) {
// 设置标题栏背景
        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        rl_title.setBackgroundColor(bg_theme);

        ImageView controller = (ImageView) findViewById(R.id.back);
        controller.setVisibility(goneOrVisVible);
        // Only a visible back button gets this activity as its listener, so the back case in
        // onClick closes the screen.
        if (goneOrVisVible == View.VISIBLE) {
            controller.setOnClickListener(this);
        }

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(login);


    }
    public void initTopTitleBar(int goneOrVisVible, String login) {

        ImageView controller = (ImageView) findViewById(R.id.back);
        controller.setVisibility(goneOrVisVible);
        if (goneOrVisVible == View.VISIBLE) {
            controller.setOnClickListener(this);
        }

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(login);

    }

    public void initTopTitleBar(int goneOrVisVible, String login, int bg_theme, int text_theme) {
        // 设置标题栏背景
        RelativeLayout rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        // bg_theme and text_theme are color resource ids here, resolved through
        // getResources().getColor.
        rl_title.setBackgroundColor(getResources().getColor(bg_theme));

        ImageView controller = (ImageView) findViewById(R.id.back);
        controller.setVisibility(goneOrVisVible);
        if (goneOrVisVible == View.VISIBLE) {
            controller.setOnClickListener(this);
        }

        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(login);
        tv_title.setTextColor(getResources().getColor(text_theme));
    }

    @Override
    public void onClick(View v) {
        // Other ids are ignored, so subclasses that override this should call super if the back
        // button should still close the activity.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if no other activity has resumed since, so a newer
        // foreground activity stays recorded.
        if (mForegroundActivity == this) {
            mForegroundActivity = null;
        }
        // mUnbinder is only set in setContentView, so an activity that never set content has none.
        if (mUnbinder != null) {
            mUnbinder.unbind();//解绑Activity
        }
        mRxManager.clear();//解绑rx
    }

    public String formatDateTime(long timeStamp) {
        // Zero is treated as no timestamp and gives an empty string.
        if (0 == timeStamp) {
            return "";
        }
        return mDateFormat.format(new Date(timeStamp));
    }

    public void setLastUpdateTime(int id) {
        // Looks the view up through mFindViewUtils, so setContentView must have run first; the
        // label shows the current time.
        mPullToRefreshListView = (PullToRefreshListView) mFindViewUtils.findViewById(id);
        String text = formatDateTime(System.currentTimeMillis());

        mPullToRefreshListView.setLastUpdatedLabel(text);
    }

    public String getTime(Date date) {//可根据需要自行截取数据显示
        // Builds a new formatter on each call, and this pattern includes the year.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    // 读取资源文件
    public String getstring(int id) {
        return getResources().getString(id);
    }
}
