/*
 * Shows a list of orders in a RecyclerView and turns taps on a row into navigation to a screen for
 * that order. The layout chooser passed to the superclass picks one of two row layouts from the
 * order's typeid. setViewData fills the row text from the pair of orderstatus and typeid.
 * onClickBack uses the same pair to choose which activity to start and passes the order id as the
 * "id" extra. setListener registers the two clickable views that onClickBack handles, and the
 * single intent field is rewritten by every navigation, including those that wait for a dialog's
 * confirm callback.
 */
package com.dorrivik.sbpt_user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dorrivik.sbpt_user.AppConfig;
import com.dorrivik.sbpt_user.R;
import com.dorrivik.sbpt_user.activity.dingdan.DriverLocationActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanChenggongActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanJingTouActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanJinxingActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanPingjiaActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanQuxiaoActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanTuikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanWeijiedanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanYituikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaiBanYiwanchengActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiban.DaibanjujueActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaiMaiJinXingActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaiMaiPingjiaActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaiMaiQuxiaoActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaiMaiTuikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaiMaiWeijiedanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaiMaiYiwanchengActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaimaiJujueActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daimai.DaimaiYituikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuJingxingActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuJujueActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuPingjiaActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuQuxiaoActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuTuikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuWeijiedanlActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuYituikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daiqu.DaiQuYiwanchengActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongJinxingActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongJujueActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongPingjiaActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongQuxiaoActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongTuikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongWeijiedanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongYituikuanActivity;
import com.dorrivik.sbpt_user.activity.dingdan.daisong.DaiSongYiwanchengActivity;
import com.dorrivik.sbpt_user.bean.order.OrderDetailBean;
import com.dorrivik.sbpt_user.utils.DecimalUtil;
import com.dorrivik.sbpt_user.utils.PreferenceManager;
import com.dorrivik.sbpt_user.weight.CustomDialog;

import java.util.List;

/**
 * setViewData and onClickBack handle the same set of orderstatus codes: "0", "9", "1", "14", "2",
 * "4", "5", "6", "12", "8" and "10". A new status code therefore needs a label branch in one
 * method and a navigation branch in the other, kept in step, or its rows will show text but open
 * nothing, or the reverse.
 */
public class RecyAdapter extends CommonRecyclerAdapter<OrderDetailBean> {
    /**
     * Shared by every branch that starts an activity and assigned just before each use, so between
     * clicks it only holds the last navigation. In the "12" branch the confirm callbacks assign it
     * when the dialog button is pressed, not when the row is tapped.
     */
    Intent intent;

    /**
     * The context and list go to CommonRecyclerAdapter together with an anonymous
     * MultiTypeSupport, so the row layout is chosen for each item rather than once for the whole
     * adapter.
     */
    public RecyAdapter(Context context, List<OrderDetailBean> datas) {
        // The MultiTypeSupport is built inline and reads only the item, so the layout choice
        // cannot depend on adapter state such as the intent field.
        super(context, datas, new MultiTypeSupport<OrderDetailBean>() {

            // The position argument is ignored: two items with the same typeid always get the same
            // layout, wherever they sit in the list.
            @Override
            public int getLayoutId(OrderDetailBean item, int position) {
                // getTypeid must not return null, because equals is called on it. Only the exact
                // string "2" counts, so values such as " 2" or "02" fall to the other layout.
                if (item.getTypeid().equals("2")) {
                    // The typeid "2" branches of setViewData write startTime and endTime rather
                    // than address_shou, matching the layout returned here.
                    return R.layout.item_daiban;
                } else {
                    // Every other typeid, including values that setViewData's inner switches do
                    // not list, gets item_daimai, which the typeid "0", "1" and "3" branches fill
                    // with two address lines.
                    return R.layout.item_daimai;
                }
            }
        });
    }

