/*
 * Shows one delivery order fetched by the presenter and lets the courier take the next step, which
 * depends on the order's status pair. initData reads the order id from the intent and asks the
 * presenter to load it, and showOrderDetail(response) stores the result and renders it by
 * app_status. For status pair 2/2 the submit button asks for permissions, then gets a one-shot
 * location fix and sends its coordinates through updateOrderStatus; a successful result opens the
 * order-processing screen. The fields orderId, orderDetail and locationClient are shared across
 * these callbacks, and a tagged event-bus message triggers a reload.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.orderdetail.OrderDetail;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils;
import com.quataro.zhuansongyuan.di.component.DaggerOrderDetailComponent;
import com.quataro.zhuansongyuan.di.module.OrderDetailModule;
import com.quataro.zhuansongyuan.mvp.contract.OrderDetailContract;
import com.quataro.zhuansongyuan.mvp.presenter.OrderDetailPresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Response;

/**
 * The presenter behind mPresenter is injected in setupActivityComponent, so nothing may call
 * mPresenter before that injection has run.
 */
public class OrderDetailActivity extends BaseSupportActivity<OrderDetailPresenter> implements OrderDetailContract.View2 {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.smartRefreshLayout)
    RefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_small_url)
    ImageView ivSmallUrl;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_created_at)
    TextView tvCreatedAt;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_goods_type)
    TextView tvGoodsType;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    /**
     * Stays null until the first successful response reaches showOrderDetail(response);
     * onViewClicked and the rendering code read it without checking.
     */
    private OrderDetail orderDetail;
    /**
     * Read once from the intent extras; the presenter calls and the order-processing route both
     * reuse it.
     */
    private int orderId;

    /**
     * The last fix, turned into strings by concatenation before upload, e.g. 31.2 + "" gives
     * "31.2".
     */
    double latitude;
    double longitude;
    /**
     * Null when no location attempt is running; startLocation sets it, and a fix or a successful
     * status update releases it and sets it back to null.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationClientOption = null;
    /**
     * Called by the location client on the main flow of a location attempt; only a fix with error
     * code 0 leads to a status upload.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        //声明定位回调监听器

        @Override
        public void onLocationChanged(AMapLocation location) {
            // With GPS off the fix is ignored and only a toast is shown, and the client is left
            // alive.
            if (!AppUtils.isGpsEnabled(QuataroApplication.getAppContext())) {
                com.jess.arms.utils.ArmsUtils.makeText(hostActivity, getResources().getString(R.string.permissionstr_4));
            } else {
                if (null != location) {
                    if (location.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();

                        // The upload is skipped when offline, but the client is still released
                        // below, so the courier must press the button again.
                        if (checkNetworkConnected()) {
                            // Longitude is passed before latitude, matching the presenter's
                            // parameter order.
                            mPresenter.updateOrderStatus(orderId, longitude + "", latitude + "");
                        }

                        // Releasing here ends the attempt after one delivered fix, so a later fix
                        // cannot trigger a second upload.
                        if (null != locationClient) {
                            locationClient.onDestroy();
                            locationClient = null;
                        }
                    } else {
                        //定位失败
                        timber.log.Timber.d(tag, "location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                        // On a failed fix the client is kept, and the SDK's error text is shown as
                        // it comes.
                        com.jess.arms.utils.ArmsUtils.makeText(hostActivity, location.getErrorInfo());
                    }
                }
            }
        }
    };

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base class inflates this layout id and binds the views before initData runs.
        return R.layout.activity_order_detail;
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // The module wraps this activity as the contract view, so the presenter's results come
        // back through showOrderDetail and onOrderActionResult.
        DaggerOrderDetailComponent
                .builder()
                .appComponent(appComponent)
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    /**
     * The string payload is ignored: any post on this tag reloads the current order. The
     * isFinishing check stops a reload while the screen is closing, since this activity posts the
     * same tag from onBackPressedSupport and onDestroy.
     */
    @Subscriber(tag = "com.quataro.zhuansongyuan.eventbus_refresh_status")
    private void onRefreshStatus(String status) {
        if (checkNetworkConnected() && !isFinishing()) {
            mPresenter.loadOrderDetail(orderId);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getString(R.string.order_text_15));
        ivToolbarLeft.setImageResource(R.drawable.nav_icon_return_nor);

        // getInt returns 0 when the key is absent, so 0 stands for a missing id and the screen
        // closes with a network-error toast.
        orderId = getIntent().getExtras().getInt("Key_Order_ID");
        if (0 == orderId) {
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "网络错误，请稍后再试");
            finish();
            return;
        }

        // When offline nothing is requested, and the views keep their layout defaults.
        if (checkNetworkConnected()) {
            mPresenter.loadOrderDetail(orderId);
        }
    }

    @Override
    public void hideLoading() {
        // Ends the pull-to-refresh animation once the presenter has finished a load.
        smartRefreshLayout.finishRefresh();
    }

    public void initListeners() {

    }

    /**
     * The id goes under the same key that initData reads, so the processing screen receives it the
     * same way.
     */
    private void startOrderProcessing() {
        Bundle data = new Bundle();
        data.putInt("Key_Order_ID", orderId);
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/app/squraborderarouter/orderprocessing")
                .with(data)
                .navigation();
    }

    @OnClick({R.id.btnSubmit, R.id.fl_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Drops a second tap in quick succession, so one press cannot start two location
                // attempts.
                if (AppUtils.isRepeatedClick()) {
                    return;
                }

                // Example pairs: 2/2 starts permissions, then location, then updateOrderStatus;
                // 3/3 and 3/5 open processing directly; any other pair, such as 8/8, does nothing.
                int orderStatus = orderDetail.getOrder_status();
                int appStatus = orderDetail.getApp_status();
                if (orderStatus == 2 && appStatus == 2) {
                    if (checkNetworkConnected()) {
                        mPresenter.requestLocationPermissions();
                    }
                }
                else if (orderStatus == 3 && appStatus == 3) {
                    startOrderProcessing();
                }
                else if (orderStatus == 3 && appStatus == 5) {
                    startOrderProcessing();
                }
                break;
            case R.id.fl_toolbar_left:
                if (AppUtils.isRepeatedClick()) {
                    return;
                }

                finish();
                break;
        }
    }

    @Override
    public void showOrderDetail(Response<BaseResponse<OrderDetail>> response) {
        // Both a failed request and a null body close the screen after the error is handled, and
        // this includes reloads triggered by the event bus.
        if (HttpResponseUtils.ResponseHandler.isSuccess(response) && null != response.body()) {
            orderDetail = response.body().getData();
            showOrderDetail();
        } else {
            HttpResponseUtils.ResponseHandler.handleErrorResponse(hostActivity, response);
            finish();
        }
    }

    /**
     * Asks for location, phone, storage and network permissions together. requestEachCombined
     * emits a single combined Permission for the whole set, and handlePermissionResult decides
     * whether a location attempt starts.
     */
    @SuppressLint("CheckResult")
    @Override
    public void requestLocationPermissions() {
        new RxPermissions(hostActivity)
                .requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.CHANGE_WIFI_STATE)
                .subscribe(permission -> {
                    handlePermissionResult(permission);
                });
    }

    /**
     * Three outcomes: granted, denied but askable again, or denied permanently. Each non-empty
     * message offers a jump to app settings. An empty message goes straight to a location attempt.
     * The combined name lists every permission asked, so the first one with a message, location,
     * is explained.
     */
    private void handlePermissionResult(Permission permission) throws Exception {
        // Location starts before the log line, and only when the device is online.
        if (permission.granted) {
            // `permission.name` is granted !
            locateIfOnline();
            timber.log.Timber.d("%s is granted.", permission.name);
        } else if (permission.shouldShowRequestPermissionRationale) {
            // Denied permission without ask never again
            String permissionStr = "";
            // The checks run in order and the first match wins, so a combined name holding every
            // permission always gets the GPS message.
            if (permission.name.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionStr = "使用该功能需要授权GPS的权限，不开启将无法正常工作！";
            } else if (permission.name.contains(Manifest.permission.ACCESS_COARSE_LOCATION) || permission.name.contains(Manifest.permission.CHANGE_WIFI_STATE) || permission.name.contains(Manifest.permission.ACCESS_WIFI_STATE)) {
                permissionStr = "使用该功能需要授权WiFi热点的权限，不开启将无法正常工作！";
            } else if (permission.name.contains(Manifest.permission.READ_PHONE_STATE)) {
                permissionStr = "使用该功能需要授权读取手机信息的权限，不开启将无法正常工作！";
            } else if (permission.name.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionStr = "使用该功能需要授权访问sdcard的权限，不开启将无法正常工作！";
            }
            if (!"".equals(permissionStr)) {
                new AlertDialog.Builder(hostActivity)
                        .setMessage(permissionStr)
                        .setPositiveButton(getResources().getString(R.string.permissionstr_3), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openAppSettings();
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {

                            }
                        })
                        .show();
            } else {
                // Reached only when the name matches none of the checks above; location is then
                // tried even though permissions were denied.
                locateIfOnline();
            }
            timber.log.Timber.w("%s is denied. More info should be provided.", permission.name);
        } else {
            // Denied permission with ask never again
            // Need to go to the settings
            String permissionStr = "";
            // Same as the rationale branch but without the coarse-location and WiFi check; a name
            // holding only those falls through to a direct location attempt.
            if (permission.name.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionStr = "使用该功能需要授权GPS的权限，不开启将无法正常工作！";
            } else if (permission.name.contains(Manifest.permission.READ_PHONE_STATE)) {
                permissionStr = "使用该功能需要授权读取手机信息的权限，不开启将无法正常工作！";
            } else if (permission.name.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionStr = "使用该功能需要授权访问sdcard的权限，不开启将无法正常工作！";
            }
            if (!"".equals(permissionStr)) {
                new AlertDialog.Builder(hostActivity)
                        .setMessage(permissionStr)
                        .setPositiveButton(getResources().getString(R.string.permissionstr_3), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                openAppSettings();
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {

                            }
                        })
                        .show();
            } else {
                locateIfOnline();
            }
            timber.log.Timber.d("%s is denied.", permission.name);
        }
    }

    @Override
    public void onOrderActionResult(Response<BaseResponse> response) {
        // Success needs both a successful HTTP response and a body whose own flag is true; any
        // other outcome only shows the error and keeps the screen open.
        if (HttpResponseUtils.ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            // The client is released before leaving so that no later fix can re-send the status.
            if (null != locationClient) {
                locationClient.onDestroy();
                locationClient = null;
            }
            startOrderProcessing();
        } else {
            HttpResponseUtils.ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    private void showOrderDetail() {
        // Statuses 2, 3 and 5 show the button with a status-specific label; 8 hides the button and
        // shows the order number. Any other value toasts and calls finish(), but that does not
        // leave this method, so the fields below are still filled.
        int appStatus = orderDetail.getApp_status();
        switch (appStatus) {
            case 2:
                showDefaultStatusViews();

                toolbarTitle.setText(getResources().getString(R.string.order_status_2_title));

                btnSubmit.setText(getResources().getString(R.string.order_status_2_btn));
                break;
            case 3:
                showDefaultStatusViews();

                toolbarTitle.setText(getResources().getString(R.string.order_status_3_title));
                btnSubmit.setText(getResources().getString(R.string.order_status_3_btn));
                break;
            case 5:
                showDefaultStatusViews();

                toolbarTitle.setText(getResources().getString(R.string.order_status_5_title));
                btnSubmit.setText(getResources().getString(R.string.order_status_5_btn));
                break;
            case 8:
                toolbarTitle.setText(getResources().getString(R.string.order_status_8_title));

                btnSubmit.setText(getResources().getString(R.string.order_status_8_btn));

                String orderSnStr = "订单编号：";
                // An order number of 0 is treated as absent, which leaves the label alone; e.g.
                // 1024 gives the label followed by "1024".
                if (0 != orderDetail.getOrder_sn()) {
                    orderSnStr += orderDetail.getOrder_sn() + "";
                }
                tvOrderSn.setText(orderSnStr);
                tvOrderSn.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.GONE);
                break;
            default:
                com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "网络错误，请稍后再试");
                finish();
                break;
        }

        tvNickname.setText(orderDetail.getNickname());

        // Long.parseLong throws on a non-numeric string; a value of 0 or less leaves the date
        // blank instead of formatting it.
        long createdAt = Long.parseLong(orderDetail.getCreated_at());
        String createdDate = "";
        if (createdAt > 0) {
            createdDate = AppUtils.formatDate(createdAt, "MM-dd HH:mm");
        }
        tvCreatedAt.setText(createdDate);
        tvGoodsType.setText(orderDetail.getGoods_type());

        // Weights of 5 and above are shown with a unit, e.g. 5 gives "5kg", while anything lower,
        // such as 3, shows "<5kg".
        if (orderDetail.getWeight() >= 5) {
            tvWeight.setText(orderDetail.getWeight() + "kg");
        } else {
            tvWeight.setText("<5kg");
        }
        tvTotalMoney.setText(orderDetail.getTotal_money());

        // The remark row is always shown; a null or empty remark gets the "none" text.
        tvRemark.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(orderDetail.getRemark())) {
            tvRemark.setText("备注：" + orderDetail.getRemark());
        } else {
            tvRemark.setText("备注：无");
        }

        tvPerson.setText(orderDetail.getShipper().getPerson());
        tvAddress.setText(orderDetail.getShipper().getAddress());

        // A new layout manager and adapter are set on every render, so a reload replaces the
        // consignee list rather than adding to it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ConsigneeAdapter(orderDetail.getConsignee()));
    }

    /**
     * Undoes what status 8 changes, so a reload that moves an order back to 2, 3 or 5 shows the
     * button again and hides the number.
     */
    private void showDefaultStatusViews() {
        tvOrderSn.setVisibility(View.GONE);
        btnSubmit.setVisibility(View.VISIBLE);
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // A client from an earlier attempt is released before it is replaced.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
        //初始化client
        locationClient = new AMapLocationClient(QuataroApplication.getAppContext());
        // 设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //初始化定位参数
        locationClientOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        locationClientOption.setOnceLocation(true);
        locationClient.setLocationOption(locationClientOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * Each path that starts a location attempt goes through here, so no attempt starts offline.
     */
    private void locateIfOnline() {
        if (checkNetworkConnected()) {
            startLocation();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Tells subscribers of the refresh tag to reload before this screen closes; a back press
        // later posts the tag again from onDestroy.
        EventBus.getDefault().post("freshUserInfo", "com.quataro.zhuansongyuan.eventbus_refresh_status");
        super.onBackPressedSupport();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().post("freshUserInfo", "com.quataro.zhuansongyuan.eventbus_refresh_status");
        super.onDestroy();
        // Released after super.onDestroy, with the field left as is because the activity is
        // ending.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onStart() {
        // Adds nothing beyond the superclass behaviour.
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops rather than destroys, so a running attempt is cut off when the screen is paused,
        // but the client object survives.
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * Lists the order's consignees one row each, holding the given list by reference with no copy
     * or null check.
     */
    class ConsigneeAdapter extends RecyclerView.Adapter<ConsigneeAdapter.ConsigneeViewHolder> {

        private List<OrderDetail.ConsigneeBean> consignees;

        public ConsigneeAdapter(List<OrderDetail.ConsigneeBean> consignees) {
            this.consignees = consignees;
        }

        @Override
        public ConsigneeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemView(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ConsigneeViewHolder holder, int i) {
            bindItemView(holder, i);
        }

        @Override
        public int getItemCount() {
            // The row count follows the list size, so an empty list renders no rows.
            return consignees.size();
        }

        public ConsigneeViewHolder createItemView(ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because RecyclerView attaches the row itself.
            View itemView = layoutInflater.inflate(R.layout.layout_for_order_list_status_second_2, parent, false);
            return new ConsigneeViewHolder(itemView);
        }

        public void bindItemView(ConsigneeViewHolder holder, int pos) {
            // Fills each row with that consignee's person and address.
            OrderDetail.ConsigneeBean consigneeBean = consignees.get(pos);
            holder.personView.setText(consigneeBean.getPerson());
            holder.addressView.setText(consigneeBean.getAddress());
        }

        /**
         * Looks up the two text views once per row so that binding does no further lookups.
         */
        class ConsigneeViewHolder extends RecyclerView.ViewHolder {

            TextView personView;
            TextView addressView;

            public ConsigneeViewHolder(View itemView) {
                super(itemView);
                personView = itemView.findViewById(R.id.tv_person);
                addressView = itemView.findViewById(R.id.tv_address);
            }
        }

    }
}
