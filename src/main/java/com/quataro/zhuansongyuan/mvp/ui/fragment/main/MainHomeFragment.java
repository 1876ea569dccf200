/*
 * Shows the courier's home screen, which switches between an onboarding timeline and a panel of
 * statistics and orders depending on the user's status. initData builds both lists and the
 * pull-to-refresh listener. Every refresh path then goes through reloadUserStatus to the
 * presenter, which answers in showUserStatus. showAuthState uses that answer to pick a panel: it
 * either rebuilds the three onboarding rows or loads statistics and the first page of orders.
 * State shared across calls is orderList (also held by orderAdapter), pageNumber (advanced by
 * showOrderList) and userStatus (which gates load-more), so the adapters must exist before the
 * first status arrives.
 */
package com.quataro.zhuansongyuan.mvp.ui.fragment.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportFragment;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.ApplyStatusBean;
import com.quataro.zhuansongyuan.app.data.entity.main.StatisticsBean;
import com.quataro.zhuansongyuan.app.data.entity.main.UserStatusBean;
import com.quataro.zhuansongyuan.app.data.entity.orderlist.OrderListBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.MathUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.di.component.MainHomeComponent;
import com.quataro.zhuansongyuan.di.module.MainHomeModule;
import com.quataro.zhuansongyuan.mvp.contract.MainHomeContract;
import com.quataro.zhuansongyuan.mvp.presenter.MainHomePresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.quataro.zhuansongyuan.mvp.ui.widget.MaxRecyclerView;
import com.zhy.autolayout.AutoFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

import retrofit2.Response;

/**
 * <p>描述：首页</p>
 */
public class MainHomeFragment extends BaseSupportFragment<MainHomePresenter> implements MainHomeContract.View2 {
    @BindView(R.id.toolbar_title)
    TextView             toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar              toolbar;
    @BindView(R.id.iv_toolbar_right)
    ColorFilterImageView ivToolbarRight;
    @BindView(R.id.fl_toolbar_right)
    AutoFrameLayout      flToolbarRight;
    @BindView(R.id.tv_day_income)
    TextView             tvDayIncome;
    @BindView(R.id.tv_count)
    TextView             tvCount;
    @BindView(R.id.tv_monthly_income)
    TextView             tvMonthlyIncome;
    @BindView(R.id.tv_score)
    TextView             tvScore;
    @BindView(R.id.tv_evaluation)
    TextView             tvEvaluation;
    @BindView(R.id.tv_total_mileage)
    TextView             tvTotalMileage;
    /**
     * Order list for an approved user; its adapter is orderAdapter, built in initOrderList.
     */
    @BindView(R.id.recyclerView)
    MaxRecyclerView      recyclerView;
    /**
     * Onboarding timeline with one row per step (identity check, training, deposit), bound by
     * applyAdapter.
     */
    @BindView(R.id.sq_recyclerview)
    MaxRecyclerView      sqRecyclerview;
    /**
     * llInApply and llApplyOk are swapped by showAuthState so that exactly one panel is visible
     * after each status answer.
     */
    @BindView(R.id.ll_in_apply)
    LinearLayout         llInApply;
    @BindView(R.id.ll_apply_ok)
    LinearLayout         llApplyOk;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout   smartRefreshLayout;
    @BindView(R.id.btn_work)
    Button               btnWork;
    /**
     * showOrderList clears and appends to this same list object, which initOrderList hands to
     * orderAdapter, so it is changed in place rather than reassigned.
     */
    private List<OrderListBean> orderList;
    /**
     * Last user status that arrived successfully; it stays null until the first good answer, and
     * onLoadMore reads it to decide whether paging is allowed.
     */
    private UserStatusBean      userStatus;
    /**
     * Order status sent with each list request: 3, in delivery.
     */
    private int                 orderStatus   = 3;
    /**
     * Next page to request. showAuthState resets it to 1 for an approved user, and showOrderList
     * raises it only after a non-empty page.
     */
    private int                 pageNumber = 1;
    // 签约信息
    private List<ApplyStatusBean> applyList;
    // 定义签约状态适配器
    private BaseQuickAdapter<ApplyStatusBean, BaseViewHolder> applyAdapter;
    /**
     * Binds orderList rows; each row holds its own nested consignee list built by
     * ConsigneeAdapter.
     */
    private BaseQuickAdapter<OrderListBean, BaseViewHolder>   orderAdapter;