    /**
     * Receives clicks from the views registered in setListener. position is the adapter position
     * of the tapped row, and it is final so the anonymous dialog callbacks below could read it.
     * Navigation is a lookup keyed on the view id, then orderstatus, then typeid. Any combination
     * that is not listed falls through every switch, and the tap does nothing.
     */
    @Override
    public void onClickBack(View view, final int position, VVholder holder) {
        // Only two ids are handled; a click from any other view id passes through this switch with
        // no effect.
        switch (view.getId()) {
            // Whole-row tap: the target screen depends on both the order's status and its type, so
            // the outer switch is on status and each inner switch is on typeid.
            case R.id.rl:
                // Captured once as a final local so the anonymous confirm listeners in the "12"
                // branch can still use it after the dialog is closed. Every branch sends it under
                // the same "id" extra key.
                final String orderId = getItem(position).getId();
                // A switch on a String calls hashCode and equals on it, so a null orderstatus
                // throws NullPointerException here. Strings that are close but not exact, such as
                // "01", match no case.
                switch (getItem(position).getOrderstatus()) {
                    //订单已提交
                    case "0":
                    // The "0" label has no statements of its own and falls through to "9", so both
                    // statuses open the same set of screens.
                    case "9":
                        //抢单界面
                        switch (getItem(position).getTypeid()) {
                            // Each inner switch maps typeid "0" to "3" onto one activity per order
                            // type. A typeid outside these four starts nothing, and the outer
                            // break still runs.
                            case "0"://代买跑腿
                                intent = new Intent(mContext, DaiMaiWeijiedanActivity.class);
                                intent.putExtra("id", orderId);
                                // startActivity is called on the adapter's mContext with no
                                // FLAG_ACTIVITY_NEW_TASK. Android needs an Activity context to
                                // start an activity this way, so the adapter has to be built with
                                // an Activity as its context.
                                mContext.startActivity(intent);
                                break;
                            // Same pattern as typeid "0": build an explicit Intent to the type's
                            // screen, attach orderId as "id", and start it.
                            case "1"://代送跑腿
                                intent = new Intent(mContext, DaiSongWeijiedanActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                            // typeid "2" is also the type that getLayoutId renders with
                            // item_daiban.
                            case "2"://代办跑腿
                                intent = new Intent(mContext, DaiBanWeijiedanActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                            case "3"://代取跑腿
                                intent = new Intent(mContext, DaiQuWeijiedanlActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;

                        }
                        // Without this break, the awaiting-acceptance branch would fall straight
                        // into the in-progress screens below.
                        break;
                    case "1"://订单进行中
                    // Statuses "1" and "14" lead to the same in-progress screens. setViewData
                    // marks this pair by showing seeLocationTv.
                    case "14":
                        //进行中界面
                        switch (getItem(position).getTypeid()) {
                            // The in-progress activity for each typeid is chosen the same way as
                            // in the awaiting branch, with only the target classes changed.
                            case "0"://代买进行中
                                intent = new Intent(mContext, DaiMaiJinXingActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                            case "1"://代送进行中
                                intent = new Intent(mContext, DaiSongJinxingActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                            case "2"://代办进行中
                                intent = new Intent(mContext, DaiBanJinxingActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                            case "3"://代取进行中
                                intent = new Intent(mContext, DaiQuJingxingActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                        }
                        break;
                    // Completed orders are split again on isTalk before the typeid lookup, so this
                    // status can lead to two different screens for the same type.
                    case "2"://订单完成
                        // Read once and used for both checks below. A null isTalk throws
                        // NullPointerException at the first equals call.
                        String isTalk = getItem(position).getIsTalk();
                        // "0" opens the evaluation screens and "1" opens the finished screens. Any
                        // other value, including an empty string, opens nothing, whereas
                        // setViewData labels every value other than "0" as completed.
                        if (isTalk.equals("0")) {//待评价
                            //待评价界面
                            switch (getItem(position).getTypeid()) {
                                // Same typeid-to-activity mapping as the other statuses, here onto
                                // the four evaluation screens.
                                case "0"://代买代评价
                                    intent = new Intent(mContext, DaiMaiPingjiaActivity.class);
                                    intent.putExtra("id", orderId);
                                    mContext.startActivity(intent);
                                    break;
                                case "1"://代送代评价
                                    intent = new Intent(mContext, DaiSongPingjiaActivity.class);
                                    intent.putExtra("id", orderId);
                                    mContext.startActivity(intent);
                                    break;
                                case "2"://代办代评价
                                    intent = new Intent(mContext, DaiBanPingjiaActivity.class);
                                    intent.putExtra("id", orderId);
                                    mContext.startActivity(intent);
                                    break;
                                case "3"://代取代评价
                                    intent = new Intent(mContext, DaiQuPingjiaActivity.class);
                                    intent.putExtra("id", orderId);
                                    mContext.startActivity(intent);
                                    break;
                            }

                        } else if (isTalk.equals("1")) {//已评价
                            //已完成界面
                            switch (getItem(position).getTypeid()) {
                                // Reached only when isTalk is exactly "1"; the typeid then picks
                                // one of the four finished screens.
                                case "0"://代买已完成
                                    intent = new Intent(mContext, DaiMaiYiwanchengActivity.class);
                                    intent.putExtra("id", orderId);
                                    mContext.startActivity(intent);
                                    break;
                                case "1"://代送已完成
                                    intent = new Intent(mContext, DaiSongYiwanchengActivity.class);
                                    intent.putExtra("id", orderId);
                                    mContext.startActivity(intent);
                                    break;
                                case "2"://代办已完成
                                    intent = new Intent(mContext, DaiBanYiwanchengActivity.class);
                                    intent.putExtra("id", orderId);
                                    mContext.startActivity(intent);
                                    break;
                                case "3"://代取已完成
                                    intent = new Intent(mContext, DaiQuYiwanchengActivity.class);
                                    intent.putExtra("id", orderId);
                                    mContext.startActivity(intent);
                                    break;
                            }
                        }
                        break;
                    // Refund-pending orders. As with the other single-screen statuses, the screen
                    // depends only on typeid.
                    case "4"://退款中
                        // A typeid outside "0"–"3" starts nothing here, in the same way as in
                        // every other status branch.
                        switch (getItem(position).getTypeid()) {
                            case "0"://代买退款中
                                intent = new Intent(mContext, DaiMaiTuikuanActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                            case "1"://代送退款中
                                intent = new Intent(mContext, DaiSongTuikuanActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                            case "2"://代办退款中
                                intent = new Intent(mContext, DaiBanTuikuanActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                            case "3"://代取退款中
                                intent = new Intent(mContext, DaiQuTuikuanActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                        }
                        break;
                    // Refunded orders map to one screen per typeid, with the same "id" extra.
                    case "5"://已退款
                        switch (getItem(position).getTypeid()) {
                            case "0"://代买已退款
                                intent = new Intent(mContext, DaimaiYituikuanActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                            case "1"://代送已退款
                                intent = new Intent(mContext, DaiSongYituikuanActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                            case "2"://代办已退款
                                intent = new Intent(mContext, DaiBanYituikuanActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                            case "3"://代取已退款
                                intent = new Intent(mContext, DaiQuYituikuanActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                        }
                        break;
                    // Rejected orders. setViewData shows these in gray_nine, the same colour it
                    // uses for refunds and cancellations.
                    case "6"://拒绝
                        switch (getItem(position).getTypeid()) {
                            case "0"://代买拒绝
                                intent = new Intent(mContext, DaimaiJujueActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                            case "1"://代送拒绝
                                intent = new Intent(mContext, DaiSongJujueActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                            case "2"://代办拒绝
                                intent = new Intent(mContext, DaibanjujueActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                            case "3"://代取拒绝
                                intent = new Intent(mContext, DaiQuJujueActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                        }
                        break;
                    // Cancelled orders: for typeids "0", "1" and "3" the screen opens only after
                    // the user confirms a CustomDialog about the cancellation fee. typeid "2"
                    // opens at once, with no dialog.
                    case "12"://已取消
                        switch (getItem(position).getTypeid()) {
                            case "0"://代买已取消
                                // The message is built at tap time from the cancel fee stored in
                                // PreferenceManager, concatenated as returned. The fee shown is
                                // therefore the last saved value, not one read from this order.
                                // Only one listener is passed, so only that button starts the
                                // activity.
                                new CustomDialog(mContext, "提示", "用户2分钟内取消不收费，2分钟后将收取" + PreferenceManager.getInstance().getCancelFee() + "跑腿费用。", "取消", "确定", new CustomDialog.onRightClickListener() {
                                    @Override
                                    public void onRightClickListener() {
                                        // Runs later, when the dialog button is pressed. intent
                                        // and orderId are read at that moment, so the shared field
                                        // is overwritten then, not at the tap.
                                        intent = new Intent(mContext, DaiMaiQuxiaoActivity.class);
                                        intent.putExtra("id", orderId);
                                        mContext.startActivity(intent);
                                    }
                                }).show();

                                // break runs straight after show(), before any dialog button is
                                // pressed. onClickBack returns while the dialog is still open, and
                                // navigation happens only if the callback fires.
                                break;
                            case "1"://代送已取消
                                // Same dialog text and flow as typeid "0"; only the target
                                // activity differs.
                                new CustomDialog(mContext, "提示", "用户2分钟内取消不收费，2分钟后将收取" + PreferenceManager.getInstance().getCancelFee() + "跑腿费用。", "取消", "确定", new CustomDialog.onRightClickListener() {
                                    @Override
                                    public void onRightClickListener() {
                                        // Sets the shared intent field from inside the callback,
                                        // as the typeid "0" listener does.
                                        intent = new Intent(mContext, DaiSongQuxiaoActivity.class);
                                        intent.putExtra("id", orderId);
                                        mContext.startActivity(intent);
                                    }
                                }).show();
                                break;
                            case "2"://代办已取消
                                // typeid "2" skips the fee dialog and starts its cancelled screen
                                // immediately.
                                intent = new Intent(mContext, DaiBanQuxiaoActivity.class);
                                intent.putExtra("id", orderId);
                                mContext.startActivity(intent);
                                break;
                            case "3"://代取已取消
                                // Third copy of the fee dialog. A change to its text or its fee
                                // lookup has to be made in all three copies to keep them alike.
                                new CustomDialog(mContext, "提示", "用户2分钟内取消不收费，2分钟后将收取" + PreferenceManager.getInstance().getCancelFee() + "跑腿费用。", "取消", "确定", new CustomDialog.onRightClickListener() {
                                    @Override
                                    public void onRightClickListener() {
                                        intent = new Intent(mContext, DaiQuQuxiaoActivity.class);
                                        intent.putExtra("id", orderId);
                                        mContext.startActivity(intent);
                                    }
                                }).show();
                                break;
                        }
                        break;
                    // Status "8" ignores typeid and always opens DaiBanChenggongActivity.
                    // setViewData likewise always gives it the daiban name label.
                    case "8"://投标成功
                        intent = new Intent(mContext, DaiBanChenggongActivity.class);
                        intent.putExtra("id", orderId);
                        mContext.startActivity(intent);
                        break;
                    // Status "10" also skips the typeid switch and always opens
                    // DaiBanJingTouActivity.
                    case "10"://竟投中
                        intent = new Intent(mContext, DaiBanJingTouActivity.class);
                        intent.putExtra("id", orderId);
                        mContext.startActivity(intent);
                        break;
                }
                // Ends the whole-row case. Without it, a row tap would also run the location
                // branch below.
                break;
            // The location link opens DriverLocationActivity for the order's driver. setViewData
            // makes this view visible only for statuses "1" and "14", so only in-progress rows
            // normally deliver this click.
            case R.id.seeLocationTv:
                intent = new Intent(mContext, DriverLocationActivity.class);
                // Passes the driverid under the "userId" extra, not the order id. The value is
                // passed as returned, with no check that a driver is set.
                intent.putExtra("userId", getItem(position).getDriverid());
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Writes every shown field of one row from one order. The outer switch on orderstatus picks
     * the status text and its colour. The inner switch on typeid picks the name label, the address
     * captions and, for typeid "0", the fee formula. A holder may have shown a different order
     * before, so each branch sets the name, type, content, time, address and money fields again.
     */
    @Override
    public void setViewData(VVholder holder, OrderDetailBean item) {
        // Read once and shared by all inner switches. A null typeid throws when the first inner
        // switch reaches it.
        String typeid = item.getTypeid();
        // A recycled row may come from an in-progress order, so the link is hidden first.
        holder.getView(R.id.seeLocationTv).setVisibility(View.GONE);
        // Statuses that are not listed, for example "3", "7", "11" or "13", set no text at all.
        // Only the hide step above runs for them.
        switch (item.getOrderstatus()) {
            case "0"://等待接单
            // Shares the awaiting-acceptance text with "0" through fall-through, matching the
            // grouping in onClickBack.
            case "9":
                switch (typeid) {
                    // typeid "0" labels its two addresses with the qunamai and songdaona captions.
                    // It is the only type whose fee is computed rather than shown as stored.
                    case "0"://代买
                        holder.setText(R.string.daimai, R.id.name);
                        holder.setText(R.string.daijiedan, R.id.type);
                        holder.setTextColor(R.color.red, R.id.type);
                        // goodstype fills the content line for every status and type, so this line
                        // is the same in every branch.
                        holder.setText(item.getGoodstype(), R.id.content);
                        // Each caption is looked up from resources with mContext.getString, and
                        // the raw value is appended directly. The address lines add a ":" between
                        // caption and value; the order-time line does not.
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.qunamai) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.songdaona) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        // The fee shown for typeid "0" is errandfee minus goodsvalue × goodsnum,
                        // worked out by DecimalUtil on string values. For example, errandfee 30,
                        // goodsvalue 5 and goodsnum 2 give 30 − 10 = 20, shown after the paotuifei
                        // caption and AppConfig.RMB. Digit formatting is left to DecimalUtil.
                        // Appending "" turns errandfee into a String whatever its declared type.
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB +
                                DecimalUtil.subtract(item.getErrandfee() + "", DecimalUtil.multiply(item.getGoodsvalue(), item.getGoodsnum())), R.id.money);
                        break;
                    // typeid "1" shows errandfee as stored, with no goods value subtracted.
                    case "1"://代送
                        holder.setText(R.string.daisong, R.id.name);
                        holder.setText(R.string.daijiedan, R.id.type);
                        holder.setTextColor(R.color.red, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        // The first address is captioned fahuodi and the second shouhuodi.
                        holder.setText(mContext.getString(R.string.fahuodi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.shouhuodi) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                    // typeid "2" rows use the item_daiban layout. Instead of a second address they
                    // show purchasetime and deliverytime under the kaishishijian and jieshushijian
                    // captions.
                    case "2"://代办
                        holder.setText(R.string.daiban, R.id.name);
                        holder.setText(R.string.daijiedan, R.id.type);
                        holder.setTextColor(R.color.red, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        // Only one address is shown for this type, captioned daibandizhi and taken
                        // from buyaddrss.
                        holder.setText(mContext.getString(R.string.daibandizhi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.kaishishijian) + ":" + item.getPurchasetime(), R.id.startTime);
                        holder.setText(mContext.getString(R.string.jieshushijian) + ":" + item.getDeliverytime(), R.id.endTime);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                    // typeid "3" differs from "1" only in the quhuodi caption on the first
                    // address.
                    case "3"://代取
                        holder.setText(R.string.daiqu, R.id.name);
                        holder.setText(R.string.daijiedan, R.id.type);
                        holder.setTextColor(R.color.red, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.quhuodi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.shouhuodi) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                }
                break;
            // In-progress rows fill the same fields as the awaiting case, with jinxingzhong as the
            // status text.
            case "1"://订单进行中
            case "14":
                // Only these two statuses show the location link, undoing the hide at the top of
                // the method. A recycled row that moves to any other status has it hidden again on
                // its next bind.
                holder.getView(R.id.seeLocationTv).setVisibility(View.VISIBLE);
                switch (typeid) {
                    case "0"://代买
                        holder.setText(R.string.daimai, R.id.name);
                        holder.setText(R.string.jinxingzhong, R.id.type);
                        holder.setTextColor(R.color.red, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.qunamai) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.songdaona) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        // Same fee formula as in the awaiting case. Writing "" + errandfee here
                        // and errandfee + "" there produces the same string.
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB +
                                DecimalUtil.subtract("" + item.getErrandfee(), DecimalUtil.multiply(item.getGoodsvalue(), item.getGoodsnum())), R.id.money);
                        break;
                    case "1"://代送
                        holder.setText(R.string.daisong, R.id.name);
                        holder.setText(R.string.jinxingzhong, R.id.type);
                        holder.setTextColor(R.color.red, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.fahuodi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.shouhuodi) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                    case "2"://代办
                        holder.setText(R.string.daiban, R.id.name);
                        holder.setText(R.string.jinxingzhong, R.id.type);
                        holder.setTextColor(R.color.red, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.daibandizhi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.kaishishijian) + ":" + item.getPurchasetime(), R.id.startTime);
                        holder.setText(mContext.getString(R.string.jieshushijian) + ":" + item.getDeliverytime(), R.id.endTime);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                    case "3"://代取
                        holder.setText(R.string.daiqu, R.id.name);
                        holder.setText(R.string.jinxingzhong, R.id.type);
                        holder.setTextColor(R.color.red, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.quhuodi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.shouhuodi) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                }
                break;
            // Completed orders are the only status whose text and colour depend on a second field,
            // isTalk.
            case "2"://订单完成
                // isTalk "0" shows daipingjia in red. Every other value, not just "1", takes the
                // else branch and shows yiwancheng in gray_nine. A null isTalk throws here.
                if(item.getIsTalk().equals("0")){
                    //待评价
                    switch (typeid) {
                        // The evaluation branches repeat the field-by-field pattern above, with
                        // only the status text changed.
                        case "0"://代买
                            holder.setText(R.string.daimai, R.id.name);
                            holder.setText(R.string.daipingjia, R.id.type);
                            holder.setTextColor(R.color.red, R.id.type);
                            holder.setText(item.getGoodstype(), R.id.content);
                            holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                            holder.setText(mContext.getString(R.string.qunamai) + ":" + item.getBuyaddrss(), R.id.address_qu);
                            holder.setText(mContext.getString(R.string.songdaona) + ":" + item.getDeliveraddress(), R.id.address_shou);
                            holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB +
                                    DecimalUtil.subtract("" + item.getErrandfee(), DecimalUtil.multiply(item.getGoodsvalue(), item.getGoodsnum())), R.id.money);
                            break;
                        case "1"://代送
                            holder.setText(R.string.daisong, R.id.name);
                            holder.setText(R.string.daipingjia, R.id.type);
                            holder.setTextColor(R.color.red, R.id.type);
                            holder.setText(item.getGoodstype(), R.id.content);
                            holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                            holder.setText(mContext.getString(R.string.fahuodi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                            holder.setText(mContext.getString(R.string.shouhuodi) + ":" + item.getDeliveraddress(), R.id.address_shou);
                            holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                            break;
                        case "2"://代办
                            holder.setText(R.string.daiban, R.id.name);
                            holder.setText(R.string.daipingjia, R.id.type);
                            holder.setTextColor(R.color.red, R.id.type);
                            holder.setText(item.getGoodstype(), R.id.content);
                            holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                            holder.setText(mContext.getString(R.string.daibandizhi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                            holder.setText(mContext.getString(R.string.kaishishijian) + ":" + item.getPurchasetime(), R.id.startTime);
                            holder.setText(mContext.getString(R.string.jieshushijian) + ":" + item.getDeliverytime(), R.id.endTime);
                            holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                            break;
                        case "3"://代取
                            holder.setText(R.string.daiqu, R.id.name);
                            holder.setText(R.string.daipingjia, R.id.type);
                            holder.setTextColor(R.color.red, R.id.type);
                            holder.setText(item.getGoodstype(), R.id.content);
                            holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                            holder.setText(mContext.getString(R.string.quhuodi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                            holder.setText(mContext.getString(R.string.shouhuodi) + ":" + item.getDeliveraddress(), R.id.address_shou);
                            holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                            break;
                    }
                }else{
                    // Any isTalk other than "0" lands here, including values for which a tap in
                    // onClickBack opens nothing.
                    switch (typeid) {
                        case "0"://代买
                            holder.setText(R.string.daimai, R.id.name);
                            holder.setText(R.string.yiwancheng, R.id.type);
                            // gray_nine is used for completed, refunding, refunded, cancelled and
                            // rejected rows; every other status shown here uses red.
                            holder.setTextColor(R.color.gray_nine, R.id.type);
                            holder.setText(item.getGoodstype(), R.id.content);
                            holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                            holder.setText(mContext.getString(R.string.qunamai) + ":" + item.getBuyaddrss(), R.id.address_qu);
                            holder.setText(mContext.getString(R.string.songdaona) + ":" + item.getDeliveraddress(), R.id.address_shou);
                            holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB +
                                    DecimalUtil.subtract("" + item.getErrandfee(), DecimalUtil.multiply(item.getGoodsvalue(), item.getGoodsnum())), R.id.money);
                            break;
                        case "1"://代送
                            holder.setText(R.string.daisong, R.id.name);
                            holder.setText(R.string.yiwancheng, R.id.type);
                            holder.setTextColor(R.color.gray_nine, R.id.type);
                            holder.setText(item.getGoodstype(), R.id.content);
                            holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                            holder.setText(mContext.getString(R.string.fahuodi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                            holder.setText(mContext.getString(R.string.shouhuodi) + ":" + item.getDeliveraddress(), R.id.address_shou);
                            holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                            break;
                        case "2"://代办
                            holder.setText(R.string.daiban, R.id.name);
                            holder.setText(R.string.yiwancheng, R.id.type);
                            holder.setTextColor(R.color.gray_nine, R.id.type);
                            holder.setText(item.getGoodstype(), R.id.content);
                            holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                            holder.setText(mContext.getString(R.string.daibandizhi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                            holder.setText(mContext.getString(R.string.kaishishijian) + ":" + item.getPurchasetime(), R.id.startTime);
                            holder.setText(mContext.getString(R.string.jieshushijian) + ":" + item.getDeliverytime(), R.id.endTime);
                            holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                            break;
                        case "3"://代取
                            holder.setText(R.string.daiqu, R.id.name);
                            holder.setText(R.string.yiwancheng, R.id.type);
                            holder.setTextColor(R.color.gray_nine, R.id.type);
                            holder.setText(item.getGoodstype(), R.id.content);
                            holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                            holder.setText(mContext.getString(R.string.quhuodi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                            holder.setText(mContext.getString(R.string.shouhuodi) + ":" + item.getDeliveraddress(), R.id.address_shou);
                            holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                            break;
                    }
                }
                break;
            // Refunding rows keep the same per-typeid fields, with tuikuanzhong as the status text
            // in gray_nine.
            case "4"://退款中
                switch (typeid) {
                    case "0"://代买
                        holder.setText(R.string.daimai, R.id.name);
                        holder.setText(R.string.tuikuanzhong, R.id.type);
                        holder.setTextColor(R.color.gray_nine, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.qunamai) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.songdaona) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        // The typeid "0" fee is still computed in refund states, so the figure
                        // shown does not change when an order moves from in progress to refunding.
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB +
                                DecimalUtil.subtract("" + item.getErrandfee(), DecimalUtil.multiply(item.getGoodsvalue(), item.getGoodsnum())), R.id.money);
                        break;
                    case "1"://代送
                        holder.setText(R.string.daisong, R.id.name);
                        holder.setText(R.string.tuikuanzhong, R.id.type);
                        holder.setTextColor(R.color.gray_nine, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.fahuodi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.shouhuodi) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                    case "2"://代办
                        holder.setText(R.string.daiban, R.id.name);
                        holder.setText(R.string.tuikuanzhong, R.id.type);
                        holder.setTextColor(R.color.gray_nine, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.daibandizhi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.kaishishijian) + ":" + item.getPurchasetime(), R.id.startTime);
                        holder.setText(mContext.getString(R.string.jieshushijian) + ":" + item.getDeliverytime(), R.id.endTime);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                    case "3"://代取
                        holder.setText(R.string.daiqu, R.id.name);
                        holder.setText(R.string.tuikuanzhong, R.id.type);
                        holder.setTextColor(R.color.gray_nine, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.quhuodi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.shouhuodi) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                }
                break;
            // Refunded rows: same per-typeid fields, with yituikuan as the status text.
            case "5"://已退款
                switch (typeid) {
                    case "0"://代买
                        holder.setText(R.string.daimai, R.id.name);
                        holder.setText(R.string.yituikuan, R.id.type);
                        holder.setTextColor(R.color.gray_nine, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.qunamai) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.songdaona) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB +
                                DecimalUtil.subtract("" + item.getErrandfee(), DecimalUtil.multiply(item.getGoodsvalue(), item.getGoodsnum())), R.id.money);
                        break;
                    case "1"://代送
                        holder.setText(R.string.daisong, R.id.name);
                        holder.setText(R.string.yituikuan, R.id.type);
                        holder.setTextColor(R.color.gray_nine, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.fahuodi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.shouhuodi) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                    case "2"://代办
                        holder.setText(R.string.daiban, R.id.name);
                        holder.setText(R.string.yituikuan, R.id.type);
                        holder.setTextColor(R.color.gray_nine, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.daibandizhi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.kaishishijian) + ":" + item.getPurchasetime(), R.id.startTime);
                        holder.setText(mContext.getString(R.string.jieshushijian) + ":" + item.getDeliverytime(), R.id.endTime);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                    case "3"://代取
                        holder.setText(R.string.daiqu, R.id.name);
                        holder.setText(R.string.yituikuan, R.id.type);
                        holder.setTextColor(R.color.gray_nine, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.quhuodi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.shouhuodi) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                }
                break;
            // Cancelled rows are drawn directly. The cancellation-fee dialog appears only when the
            // row is tapped, in onClickBack.
            case "12"://已取消
                switch (typeid) {
                    case "0"://代买
                        holder.setText(R.string.daimai, R.id.name);
                        holder.setText(R.string.yiquxiao, R.id.type);
                        holder.setTextColor(R.color.gray_nine, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.qunamai) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.songdaona) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        // Same fee formula, so a cancelled typeid "0" row shows the same figure as
                        // it did before cancellation.
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB +
                                DecimalUtil.subtract("" + item.getErrandfee(), DecimalUtil.multiply(item.getGoodsvalue(), item.getGoodsnum())), R.id.money);
                        break;
                    case "1"://代送
                        holder.setText(R.string.daisong, R.id.name);
                        holder.setText(R.string.yiquxiao, R.id.type);
                        holder.setTextColor(R.color.gray_nine, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.fahuodi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.shouhuodi) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                    case "2"://代办
                        holder.setText(R.string.daiban, R.id.name);
                        holder.setText(R.string.yiquxiao, R.id.type);
                        holder.setTextColor(R.color.gray_nine, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.daibandizhi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.kaishishijian) + ":" + item.getPurchasetime(), R.id.startTime);
                        holder.setText(mContext.getString(R.string.jieshushijian) + ":" + item.getDeliverytime(), R.id.endTime);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                    case "3"://代取
                        holder.setText(R.string.daiqu, R.id.name);
                        holder.setText(R.string.yiquxiao, R.id.type);
                        holder.setTextColor(R.color.gray_nine, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.quhuodi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.shouhuodi) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                }
                break;
            // Status "8" has no typeid switch. The name is always daiban, and startTime and
            // endTime are written whatever the typeid. These are the fields the typeid "2"
            // branches use in item_daiban, while the layout itself is still chosen from typeid by
            // getLayoutId.
            case "8"://投标成功
                holder.setText(R.string.daiban, R.id.name);
                holder.setText(R.string.toubiaochenggong, R.id.type);
                holder.setTextColor(R.color.red, R.id.type);
                holder.setText(item.getGoodstype(), R.id.content);
                holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                holder.setText(mContext.getString(R.string.daibandizhi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                holder.setText(mContext.getString(R.string.kaishishijian) + ":" + item.getPurchasetime(), R.id.startTime);
                holder.setText(mContext.getString(R.string.jieshushijian) + ":" + item.getDeliverytime(), R.id.endTime);
                // The fee is shown as stored, because the typeid "0" formula is not applied in
                // this branch.
                holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                break;
            // Status "10" matches "8" except for the jingtouzhong text; both use red.
            case "10"://竟投中
                holder.setText(R.string.daiban, R.id.name);
                holder.setText(R.string.jingtouzhong, R.id.type);
                holder.setTextColor(R.color.red, R.id.type);
                holder.setText(item.getGoodstype(), R.id.content);
                holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                holder.setText(mContext.getString(R.string.daibandizhi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                holder.setText(mContext.getString(R.string.kaishishijian) + ":" + item.getPurchasetime(), R.id.startTime);
                holder.setText(mContext.getString(R.string.jieshushijian) + ":" + item.getDeliverytime(), R.id.endTime);
                holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                break;
            // Rejected rows. This case comes after "8" and "10" in the source, but the order of
            // cases does not affect which one matches.
            case "6"://拒单
                switch (typeid) {
                    case "0"://代买
                        holder.setText(R.string.daimai, R.id.name);
                        holder.setText(R.string.jujue, R.id.type);
                        holder.setTextColor(R.color.gray_nine, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.qunamai) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.songdaona) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        // typeid "0" keeps the computed fee in the rejected state as well.
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB +
                                DecimalUtil.subtract("" + item.getErrandfee(), DecimalUtil.multiply(item.getGoodsvalue(), item.getGoodsnum())), R.id.money);
                        break;
                    case "1"://代送
                        holder.setText(R.string.daisong, R.id.name);
                        holder.setText(R.string.jujue, R.id.type);
                        holder.setTextColor(R.color.gray_nine, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.fahuodi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.shouhuodi) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                    case "2"://代办
                        holder.setText(R.string.daiban, R.id.name);
                        holder.setText(R.string.jujue, R.id.type);
                        holder.setTextColor(R.color.gray_nine, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.daibandizhi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.kaishishijian) + ":" + item.getPurchasetime(), R.id.startTime);
                        holder.setText(mContext.getString(R.string.jieshushijian) + ":" + item.getDeliverytime(), R.id.endTime);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                    case "3"://代取
                        holder.setText(R.string.daiqu, R.id.name);
                        holder.setText(R.string.jujue, R.id.type);
                        holder.setTextColor(R.color.gray_nine, R.id.type);
                        holder.setText(item.getGoodstype(), R.id.content);
                        holder.setText(mContext.getString(R.string.xiadanshijian) + item.getOrdertime(), R.id.xiadantime);
                        holder.setText(mContext.getString(R.string.quhuodi) + ":" + item.getBuyaddrss(), R.id.address_qu);
                        holder.setText(mContext.getString(R.string.shouhuodi) + ":" + item.getDeliveraddress(), R.id.address_shou);
                        holder.setText(mContext.getString(R.string.paotuifei) + AppConfig.RMB + item.getErrandfee(), R.id.money);
                        break;
                }
                break;
        }
    }

    /**
     * Registers the whole row (rl) and the location link (seeLocationTv), the two ids onClickBack
     * switches on. A new clickable view needs both a registration here and a case there.
     */
    @Override
    public void setListener(VVholder holder, View view) {
        holder.setOnclickListener(R.id.rl);
        // Registered even while the view is hidden. A GONE view receives no touches, so this click
        // can only come from rows with status "1" or "14".
        holder.setOnclickListener(R.id.seeLocationTv);
    }
}
