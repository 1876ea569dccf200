/*
 * Shows a pull-to-refresh, paged list of nearby orders that can still be grabbed, each with a
 * 30-minute countdown, and lets the user grab one. Data moves in this order: a refresh asks the
 * presenter for location permissions, a granted result starts the location client, and the first
 * successful fix calls requestOrders. The presenter then returns a page through showNearbyOrders,
 * which fills the shared orders list. A background RefreshTimerThread posts to a Handler once a
 * second, and the Handler rebinds every row so each countdown is recomputed. The thread stops when
 * the list is empty or the fragment is destroyed, and page 1 of a later load starts it again.
 */
package com.quataro.zhuansongyuan.mvp.ui.fragment.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportFragment;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.UserStatusBean;
import com.quataro.zhuansongyuan.app.data.entity.orderscantake.OrderJiedanBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.MathUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.di.component.MainJiedanComponent;
import com.quataro.zhuansongyuan.di.module.MainJiedanModule;
import com.quataro.zhuansongyuan.mvp.contract.OrderGrabContract;
import com.quataro.zhuansongyuan.mvp.presenter.MainJiedanPresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.fabview.FloatingActionButton;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements OrderGrabContract.View2, so the presenter calls back into showNearbyOrders,
 * onGrabResult and requestLocationPermissions.
 */
