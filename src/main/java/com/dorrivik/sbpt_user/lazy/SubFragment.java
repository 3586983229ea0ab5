/*
 * Loads the orders of one type into a swipe-to-refresh list and reloads them on demand. The type
 * comes from the "title" argument, which getInstance sets and onCreate reads back. onViewCreated
 * makes the presenter and reads the user id, and onActivityCreated wires the adapter and the
 * refresh listener, so loads must wait until both have run. A load starts on a swipe, when the
 * page becomes visible to the user (after a half-second delay), or on an "order1" event with a
 * non-empty payload. Each load posts an OrderListReq as JSON, stops the spinner on reply and, if
 * the result is "0", hands the orders to the adapter.
 */
package com.dorrivik.sbpt_user.lazy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.adapter.RecyAdapter;
import com.dorrivik.sbpt_user.base.BaseFragment;
import com.dorrivik.sbpt_user.bean.DingdanBean;
import com.dorrivik.sbpt_user.bean.order.OrderBean;
import com.dorrivik.sbpt_user.presenter.PresenterOrder;
import com.dorrivik.sbpt_user.presenter.view.IViewSuccess;
import com.dorrivik.sbpt_user.reqbean.order.OrderListReq;
import com.dorrivik.sbpt_user.utils.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SubFragment extends BaseFragment {
    private SwipeRefreshLayout mRefresh;
    private RecyclerView mRecyclerView;
    /**
     * Bound to the main looper so the background thread in pullData can hand view work back to the
     * UI thread.
     */
    private Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * Sent as the type in each request; onCreate reloads it from the arguments because a fragment
     * the system recreates gets only its arguments back, not the field set in getInstance.
     */
    private String mTagName;
    private RecyAdapter mDingdanBeanRecyAdapter;
    /**
     * Read once in onViewCreated and reused by every later request.
     */
    private String uid;

    private List<DingdanBean> mPhotos = new ArrayList<>();


    /**
     * The title is stored in the field and in the arguments, and becomes the type in every
     * OrderListReq this fragment sends.
     */
    public static SubFragment getInstance(String title) {
        SubFragment sf = new SubFragment();
        sf.mTagName = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    private PresenterOrder mPresenterOrder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without getInstance has no arguments; mTagName then keeps whatever it
        // already holds (null if none).
        if (getArguments() != null) {
            mTagName = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefresh = (SwipeRefreshLayout) view.findViewById(R.id.mRefresh);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);

        // getListData dereferences the presenter, so no load may run before this point; pullData's
        // null checks on mRefresh and the adapter keep it from doing so.
        mPresenterOrder = new PresenterOrder();
        uid = PreferenceManager.getInstance().getUid();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        // The adapter starts with no data; the list fills only when the first successful reply
        // calls update.
        mDingdanBeanRecyAdapter = new RecyAdapter(getActivity(),null);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置布局管理器
        mRecyclerView.setLayoutManager(gridLayoutManager);
        //设置adapter
        mRecyclerView.setAdapter(mDingdanBeanRecyAdapter);
        // The spinner stays on until a reply arrives or pullData's posted step turns it off.
        mRefresh.setRefreshing(true);
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getListData();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Waits 500 ms on a new thread, then posts to the main thread, where it clears the spinner and
     * loads only if the views and adapter exist. setUserVisibleHint can run before the view is
     * created; mRefresh is then null and the load is skipped.
     */
    private void pullData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt during the sleep lands in the catch, so nothing is posted and
                    // no load happens.
                    Thread.sleep(500);
                    mUIHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mRefresh != null) {
                                mRefresh.setRefreshing(false);
                                if (mDingdanBeanRecyAdapter != null) {
                                    getListData();
                                }
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private List<String> mList = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each switch to visible starts a fresh delayed load, so returning to a page always
        // reloads it.
        if (isVisibleToUser) {
            pullData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getListData() {
        OrderListReq req = new OrderListReq();
        req.setType(mTagName);
        req.setUid(uid);
        String json = new Gson().toJson(req);
        // Only success is handled here; the reply arrives through PresenterOrder.
        mPresenterOrder.getOrderList(json, new IViewSuccess<OrderBean>() {
            @Override
            public void success(OrderBean entity) {
                Log.e("http", new Gson().toJson(entity));
                if (mRefresh != null){
                    mRefresh.setRefreshing(false);
                }
                // Only a "0" result updates the list; any other result leaves the old rows shown,
                // although the spinner has already stopped.
                if (entity.getResult().equals("0")) {
                    mDingdanBeanRecyAdapter.update(entity.getOrderList());
                }
            }
        });

    }
@Override
    protected void setData() {
        super.setData();
        // Any other sender of a non-empty "order1" string makes every subscribed fragment reload;
        // an empty string is ignored.
        mRxManager.on("order1", new Action1<String>() {
            @Override
            public void call(String s) {
                if (!s.isEmpty()) {
                    getListData();
                }
            }
        });
    }

}
