/*
 * Binds and releases the views of AddAddressActivity. The constructor finds each id under the
 * given root view and stores the cast view in the matching activity field, and unbind() clears
 * those same ten fields. The one-argument constructor uses the activity window's decor view as the
 * root.
 */
package com.dorrivik.sbpt_user.activity.my.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.weight.pulltorefresh.PullToRefreshListView;

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Uses the decor view as the root so that every view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has another type;
        // the quoted text names the field in that error.
        target.mNameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'mNameEd'", EditText.class);
        target.mTellEd = Utils.findRequiredViewAsType(source, R.id.tell_ed, "field 'mTellEd'", EditText.class);
        target.mDingweiIamge = Utils.findRequiredViewAsType(source, R.id.dingweiIamge, "field 'mDingweiIamge'", TextView.class);
        target.mDetailAddressEd = Utils.findRequiredViewAsType(source, R.id.detailAddress_ed, "field 'mDetailAddressEd'", EditText.class);
        target.mSaveTv = Utils.findRequiredViewAsType(source, R.id.save_tv, "field 'mSaveTv'", TextView.class);
        target.mAddressEd = Utils.findRequiredViewAsType(source, R.id.address_ed, "field 'mAddressEd'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.mPullToRefreshListView = Utils.findRequiredViewAsType(source, R.id.listview_address, "field 'mPullToRefreshListView'", PullToRefreshListView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right_finish, "field 'tvRight'", TextView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rlAddress, "field 'rlAddress'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAddressActivity target = this.target;
        // A second unbind call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding views after they are unbound.
        target.mNameEd = null;
        target.mTellEd = null;
        target.mDingweiIamge = null;
        target.mDetailAddressEd = null;
        target.mSaveTv = null;
        target.mAddressEd = null;
        target.back = null;
        target.mPullToRefreshListView = null;
        target.tvRight = null;
        target.rlAddress = null;
    }
}
