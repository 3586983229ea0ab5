/*
 * Guide pager that shows three images in a ViewPager, a row of white dots below them, and a dark
 * dot that slides along the row as pages scroll. setData builds the page image views and the dots,
 * measures the dot spacing once after layout, and moves the dark dot from onPageScrolled; the
 * button appears only on the last page. Tapping the button opens LoginActivity, finishes this
 * screen and stores isFirstIn=false in the first_pref preferences.
 */
package com.dorrivik.sbpt_user.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity {

    /**
     * Name of the private SharedPreferences file that setGuide writes.
     */
    private static final String SHAREDPREFERENCES_NAME = "first_pref";
    private ViewPager viewPager;
    private LinearLayout li;
    private Button btn;
    private RelativeLayout rl;
    /**
     * Pixel distance between the first two white dots. It stays 0 until the first layout pass
     * measures it, so the dark dot does not move before then.
     */
    private int left;

    private ImageView red_Iv;
    /**
     * Its length sets both the page count and the dot count; all three entries use the same
     * drawable.
     */
    private int[] images = {R.drawable.pao, R.drawable.pao, R.drawable.pao};
    private List<ImageView> imageViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initView() {
        super.initView();
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        li = (LinearLayout) findViewById(R.id.linear);
        rl = (RelativeLayout) findViewById(R.id.rl);
        btn = (Button) findViewById(R.id.btn);
    }

    @Override
    protected void setData() {
        super.setData();
        viewPager.setAdapter(new MyAdapter());

        imageViews = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(images[i]);
            imageViews.add(iv);

            ImageView iView = new ImageView(this);
            iView.setImageResource(R.drawable.white_dot);
            LinearLayout.LayoutParams mLinParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first dot gets no margin and each later dot gets a 20-pixel left margin, which
            // fixes the spacing measured into left.
            if (i > 0) {
                mLinParams.leftMargin = 20;
            }
            iView.setLayoutParams(mLinParams);
            li.addView(iView);
        }

        red_Iv = new ImageView(this);
        red_Iv.setImageResource(R.drawable.dark_dot);
        rl.addView(red_Iv);
        red_Iv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                // Needs at least two dots, which images.length of 3 provides. The listener removes
                // itself, so the spacing is measured only once. The JELLY_BEAN requirement comes
                // from removeOnGlobalLayoutListener.
                left = li.getChildAt(1).getLeft() - li.getChildAt(0).getLeft();
                red_Iv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                System.out.println(positionOffset);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) red_Iv.getLayoutParams();
                // The margin interpolates between dot positions. With left 60, position 1 and
                // offset 0.5 it is 60 + 30 = 90; the cast truncates fractions.
                int newLeft = (int) (position * left + positionOffset * left);
                params.leftMargin = newLeft;

                red_Iv.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // Only the last index, 2 for three images, shows the button; every other page
                // hides it.
                if (position == images.length - 1) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                startActivity(intent);
                // LoginActivity is started and this screen finished before setGuide runs, and the
                // preference write still completes within the same click.
                finish();
                setGuide();
            }
        });
    }

    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // The cached ImageView itself is returned as the page key. This is why
            // isViewFromObject compares by reference and destroyItem removes that same view, which
            // is reused rather than rebuilt.
            container.addView(imageViews.get(position));
            return imageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    protected void setGuide() {
        // 存入数据
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences(SHAREDPREFERENCES_NAME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored under isFirstIn in first_pref; the following commit writes it synchronously
        // before returning.
        editor.putBoolean("isFirstIn", false);

        // 提交当前数据
        editor.commit();

    }
}
