/*
 * Looks up each @BindView view of SelectAddressActivity by id under a root view, casts it to the
 * declared type and stores it in the activity's field. It also clears those fields on unbind.
 * ButterKnife.bind in the activity's onCreate drives it, so it runs after setContentView, when the
 * ids exist in the layout.
 */
package com.dorrivik.sbpt_user.activity.my.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorrivik.sbpt_user.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Uses the window's decor view as the root, so the lookup covers everything set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field through the description string, if the id is absent or
    // the view has a different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ibAdd = Utils.findRequiredViewAsType(source, R.id.ib_add, "field 'ibAdd'", ImageView.class);
    target.ibAddTwo = Utils.findRequiredViewAsType(source, R.id.ib_add_two, "field 'ibAddTwo'", ImageView.class);
    target.tvRightFinish = Utils.findRequiredViewAsType(source, R.id.tv_right_finish, "field 'tvRightFinish'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.etKeywords = Utils.findRequiredViewAsType(source, R.id.etKeywords, "field 'etKeywords'", EditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.lvPoi = Utils.findRequiredViewAsType(source, R.id.lvPoi, "field 'lvPoi'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAddressActivity target = this.target;
    // Clearing target before the fields makes any repeated call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound view fields are nulled; the map, geocoder, lists, adapters and type stay on
    // the activity.
    target.back = null;
    target.tvFinish = null;
    target.down = null;
    target.tvTitle = null;
    target.ibAdd = null;
    target.ibAddTwo = null;
    target.tvRightFinish = null;
    target.mapView = null;
    target.ivCenter = null;
    target.etKeywords = null;
    target.btnSearch = null;
    target.lv = null;
    target.lvPoi = null;
  }
}