public class MainJiedanFragment  extends BaseSupportFragment<MainJiedanPresenter>
        implements OrderGrabContract.View2 {

    @BindView(R.id.sq_recyclerview)
    RecyclerView sqRecyclerview;

    @BindView(R.id.mFloatingActionButton)
    FloatingActionButton mFloatingActionButton;

    @BindView(R.id.smart_refresh_layout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Backing list shared by the adapter, the Handler and showNearbyOrders; it is cleared only
     * when page 1 arrives.
     */
    private List<OrderJiedanBean> orders;
    private BaseQuickAdapter<OrderJiedanBean, BaseViewHolder> orderAdapter;

    /**
     * Next page to request: refreshData resets it to 1, and each non-empty page adds 1, so a
     * load-more after pages 1 and 2 asks for page 3.
     */
    private int pageIndex = 1;

    /**
     * Volatile because the timer thread reads it after each sleep to learn whether a newer thread
     * has replaced it.
     */
    private volatile RefreshTimerThread refreshThread;
    private Handler handler;
    /**
     * Written on the main thread and read by the timer thread, so it is volatile; setting it ends
     * the thread's loop after its current sleep.
     */
    private volatile boolean timerStopped = false;

    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Stays null until the first successful fix, and requestOrders sends no list request while it
     * is null.
     */
    private LatLng location; //定位到的当前位置

    /**
     * Sets an empty arguments Bundle; nothing is read from it here.
     */
    public static MainJiedanFragment newInstance() {
        MainJiedanFragment fragment = new MainJiedanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module receives this fragment as the view, and inject fills mPresenter.
        MainJiedanComponent.builder()
                .initialize(appComponent)
                .module(new MainJiedanModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_jiedan, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        toolbarTitle.setText("定位中");  // 第一次进入初始化title

        // The adapter has to exist before initTimer, because the Handler built there calls
        // orderAdapter on each tick.
        initAdapter();

        initRefreshListener();

        initTimer();
    }

    private void initAdapter() {
        // Rows are rebound once a second by the timer Handler, so convert also serves as the
        // countdown update and recomputes the remaining time from the clock each time.
        orderAdapter = new BaseQuickAdapter<OrderJiedanBean, BaseViewHolder>(
                R.layout.layout_for_order_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, final OrderJiedanBean item) {
                // 计算剩余时间
                long createdTime = Long.parseLong(item.getCreated_at());
                // created_at is read as epoch milliseconds plus a 30-minute window of 1,800,000
                // ms. For example, an order created 12 min 30 s ago has 1,050,000 ms left, which
                // shows as 17:30.
                long deadline = createdTime + 30 * 60 * 1000;
                long currTimestamp = System.currentTimeMillis();
                long remainTimestamp = deadline - currTimestamp;
                String remainTime = AppUtils.formatDate(remainTimestamp, "mm:ss");
                // Converts the remaining milliseconds to whole seconds for the one-shot timer, so
                // 1,050,000 ms becomes about 1050.
                long time = (long) MathUtils.divide(remainTimestamp, 1000, 0);
                helper.setText(R.id.tv_text_1, remainTime);
                // Observable.timer emits the single value 0 after the delay. Binding it to the
                // host's lifecycle ends the subscription when that lifecycle ends, and a new one
                // is made on every rebind.
                Observable.timer(time, TimeUnit.SECONDS)
                        .compose(RxLifecycleUtils.bindToLifecycle((IView) mContext))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong->{
                            updateCountdown(helper, aLong);
                        });

                helper.setText(R.id.tv_address, item.getShipper().getAddress());
                helper.setText(R.id.tv_total_money, item.getTotal_money() + "元");
                helper.setText(R.id.tv_goods_type, item.getGoods_type());
                helper.setVisible(R.id.btn_jiedan, true);

                // Weights of 5 or more are shown as the value, so 7 gives "7kg"; anything lower
                // shows the fixed text "<5kg".
                if (item.getWeight() >= 5) {
                    helper.setText(R.id.tv_weight, item.getWeight() + "kg");
                } else {
                    helper.setText(R.id.tv_weight, "<5kg");
                }

                // Each order card holds a nested list of consignee addresses, and a fresh
                // ConsigneeAdapter is set on every bind.
                RecyclerView subRecyclerView = helper.getView(R.id.recyclerView);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                subRecyclerView.setLayoutManager(linearLayoutManager);
                subRecyclerView.setAdapter(new ConsigneeAdapter(item.getConsignee()));

                // The deadline captured at bind time is checked again when the button is clicked.
                helper.getView(R.id.btn_jiedan).setOnClickListener(v -> onGrabClick(deadline,item,v));
            }
            // Overwrites the row's countdown text with the given value formatted as mm:ss, with a
            // label in front.
            private void updateCountdown(BaseViewHolder holder,Long i) throws Exception {
                holder.setText(R.id.tv_text_1, "剩余时间："+ AppUtils.formatDate(i,"mm:ss"));
            }
            // Returns early on a repeated click, checks the deadline against the clock at click
            // time, then checks the network, and only then asks the presenter to grab the order at
            // the current location. The result arrives in onGrabResult.
            private void onGrabClick(long deadline, OrderJiedanBean order, View view) {
                if (AppUtils.isRepeatedClick())
                    return;
                long currTimestamp = System.currentTimeMillis();
                long remainTimestamp = deadline - currTimestamp;
                if (remainTimestamp > 0) {
                    if (!checkNetworkAvailable()) {
                        return;
                    }
                    /**
                     * grab jiedan order request
                     */
                    mPresenter.grabOrder(location.latitude, location.longitude,order.getOrder_id());
                } else {
                    // An expired order sends no request; the user is told to refresh.
                    ArmsUtils.makeText(mContext,"订单已失效，请刷新后再试");
                }
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sqRecyclerview.setLayoutManager(linearLayoutManager);
        sqRecyclerview.setAdapter(orderAdapter);

        // Keeps any list already built, so the adapter is always handed a non-null list.
        if (orders == null)
            orders = new ArrayList<>();
        orderAdapter.setNewData(orders);
    }

    private void initTimer() {
        // Cleared before the new thread starts, so a thread that stopped itself on an empty list
        // can be restarted.
        timerStopped = false;
        // A new thread is created on each call. The old one exits after its current sleep, as it
        // is no longer refreshThread.
        refreshThread = new RefreshTimerThread();  //初始化的倒计时的线程 sleep 1000毫秒
        if (!refreshThread.isAlive()) {
            refreshThread.start();
        }
        // Handles message what=1 from the timer thread on the main thread. A non-empty list is
        // rebound, which advances every countdown; an empty list stops the timer.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    if (orders.size() > 0) {
                        orderAdapter.notifyDataSetChanged();
                    } else {
                        // Stopping on an empty list keeps the thread from ticking when there is
                        // nothing to count down; showNearbyOrders restarts it when page 1 arrives.
                        timerStopped = true;
                    }
                }
            }
        };
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        assert mPresenter != null;

        // The first data load happens when the fragment first becomes visible, not in initData.
        refreshData();
    }

    private void initRefreshListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 是否有网络连接
                if (checkNetworkAvailable()) {
                    // 请求网络
                    requestOrders();
                } else { // 没有网络
                    // With no network, the load-more spinner is ended at once instead of waiting
                    // for a response.
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新数据数据
                refreshData();
            }
        });
    }

    /**
     * Any EventBus post with this tag reloads the list, but only while online.
     */
    @Subscriber(tag = "com.quataro.zhuansongyuan.eventbus_refresh_status")
    private void onRefreshStatus(String message) {
        if (checkNetworkAvailable()){
            refreshData();
        }
    }

    /**
     * pull down refresh data
     */
    private void refreshData() {
        // Skips the work when the fragment is not attached, since the steps below touch views and
        // the presenter.
        if (!isAdded()) {
            return; // fragment没有添加，直接返回
        }
        if (checkNetworkAvailable()) {
            sqRecyclerview.smoothScrollToPosition(0);
            // Permission handling leads to starting location. On the first run, requestOrders
            // below still lacks a location, so the list arrives only after the first fix calls
            // requestOrders.
            mPresenter.requestLocationPermissions();
            // Resets paging so the response is treated as page 1, which clears the list.
            pageIndex = 1;
            requestOrders();
        } else {
            if (mRefreshLayout != null) {
                // finishRefresh(false) ends the pull-down spinner and marks the refresh as failed.
                mRefreshLayout.finishRefresh(false);
            }
        }
    }

    /**
     * grab order list request
     */
    private void requestOrders() {
        UserStatusBean userStatus = QuataroApplication.getUserStatus();
        // A list request needs a known location and a user status whose auth and train values are
        // both 1. Otherwise both loading indicators are dismissed so the spinner does not hang.
        if (location != null && userStatus != null
                && userStatus.getAuth() == 1
                && userStatus.getTrain() == 1) {
            mPresenter.loadJiedanOrders(location.latitude, location.longitude, pageIndex);
        } else {
            LoadingUtils.dismissLoading();
            hideLoading();
        }
    }


    /**
     * Any message delivered through setData triggers a full reload; its content is ignored.
     */
    @Override
    public void setData(@Nullable Object message) {
        refreshData();
    }

    @Override
    public void hideLoading() {
        // Null check because the view binding clears this field on unbind.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @OnClick(R.id.mFloatingActionButton)
    public void onViewClicked() {
    }


    /**
     * requestEachCombined emits a single combined Permission for the whole array, so
     * handlePermission runs once per request. Its name lists the whole array, location first.
     */
    @Override
    @SuppressLint("CheckResult")
    public void requestLocationPermissions() {

        // 请求定位相关权限
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.CHANGE_WIFI_STATE,
        };

        // With RxPermissions, granted is true only when every permission in the array is granted.
        new RxPermissions(this)
                .requestEachCombined(permissions)
                .subscribe(permission ->{
                    handlePermission(permission);

                });
    }

    /**
     * Three cases: all granted starts location; some denied but still askable; or some denied with
     * "never ask again". In the two denied cases, a matching message opens a dialog whose positive
     * button goes to the app settings, and an empty message starts location anyway.
     */
    private void handlePermission(Permission permission)throws Exception {
        if (permission.granted) {
            startLocationIfOnline();
            Timber.d("%s is granted.",permission.name);
        } else if (permission.shouldShowRequestPermissionRationale) {
            // Denied permission without ask never again
            String message="";
            // The checks run in this order, and the first permission name that matches picks the
            // message.
            if(permission.name.contains(Manifest.permission.ACCESS_FINE_LOCATION)){
                message = "使用该功能需要授权GPS的权限，不开启将无法正常工作！";
            }
            else if(permission.name.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
            ||  permission.name.contains(Manifest.permission.CHANGE_WIFI_STATE)
            ||  permission.name.contains(Manifest.permission.ACCESS_WIFI_STATE)){
                message="使用该功能需要授权WiFi热点的权限，不开启将无法正常工作！";
            }
            else if(permission.name.contains(Manifest.permission.READ_PHONE_STATE)){
                message="使用该功能需要授权读取手机信息的权限，不开启将无法正常工作！";
            }
            else if(permission.name.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                message="使用该功能需要授权访问sdcard的权限，不开启将无法正常工作！";
            }
            // Only a non-empty message shows the dialog. Otherwise location is still started,
            // since the denial may be of a permission that location does not need.
            if(!"".equals(message)) {
                new AlertDialog.Builder(hostActivity)
                        .setMessage(message)
                        .setPositiveButton(getResources().getString(R.string.permissionstr_3), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                openAppSettings();
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                            }
                        })
                        .show();
            }else{
                startLocationIfOnline();
            }

            Timber.w("%s is denied. More info should be provided.",permission.name);
        } else {
            // Same handling as the branch above for permissions denied with "never ask again",
            // except that the coarse-location and WiFi checks are not made here.
            String message="";
            if(permission.name.contains(Manifest.permission.ACCESS_FINE_LOCATION)){
                message = "使用该功能需要授权GPS的权限，不开启将无法正常工作！";
            }
            else if(permission.name.contains(Manifest.permission.READ_PHONE_STATE)){
                message="使用该功能需要授权读取手机信息的权限，不开启将无法正常工作！";
            }
            else if(permission.name.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                message="使用该功能需要授权访问sdcard的权限，不开启将无法正常工作！";
            }
            if(!"".equals(message)){
                new AlertDialog.Builder(hostActivity)
                        .setMessage(message)
                        .setPositiveButton(getResources().getString(R.string.permissionstr_3), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                openAppSettings();
                            }
                        })
                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                            }
                        })
                        .show();
            }else{
                startLocationIfOnline();
            }
            Timber.d("%s is denied.",permission.name);
        }
    }

    @Override
    public void showNearbyOrders(Response<BaseResponse<List<OrderJiedanBean>>> response, int page) {
        // The response is first checked at the HTTP level and then for the body's own success
        // flag. A failed body flag shows no error and only ends the spinners below.
        if (ResponseHandler.isSuccess(response)) {
            if (response.body().isSuccess()) {
                if (page == 1) {
                    // 数据清空后，再次重新计时
                    if (timerStopped) {
                        // The timer may have stopped itself on an earlier empty list, so it is
                        // restarted before new rows arrive.
                        initTimer();
                    }
                    // Page 1 clears the list even when the response has no data, so an empty
                    // result empties the screen.
                    orders.clear();
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        orders.addAll(response.body().getData());
                        // pageIndex moves forward only for a non-empty page, so a later load-more
                        // retries the same page.
                        pageIndex++;
                    }
                } else {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        orders.addAll(response.body().getData());
                        orderAdapter.notifyDataSetChanged();
                        pageIndex++;
                    }
                }
            }
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }

        // Runs on every path, including errors, so the list always matches orders after a
        // response.
        orderAdapter.notifyDataSetChanged();
        if (mRefreshLayout != null) {
            // Both spinners are ended after a delay of TIME_two_second, whichever kind of load was
            // in progress.
            mRefreshLayout.finishRefresh(AppConstant.ConfigLimit.TIME_two_second);
            mRefreshLayout.finishLoadMore(AppConstant.ConfigLimit.TIME_two_second);
        }
    }


    @Override
    public void onGrabResult(Response<BaseResponse> response, int orderId) {
        // On success the app opens the order detail screen, passing the grabbed id under
        // Key_Order_ID. On failure the list is reloaded so that orders already taken disappear,
        // and the error is shown.
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {

            ArmsUtils.makeText(hostActivity, "抢单成功");

            Bundle arguments=new Bundle();
            arguments.putInt("Key_Order_ID",orderId);
            ARouter.getInstance().build("/app/squraborderarouter/orderdetail")
                    .with(arguments)
                    .navigation();

        }else{
            refreshData();
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public void showLoading() {
    }


    /**
     * Sends message what=1 once per second until timerStopped is set or a newer thread replaces
     * it. Both are read only after each sleep, so stopping can take up to one second.
     */
    class RefreshTimerThread extends Thread {

        @Override
        public void run() {
            // Sleeps before the first send, so the first tick comes one second after start.
            do {
                try {
                    Thread.sleep(AppConstant.ConfigLimit.TIME_one_second);

                    Message message = new Message();
                    message.what = 1;

                    // The handler field is read on each tick. initTimer assigns it after start(),
                    // and the one-second sleep comes before the first read.
                    handler.sendMessage(message);

                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            } while (!timerStopped && refreshThread == this);
        }

    }

    /**
     * Inner list adapter that shows one row per consignee address of a single order.
     */
    class ConsigneeAdapter extends RecyclerView.Adapter<ConsigneeAdapter.ConsigneeViewHolder> {

        private List<OrderJiedanBean.ConsigneeBean> consignees;

        public ConsigneeAdapter(List<OrderJiedanBean.ConsigneeBean> consignees) {
            this.consignees = consignees;
        }

        @Override
        public ConsigneeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_for_order_list_status_second, parent, false);
            return new ConsigneeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ConsigneeViewHolder holder, int position) {
            OrderJiedanBean.ConsigneeBean item = consignees.get(position);
            holder.addressView.setText(item.getAddress());
        }

        @Override
        public int getItemCount() {
            // The list returned by the order's getConsignee is used as is.
            return consignees.size();
        }

        class ConsigneeViewHolder extends RecyclerView.ViewHolder {
            TextView addressView;

            public ConsigneeViewHolder(View itemView) {
                super(itemView);
                // The id is looked up inside the consignee row layout, not the order card.
                addressView = itemView.findViewById(R.id.tv_address);
            }
        }
    }


    /**
     * 开始定位
     */
    private void startLocation() {

        // Each call creates a new client and replaces the field; the one it replaces is released
        // first, so only one client reports.
        if (null != locationClient) {
            locationClient.onDestroy();
        }
        // The client is built on the application context, not the fragment's. High-accuracy,
        // continuous mode reports a fix every 10 seconds until stopped.
        locationClient = new AMapLocationClient(QuataroApplication.getAppContext());
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次
        locationOption.setOnceLocation(false);
        //设置定位间隔,单位毫秒
        locationOption.setInterval(10 * 1000);
        //设置定位参数
        locationClient.setLocationOption(locationOption);

        //启动定位
        locationClient.startLocation();
    }

    /**
     * Fixes are used only when GPS is enabled and the fragment is added and visible to the user.
     * With GPS off, each callback shows a toast and the fix is ignored.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (!AppUtils.isGpsEnabled(QuataroApplication.getAppContext())){
                ArmsUtils.makeText(hostActivity,getResources().getString(R.string.permissionstr_4));
            }else {
                if (amapLocation != null && isAdded()&&isSupportVisible()) {
                    // An error code of 0 is treated as success; any other code shows "定位失败" in the
                    // title and the error text in a toast.
                    if (amapLocation.getErrorCode() == 0) {

                        // The title shows the street name followed by the street number.
                        String address=amapLocation.getStreet()+amapLocation.getStreetNum();
                        double latitude= amapLocation.getLatitude();
                        double longitude= amapLocation.getLongitude();

                        // Only the first successful fix loads the list. Later fixes just move
                        // location, which the next refresh, load-more or grab then uses.
                        if (location == null) {
                            location = new LatLng(latitude, longitude);
                            // 首次调用 更新定位成功 请求请刷新订单请求
                           requestOrders();
                        } else {
                            location = new LatLng(latitude, longitude);
                        }
                        showTitle(address, R.drawable.nav_icon_weizhi_nor);
                    } else {
                        //定位失败
                        showTitle("定位失败", R.drawable.nav_icon_weizhi_nor);
                        Timber.d(tag, "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                        ArmsUtils.makeText(hostActivity,amapLocation.getErrorInfo());
                    }
                }
            }
        }
    };

    /**
     * Location starts only when the network is available; offline, the title keeps its current
     * text.
     */
    private void startLocationIfOnline() {
        if (checkNetworkAvailable()) {
            startLocation();
        }
    }

    public void showTitle(String title, int drawableResId) {
        // Null check because the binding clears the view on unbind, and this can be reached from a
        // location callback.
        if (toolbarTitle == null) {
            return;
        }
        toolbarTitle.setVisibility(View.VISIBLE);
        // The icon goes to the left of the title with 2 px of padding.
        Drawable drawable = ContextCompat.getDrawable(getContext(), drawableResId);
        toolbarTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        toolbarTitle.setCompoundDrawablePadding(2);
        toolbarTitle.setText(title);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Makes the timer thread leave its loop after its current sleep.
        timerStopped = true;
        if (null != locationClient){
            //销毁定位客户端
            locationClient.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != locationClient){
            // Restarts updates on a client that onPause stopped. Before the first startLocation
            // the field is null, so nothing happens.
            locationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates stop here and resume in onResume.
        if (null != locationClient){
            //停止定位
            locationClient.stopLocation();
        }
    }
}