    /**
     * The arguments bundle is empty; the fragment takes all its data from the presenter, not from
     * arguments.
     */
    public static MainHomeFragment newInstance() {
        MainHomeFragment fragment = new MainHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the Dagger component with a module wrapping this view and injects into this fragment;
     * the later mPresenter calls rely on this having run.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        MainHomeComponent
            .builder()
            .initialize(appComponent)
            .mainHomeModule(new MainHomeModule(this))
            .build()
            .inject(this);
    }

    /**
     * The third argument is false so the inflater does not attach the view; the fragment framework
     * adds the returned view itself.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_home, container, false);
    }

    /**
     * The adapters are created here, before any status answer can reach showAuthState, because
     * that method calls setNewData on both of them.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getString(R.string.main_fragment_title_1));
        toolbar.setVisibility(View.VISIBLE);
        initApplyList();
        initOrderList();
        setRefreshListener();
    }

    /**
     * 初始化接单状态列表
     */
    private void initApplyList() {
        // Renders one onboarding step as part of a vertical timeline. getiID picks the step (0, 1
        // or 2) and getStatus picks its state. view_line_1 and view_line_2 are the connectors
        // above and below the dot: the first row hides the upper one and the last row hides the
        // lower one. Yellow dots and lines mark reached steps and gray marks steps not yet
        // reached. rl_alpha gets 130 for a locked step and 255 otherwise.
        applyAdapter = new BaseQuickAdapter<ApplyStatusBean, BaseViewHolder>(R.layout.res_layout_for_main_home_in_apply) {
            @Override
            protected void convert(BaseViewHolder holder, ApplyStatusBean applyStatus) {
                if (applyStatus.getiID() == 0) { // 是否成为专送员
                    // 隐藏第一根线
                    holder.setVisible(R.id.view_line_1, false);
                    holder.setVisible(R.id.view_line_2, true);
                    // Step 0 takes the auth value from showAuthState: -2 not yet applied, -1
                    // rejected, 0 under review, 1 approved.
                    switch (applyStatus.getStatus()) {
                        case -2: // 初始状态
                            holder.setBackgroundRes(R.id.view_spot, R.drawable.spot_yellow_background);
                            holder.setBackgroundColor(R.id.view_line_2, ContextCompat
                                .getColor(mContext, R.color.app_gray_color));
                            holder.setBackgroundRes(R.id.btn_apply, R.drawable.corner_blue_background);
                            holder.setAlpha(R.id.rl_alpha, 255.0F);
                            holder.setText(R.id.tv_title, "成为平台专送员");
                            holder.setText(R.id.tv_content, "自由出入 就近接单 轻松月入过万");
                            holder.setText(R.id.btn_apply, "立即认证");
                            break;
                        case -1: // 认证失败
                            holder.setBackgroundRes(R.id.view_spot, R.drawable.spot_yellow_background);
                            holder.setBackgroundColor(R.id.view_line_2, ContextCompat
                                .getColor(mContext, R.color.app_gray_color));
                            holder.setBackgroundRes(R.id.btn_apply, R.drawable.corner_blue_background);
                            holder.setVisible(R.id.btn_apply, true);
                            holder.setAlpha(R.id.rl_alpha, 255.0F);
                            holder.setText(R.id.tv_title, "信息认证失败");
                            holder.setText(R.id.tv_content, "自由出入 就近接单 轻松月入过万");
                            holder.setText(R.id.btn_apply, "再次认证");
                            break;
                        case 0: // 认证中
                            holder.setBackgroundRes(R.id.view_spot, R.drawable.spot_yellow_background);
                            holder.setBackgroundColor(R.id.view_line_2, ContextCompat
                                .getColor(mContext, R.color.app_gray_color));
                            holder.setBackgroundRes(R.id.btn_apply, R.drawable.corner_blue_background);
                            holder.setVisible(R.id.btn_apply, true);
                            holder.setAlpha(R.id.rl_alpha, 255.0F);
                            holder.setText(R.id.tv_title, "信息提交成功");
                            holder.setText(R.id.tv_content, "资料审核中，预计1-2工作日完成");
                            holder.setText(R.id.btn_apply, "认证中");
                            break;
                        // Once the identity check passes, the lower connector turns yellow to link
                        // it to the training step, and the gray button background marks the step
                        // as done.
                        case 1: // 认证成功
                            holder.setBackgroundRes(R.id.view_spot, R.drawable.spot_yellow_background);
                            holder.setBackgroundColor(R.id.view_line_2, ContextCompat
                                .getColor(mContext, R.color.app_yellow_color));
                            holder.setBackgroundRes(R.id.btn_apply, R.drawable.corner_gray_background_2);
                            holder.setVisible(R.id.btn_apply, true);
                            holder.setAlpha(R.id.rl_alpha, 255.0F);
                            holder.setText(R.id.tv_title, "信息审核成功");
                            holder.setText(R.id.tv_content, "资料审核中，预计1-2工作日完成");
                            holder.setText(R.id.btn_apply, "已完成");
                            break;
                    }
                } else if (applyStatus.getiID() == 1) { // 是否训练出师
                    // 展示
                    holder.setVisible(R.id.view_line_1, true);
                    holder.setVisible(R.id.view_line_2, true);
                    // Step 1 takes the train value. Status 0 means training is still locked behind
                    // the identity check, and 1, 2 and 3 mean passed, failed and open.
                    switch (applyStatus.getStatus()) {
                        // Locked state: gray dot and connectors, and the button is hidden so the
                        // row offers no action.
                        case 0: // 专送员基础培训
                            holder.setBackgroundRes(R.id.view_spot, R.drawable.spot_gray_background);
                            // 灰色线
                            holder.setBackgroundColor(R.id.view_line_1, ContextCompat
                                .getColor(mContext, R.color.app_gray_color));
                            holder.setBackgroundColor(R.id.view_line_2, ContextCompat
                                .getColor(mContext, R.color.app_gray_color));
                            holder.setBackgroundRes(R.id.btn_apply, R.drawable.corner_blue_background);
                            holder.setVisible(R.id.btn_apply, false);
                            holder.setAlpha(R.id.rl_alpha, 130.0F);
                            holder.setText(R.id.tv_title, "参加平台专送员培训");
                            holder.setText(R.id.tv_content, "资料审核通过，可参加专送员培训");
                            holder.setText(R.id.btn_apply, "去培训");
                            break;
                        case 1: // 培训通过
                            holder.setBackgroundRes(R.id.view_spot, R.drawable.spot_yellow_background);
                            holder.setBackgroundColor(R.id.view_line_1, ContextCompat
                                .getColor(mContext, R.color.app_yellow_color));
                            holder.setBackgroundColor(R.id.view_line_2, ContextCompat
                                .getColor(mContext, R.color.app_yellow_color));
                            holder.setBackgroundRes(R.id.btn_apply, R.drawable.corner_gray_background_2);
                            holder.setVisible(R.id.btn_apply, true);
                            holder.setAlpha(R.id.rl_alpha, 255.0F);
                            holder.setText(R.id.tv_title, "培训已通过");
                            holder.setText(R.id.tv_content, "资料审核通过，可参加专送员培训");
                            holder.setText(R.id.btn_apply, "已完成");
                            break;
                        case 2: // 培训未通过
                            holder.setBackgroundRes(R.id.view_spot, R.drawable.spot_yellow_background);
                            holder.setBackgroundColor(R.id.view_line_1, ContextCompat
                                .getColor(mContext, R.color.app_yellow_color));
                            holder.setBackgroundColor(R.id.view_line_2, ContextCompat
                                .getColor(mContext, R.color.app_gray_color));
                            holder.setBackgroundRes(R.id.btn_apply, R.drawable.corner_blue_background);
                            holder.setVisible(R.id.btn_apply, true);
                            holder.setAlpha(R.id.rl_alpha, 255.0F);
                            holder.setText(R.id.tv_title, "专送员培训未通过");
                            holder.setText(R.id.tv_content, "资料审核通过，可参加专送员培训");
                            holder.setText(R.id.btn_apply, "去培训");
                            break;
                        case 3: // 可参加培训
                            holder.setBackgroundRes(R.id.view_spot, R.drawable.spot_yellow_background);
                            holder.setBackgroundColor(R.id.view_line_1, ContextCompat
                                .getColor(mContext, R.color.app_yellow_color));
                            holder.setBackgroundColor(R.id.view_line_2, ContextCompat
                                .getColor(mContext, R.color.app_gray_color));
                            holder.setBackgroundRes(R.id.btn_apply, R.drawable.corner_blue_background);
                            holder.setVisible(R.id.btn_apply, true);
                            holder.setAlpha(R.id.rl_alpha, 255.0F);
                            holder.setText(R.id.tv_title, "参加平台专送员培训");
                            holder.setText(R.id.tv_content, "资料审核通过，可参加专送员培训");
                            holder.setText(R.id.btn_apply, "去培训");
                            break;
                    }
                } else if (applyStatus.getiID() == 2) { // 是否缴纳保证金
                    // The deposit row is last, so only its upper connector is shown.
                    holder.setVisible(R.id.view_line_1, true);
                    holder.setVisible(R.id.view_line_2, false);
                    switch (applyStatus.getStatus()) {
                        case -1: // 缴纳保证金
                            // applyList.get(1) is the second row that showAuthState adds, built
                            // from getTrain(), and the deposit step unlocks only when that value
                            // is 1. For example, with train 1 the row is yellow with a visible
                            // "去缴纳" button, while with train 3 it is gray, its button is hidden
                            // and rl_alpha is 130.
                            if (applyList.get(1).getStatus() == 1) {
                                holder.setBackgroundRes(R.id.view_spot, R.drawable.spot_yellow_background);
                                holder.setBackgroundColor(R.id.view_line_1, ContextCompat
                                    .getColor(mContext, R.color.app_yellow_color));
                                holder.setBackgroundRes(R.id.btn_apply, R.drawable.corner_blue_background);
                                holder.setVisible(R.id.btn_apply, true);
                                holder.setAlpha(R.id.rl_alpha, 255.0F);
                                holder.setText(R.id.tv_title, "缴纳平台保证金");
                                holder.setText(R.id.tv_content, "培训通过，缴纳保证金后开始接单");
                                holder.setText(R.id.btn_apply, "去缴纳");
                            } else {
                                holder.setBackgroundRes(R.id.view_spot, R.drawable.spot_gray_background);
                                holder.setBackgroundColor(R.id.view_line_1, ContextCompat
                                    .getColor(mContext, R.color.app_gray_color));
                                holder.setBackgroundRes(R.id.btn_apply, R.drawable.corner_blue_background);
                                holder.setVisible(R.id.btn_apply, false);
                                holder.setAlpha(R.id.rl_alpha, 130.0F);
                                holder.setText(R.id.tv_title, "缴纳平台保证金");
                                holder.setText(R.id.tv_content, "培训通过，缴纳保证金后开始接单");
                                holder.setText(R.id.btn_apply, "去缴纳");
                            }
                            break;
                        // Paid: the gray button background and "已缴纳" text mark the step as
                        // finished.
                        case 1: // 已缴纳
                            holder.setBackgroundRes(R.id.view_spot, R.drawable.spot_yellow_background);
                            holder.setBackgroundColor(R.id.view_line_1, ContextCompat
                                .getColor(mContext, R.color.app_yellow_color));
                            holder.setBackgroundRes(R.id.btn_apply, R.drawable.corner_gray_background_2);
                            holder.setVisible(R.id.btn_apply, true);
                            holder.setAlpha(R.id.rl_alpha, 255.0F);
                            holder.setText(R.id.tv_title, "平台保证金已缴纳");
                            holder.setText(R.id.tv_content, "培训通过，缴纳保证金后开始接单");
                            holder.setText(R.id.btn_apply, "已缴纳");
                            break;
                        // An underpaid deposit keeps the step active with a blue button so the
                        // user can pay again.
                        case 2: // 缴纳保证金金额不足
                            holder.setBackgroundRes(R.id.view_spot, R.drawable.spot_yellow_background);
                            holder.setBackgroundColor(R.id.view_line_1, ContextCompat
                                .getColor(mContext, R.color.app_yellow_color));
                            holder.setBackgroundRes(R.id.btn_apply, R.drawable.corner_blue_background);
                            holder.setVisible(R.id.btn_apply, true);
                            holder.setAlpha(R.id.rl_alpha, 255.0F);
                            holder.setText(R.id.tv_title, "平台保证金金额不足");
                            holder.setText(R.id.tv_content, "培训通过，缴纳保证金后开始接单");
                            holder.setText(R.id.btn_apply, "押金金额不足");
                            break;
                    }
                }
                // 点击事件
                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isRepeatedClick()) return;
                        // Step 0 opens the application screen for every status, including an
                        // approved one.
                        if (applyStatus.getiID() == 0) { // 是否成为专送员
                            ARouter.getInstance().build("/app/squrabapplyriderarouter/applyrider").navigation();
                        } else if (applyStatus.getiID() == 1) { // 是否训练出师
                            switch (applyStatus.getStatus()) {
                                // Training is locked while status is 0, so a toast asks for the
                                // identity check first instead of navigating.
                                case 0: // 专送员基础培训
                                    ArmsUtils.makeText(mContext, "请先通过资料审核");
                                    break;
                                case 1: // 培训通过
                                case 2: // 培训未通过
                                case 3: // 可参加培训
                                    ARouter.getInstance().build("/app/squrabapplyriderarouter/ridertrain").navigation();
                                    break;
                            }
                        } else if (applyStatus.getiID() == 2) { // 是否缴纳保证金
                            switch (applyStatus.getStatus()) {
                                // This mirrors the rendering above: the deposit screen opens only
                                // when the training row at index 1 has status 1, and otherwise the
                                // tap is ignored.
                                case -1: // 缴纳保证金
                                    if (applyList.get(1).getStatus() == 1) {
                                        ARouter.getInstance().build("/app/squrabapplyriderarouter/applydeposit").navigation();
                                    }
                                    break;
                                case 1: // 已缴纳
                                    break;
                                case 2: // 缴纳保证金金额不足
                                    ARouter.getInstance().build("/app/squrabapplyriderarouter/applydeposit").navigation();
                                    break;
                            }
                        }
                    }
                });
            }
        };
        // Vertical list for the timeline rows.
        LinearLayoutManager manager = new LinearLayoutManager(hostActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        sqRecyclerview.setLayoutManager(manager);
        sqRecyclerview.setAdapter(applyAdapter);
    }

    /**
     * 初始化订单列表
     */
    private void initOrderList() {
        // Binds one order card. created_at goes through Long.parseLong, so a non-numeric value
        // throws while binding, and the shipper object is read without a null check.
        orderAdapter = new BaseQuickAdapter<OrderListBean, BaseViewHolder>(R.layout.layout_for_order_list_item) {
            @Override
            protected void convert(final BaseViewHolder holder, final OrderListBean bean) {
                // 时间
                holder.setText(R.id.tv_text_1, AppUtils.formatDate(Long.parseLong(bean.getCreated_at()), "MM-dd HH:mm"));
                holder.setText(R.id.tv_person, bean.getShipper().getPerson());
                holder.setText(R.id.tv_address, bean.getShipper().getAddress());
                holder.setText(R.id.tv_total_money, bean.getTotal_money() + "元");
                holder.setText(R.id.tv_goods_type, bean.getGoods_type());
                // Light parcels are grouped: a weight of 3 shows "<5kg", while a weight of 5 or
                // more prints the value followed by "kg".
                if (bean.getWeight() >= 5) {
                    holder.setText(R.id.tv_weight, bean.getWeight() + "kg");
                } else {
                    holder.setText(R.id.tv_weight, "<5kg");
                }
                // Statuses 2, 3 and 4 hide the badge image; status 5 shows the finished-order
                // icon.
                switch (bean.getOrder_status()) {
                    case 2:
                        holder.setVisible(R.id.imageview, false);
                        break;
                    case 3:
                        holder.setVisible(R.id.imageview, false);
                        break;
                    case 4:
                        holder.setVisible(R.id.imageview, false);
                        break;
                    case 5:
                        holder.setImageResource(R.id.imageview, R.drawable.dingdan_icon_yiwancheng_nor);
                        holder.setVisible(R.id.imageview, true);
                        break;
                }
                // Each bind gives the nested list a new layout manager and a new ConsigneeAdapter
                // over this order's consignees.
                RecyclerView view = holder.getView(R.id.recyclerView);
                LinearLayoutManager manager = new LinearLayoutManager(hostActivity);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                view.setLayoutManager(manager);
                view.setAdapter(new ConsigneeAdapter(bean.getConsignee()));
                // Touches on the nested list are passed to the row's ll_item view, so a tap on the
                // consignee area still reaches the row's click listener.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return holder.getView(R.id.ll_item).onTouchEvent(event);
                    }
                });
                // Puts the order id under "Key_Order_ID" and routes by the pair of order_status
                // and app_status.
                holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isRepeatedClick()) return;
                        if (AppUtils.isRepeatedClick()) return;
                        Bundle bundle = new Bundle();
                        bundle.putInt("Key_Order_ID", bean.getOrder_id());
                        int order_status = bean.getOrder_status();
                        int app_status = bean.getApp_status();
                        // Pairs (2,2), (3,3) and (3,5) open the processing screen, and (4,8) and
                        // (5,8) open the detail screen. Any other pair leaves the tap without
                        // effect.
                        if (order_status == 2 && app_status == 2) {
                            ARouter.getInstance().build("/app/squraborderarouter/orderprocessing").with(bundle).navigation();
                        } else if (order_status == 3 && app_status == 3) {
                            ARouter.getInstance().build("/app/squraborderarouter/orderprocessing").with(bundle).navigation();
                        } else if (order_status == 3 && app_status == 5) {
                            ARouter.getInstance().build("/app/squraborderarouter/orderprocessing").with(bundle).navigation();
                        } else if (order_status == 4 && app_status == 8) {
                            ARouter.getInstance().build("/app/squraborderarouter/orderdetail").with(bundle).navigation();
                        } else if (order_status == 5 && app_status == 8) {
                            ARouter.getInstance().build("/app/squraborderarouter/orderdetail").with(bundle).navigation();
                        }
                    }
                });
            }
        };
        // Vertical layout for the order cards.
        LinearLayoutManager manager = new LinearLayoutManager(hostActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(orderAdapter);
        // orderList is created only once and keeps its identity, because showOrderList works on
        // the same object through the adapter.
        if (orderList == null) {
            orderList = new ArrayList<OrderListBean>();
        }
        orderAdapter.setNewData(orderList);
    }

    /**
     * 重新加载用户状态数据
     */
    private void reloadUserStatus() {
        // Without a network connection no request is made. finishRefresh(false) ends a pending
        // pull gesture as failed so the spinner does not stay open.
        if (checkNetworkAvailable()) {
            mPresenter.loadUserStatus();
        } else {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh(false);
            }
        }
    }

    /**
     * 加载订单列表数据
     */
    private void loadOrderList() {
        // Without a presenter no request is sent. The loading dialog is dismissed, and
        // hideLoading only touches the refresh layout after 2 seconds.
        if (mPresenter != null) {
            // The answer arrives in showOrderList together with the page number requested here.
            mPresenter.loadOrders(pageNumber, orderStatus);
        } else {
            LoadingUtils.dismissLoading();
            hideLoading();
        }
    }

    /**
     * 接收用户信息刷新消息
     */
    @Subscriber(tag = "com.quataro.zhuansongyuan.userinfotofresh")
    private void refreshUserInfo(String message) {
        // Subscribed through org.simple.eventbus by tag. The message text is not read; any
        // non-null message triggers a status reload.
        if (message != null) {
            reloadUserStatus();
        }
    }

    /**
     * 展示用户认证状态
     */
    private void showAuthState(UserStatusBean bean) {
        // A user counts as approved only when auth and train are both 1. In that case the timeline
        // is emptied, statistics are requested when online, the panels are swapped and order
        // paging restarts from page 1.
        if (bean.getAuth() == 1 && bean.getTrain() == 1) {
            if (applyList != null) {
                // The adapter gets a fresh empty list, so convert no longer runs for the steps and
                // never reads applyList after it is set to null.
                applyList = null;
                applyAdapter.setNewData(new ArrayList());
            }
            if (checkNetworkAvailable()) {
                mPresenter.loadStatistics();
            }
            llInApply.setVisibility(View.GONE);
            llApplyOk.setVisibility(View.VISIBLE);
            pageNumber = 1;
            loadOrderList();
        } else {
            // The list is reused or created, and the rows are added in step order 0, 1, 2. Order
            // matters because convert reads index 1 as the training row.
            if (applyList == null) {
                applyList = new ArrayList<>();
            } else {
                applyList.clear();
            }
            applyList.add(new ApplyStatusBean(0, 0, bean.getAuth()));
            applyList.add(new ApplyStatusBean(1, 1, bean.getTrain()));
            // The deposit row always gets -1 as its last argument, unlike the first two rows,
            // which take the server's auth and train values.
            applyList.add(new ApplyStatusBean(2, 2, -1));
            llInApply.setVisibility(View.VISIBLE);
            llApplyOk.setVisibility(View.GONE);
            applyAdapter.setNewData(applyList);
            applyAdapter.notifyDataSetChanged();
        }
        // The loading dialog is closed after either branch.
        LoadingUtils.dismissLoading();
    }

    /**
     * Runs the first status load when the fragment is first shown lazily, but only while it is
     * attached to an activity.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        assert mPresenter != null;
        if (isAdded()) {
            reloadUserStatus();
        }
    }

    /**
     * Entry point for outside callers to request a refresh; the payload is ignored and nothing
     * happens when the fragment is not attached.
     */
    @Override
    public void setData(@Nullable Object payload) {
        if (isAdded()) {
            reloadUserStatus();
        }
    }

    /**
     * Loading feedback comes from LoadingUtils and the refresh layout, so this contract hook is
     * left empty.
     */
    @Override
    public void showLoading() {
        // nothing
    }

    @Override
    protected void initOnCreate() {
        // nothing
    }

    /**
     * 延迟隐藏下拉刷新控件
     */
    private void finishRefreshDelayed(Long time) throws Exception {
        // The timer tick passed in as time is not read; this only ends the pull-to-refresh
        // animation if the layout is still bound.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    /**
     * 延迟结束下拉刷新
     */
    @Override
    public void hideLoading() {
        // Waits AppConstant.ConfigLimit.TIME_two_second milliseconds, bound to this view's
        // lifecycle through RxLifecycleUtils, and then ends the refresh on the main thread.
        Observable.timer(AppConstant.ConfigLimit.TIME_two_second, TimeUnit.MILLISECONDS) // 等待2秒后再执行方法
            .compose(RxLifecycleUtils.bindToLifecycle((IView) this)) // 相当于this.bindToLifecycle()
            .observeOn(AndroidSchedulers.mainThread()) // 表示执行在主线程
            .subscribe(aLong -> finishRefreshDelayed(aLong));
    }

    /**
     * 展示用户状态数据
     */
    @Override
    public void showUserStatus(Response<BaseResponse<UserStatusBean>> response) {
        // Only a successful response with non-null data updates the screen; any other answer goes
        // to ResponseHandler.handleErrorResponse.
        if (ResponseHandler.isSuccess(response) && response.body().getData() != null) {
            userStatus = response.body().getData();
            // The status is also kept app-wide in QuataroApplication, besides the local field used
            // by load-more.
            QuataroApplication.setUserStatus(userStatus);
            showAuthState(response.body().getData());
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    /**
     * 展示数据统计数据
     */
    @Override
    public void showStatistics(Response<BaseResponse<StatisticsBean>> response) {
        // Both the HTTP-level check and the body's own success flag must pass before the numbers
        // are shown.
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            StatisticsBean data = response.body().getData();

            tvDayIncome.setText(data.getDay_income());
            tvCount.setText(data.getCount() + "");
            tvMonthlyIncome.setText(data.getMonthly_income());
            tvScore.setText(data.getScore());
            tvEvaluation.setText(data.getEvaluation() + "");
            // 调用MathUtils工具类
            double distanceMeters = Double.parseDouble(data.getDistance());
            if (distanceMeters > 1000) {
                tvTotalMileage.setText(MathUtils.divide(distanceMeters, 1000, 2) + "km");
            } else {
                tvTotalMileage.setText(data.getDistance() + "m");
            }
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    /**
     * 展示订单列表数据
     */
    @Override
    public void showOrderList(Response<BaseResponse<List<OrderListBean>>> response, int pageNum) {
        // On a failed HTTP response the list is left unchanged and the error goes to
        // ResponseHandler. Whatever the outcome, the adapter is notified at the end and
        // smartRefreshLayout receives the two-second constant.
        if (ResponseHandler.isSuccess(response)) {
            if (response.body().isSuccess()) {
                // Page 1 replaces the list; later pages append. pageNumber advances only when a
                // page returned at least one item, so an empty page asks for the same page again
                // next time. For example, a first page of 3 orders leaves pageNumber at 2.
                if (pageNum == 1) {
                    // Page 1 clears the list even when the answer is empty, so a refresh that
                    // returns no orders shows an empty list.
                    orderList.clear();
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        orderList.addAll(response.body().getData());
                        ++pageNumber;
                    }
                } else {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        orderList.addAll(response.body().getData());
                        orderAdapter.notifyDataSetChanged();
                        ++pageNumber;
                    }
                }
            }
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
        // This runs after every branch, so page 1 and error results also refresh the visible
        // cards.
        orderAdapter.notifyDataSetChanged();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.c(AppConstant.ConfigLimit.TIME_two_second);
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_work, R.id.fl_toolbar_right})
    public void onViewClicked(View view) {
        // Handles the work button and the notices icon; each returns early when
        // AppUtils.isRepeatedClick reports a repeat.
        switch (view.getId()) {
            case R.id.btn_work:
                if (AppUtils.isRepeatedClick()) return;
                // The ready flag lives in QuataroApplication and is flipped on each tap. The button
                // text and background then show the action that the next tap will take.
                if (QuataroApplication.isReady()) {
                    QuataroApplication.setReady(false);
                    btnWork.setText(getResources().getString(R.string.to_work));
                    btnWork.setBackgroundResource(R.drawable.circular_blue_background_100);
                } else {
                    QuataroApplication.setReady(true);
                    btnWork.setText(getResources().getString(R.string.over_work));
                    btnWork.setBackgroundResource(R.drawable.circular_yellow_background_100);
                }
                break;
            // The toolbar's right icon opens the notices route.
            case R.id.fl_toolbar_right:
                if (AppUtils.isRepeatedClick()) return;
                ARouter.getInstance().build("/app/squraborderarouter/notices").navigation();
                break;
        }
    }

    /**
     * 设置刷新监听
     */
    private void setRefreshListener() {
        // 设置刷新监听
        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            // A pull re-fetches the user status. For an approved user this goes through
            // showAuthState, which resets pageNumber to 1 and reloads page 1.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                reloadUserStatus();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more fetches orders only for a fully approved user. Before showUserStatus
                // has set userStatus, it only ends the load.
                if (userStatus != null && userStatus.getAuth() == 1 && userStatus.getTrain() == 1) {
                    loadOrderList();
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * 接收控件状态监听的信息
     */
    @Subscriber(tag = "com.quataro.zhuansongyuan.eventbus_refresh_status")
    private void onRefreshStatus(String message) {
        // The event is ignored without network; reloadUserStatus checks the network again itself.
        if (checkNetworkAvailable()) {
            reloadUserStatus();
        }
    }

    /**
     * A plain RecyclerView adapter for the consignees inside one order card. It keeps the list it
     * is given, and getItemCount calls size() on it, so a null list throws.
     */
    class ConsigneeAdapter extends RecyclerView.Adapter {

        private List<OrderListBean.ConsigneeBean> consignees;

        public ConsigneeAdapter(List<OrderListBean.ConsigneeBean> consignees) {
            this.consignees = consignees;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // There is a single item type, so viewType is not used.
            return createItemViewHolder(parent, viewType);
        }

        /**
         * Inflates one consignee row without attaching it; the RecyclerView adds it itself.
         */
        public ConsigneeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_for_order_list_status_second_2, parent, false);
            return new ConsigneeViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only creates ConsigneeViewHolder.
            bindItem((ConsigneeViewHolder) holder, position);
        }

        public void bindItem(ConsigneeViewHolder viewHolder, int position) {
            // position indexes straight into consignees and stays within getItemCount.
            OrderListBean.ConsigneeBean bean = consignees.get(position);
            viewHolder.tvPerson.setText(bean.getPerson());
            viewHolder.tvAddress.setText(bean.getAddress());
        }

        @Override
        public int getItemCount() {
            return consignees.size();
        }

        /**
         * Looks up the two TextViews once per holder so that binding only sets their text.
         */
        class ConsigneeViewHolder extends RecyclerView.ViewHolder {

            TextView tvPerson;
            TextView tvAddress;

            /**
             * Both ids are looked up in layout_for_order_list_status_second_2, which
             * createItemViewHolder inflates.
             */
            public ConsigneeViewHolder(View itemView) {
                super(itemView);
                tvPerson = itemView.findViewById(R.id.tv_person);
                tvAddress = itemView.findViewById(R.id.tv_address);
            }
        }
    }
}
