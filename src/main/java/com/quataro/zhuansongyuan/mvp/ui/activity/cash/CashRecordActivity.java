/*
 * Lists the user's withdrawal records page by page in a RecyclerView with pull-to-refresh and
 * load-more. pageNumber holds the next page to request: resume and pull-to-refresh reset it to 1,
 * while load-more sends its current value. The presenter answers in showCashRecords with the page
 * it was asked for. That callback fills the records list, advances pageNumber only when the page
 * brought items, and ends both the refresh and load-more animations after a delay. A failed or
 * empty page leaves pageNumber unchanged, so the next load-more asks for the same page again.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.cash;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.di.component.CashRecordComponent;
import com.quataro.zhuansongyuan.di.module.CashRecordModule;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.CashRecordBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.mvp.contract.CashRecordContract;
import com.quataro.zhuansongyuan.mvp.presenter.CashRecordPresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.quataro.zhuansongyuan.mvp.ui.widget.fabview.FloatingActionButton;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Paged withdrawal record list. A response for page 1 replaces the list; any other page appends
 * to it.
 */
public class CashRecordActivity extends BaseSupportActivity<CashRecordPresenter> implements CashRecordContract.View2 {

    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.sq_recyclerview)
    RecyclerView sqRecyclerview;
    @BindView(R.id.mFloatingActionButton)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.smart_refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private BaseQuickAdapter<CashRecordBean, BaseViewHolder> adapter;
    /**
     * Handed to the adapter once in initAdapter. Afterwards showCashRecords changes this list in
     * place and calls notifyDataSetChanged instead of passing new data.
     */
    private List<CashRecordBean> records;
    /**
     * Next page to request. Example: page 1 returns 10 items and pageNumber becomes 2; load-more
     * then asks for page 2. If page 2 has items pageNumber becomes 3, and if it is empty it stays
     * 2.
     */
    private int pageNumber = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CashRecordComponent.builder()
                .initialize(appComponent)
                .cashRecordModule(new CashRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText("提现记录");
        ivToolbarLeft.setImageResource(R.drawable.nav_icon_return_nor);
        initAdapter();
        initRefresh();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<CashRecordBean, BaseViewHolder>(R.layout.item_layout_cash_record) {
            @Override
            protected void convert(BaseViewHolder holder, CashRecordBean item) {
                // The divider is hidden only on the first row, so lines appear between rows but
                // not above the first one.
                holder.setVisible(R.id.view_line, holder.getAdapterPosition()!=0);
                // A null or empty creation time is shown as blank text.
                String withdrawTime = TextUtils.isEmpty(item.getCreated_at()) ? "" : item.getCreated_at();
                holder.setText(R.id.tv_apply_money, item.getMoney());
                holder.setText(R.id.tv_withdraw_time, withdrawTime);
                // Channel codes 1 to 3 map to fixed labels; any other code sets no text on this
                // holder.
                switch (item.getType()) {
                    case 1:
                        holder.setText(R.id.tv_type_text, "支付宝");
                        break;
                    case 2:
                        holder.setText(R.id.tv_type_text, "银行卡");
                        break;
                    case 3:
                        holder.setText(R.id.tv_type_text, "微信");
                        break;
                }
                // Status codes 1 to 3 map to in progress, completed and failed; any other code
                // sets no text.
                switch (item.getStatus()) {
                    case 1:
                        holder.setText(R.id.tv_status_text, "提现中");
                        break;
                    case 2:
                        holder.setText(R.id.tv_status_text, "提现完成");
                        break;
                    case 3:
                        holder.setText(R.id.tv_status_text, "提现失败");
                        break;
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sqRecyclerview.setLayoutManager(layoutManager);
        sqRecyclerview.setAdapter(adapter);
        // The list is created only when absent, so records already loaded survive a repeated
        // initAdapter call.
        if (records == null) records = new ArrayList<>();
        adapter.setNewData(records);
    }

    @Override
    protected void onResume() {
        super.onResume();
        assert mPresenter != null;
        // Each resume starts over from page 1, so returning to the screen replaces the list with
        // fresh data.
        resetAndLoad();
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Offline, load-more sends no request and just ends the footer animation.
                if (checkNetworkConnected()) loadRecords();
                else refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onRefreshAction();
            }
        });

    }

    private void onRefreshAction() {
        if (checkNetworkConnected()) {
            // Scrolls to the top before reloading, because a page-1 response replaces the whole
            // list.
            sqRecyclerview.smoothScrollToPosition(0);
            resetAndLoad();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    private void loadRecords() {
        // Sends whatever pageNumber currently holds; only showCashRecords and resetAndLoad change
        // it.
        mPresenter.loadRecords(pageNumber);
    }

    private void resetAndLoad() {
        pageNumber = 1;
        loadRecords();
    }

    @Override
    public void showLoading() {
        // Loading is shown through the refresh header. hideLoading closes it at once, while
        // showCashRecords closes it after a delay.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void showCashRecords(Response<BaseResponse<List<CashRecordBean>>> response, final int page) {
        if (ResponseHandler.isSuccess(response)) {
            // There are two checks: ResponseHandler.isSuccess on the HTTP response, then the
            // body's own success flag. A false body flag changes nothing and reports no error.
            if (response.body().isSuccess()) {
                if (page == 1) {
                    // The list is cleared before the data is checked, so a null or empty first
                    // page empties the list and leaves pageNumber as it was.
                    records.clear();
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        records.addAll(response.body().getData());
                        // page is 1 here, so pageNumber becomes 2.
                        pageNumber = page + 1;
                    }
                } else {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        records.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                        pageNumber++;
                    }
                }
            }
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
        // Runs on every path, including errors, so the list view always matches records.
        adapter.notifyDataSetChanged();
        if (mRefreshLayout != null) {
            // Both the header and the footer are ended because this one callback answers refresh
            // and load-more alike. The null check covers a response that arrives after the views
            // are unbound.
            mRefreshLayout.finishRefresh(AppConstant.ConfigLimit.TIME_two_second);
            mRefreshLayout.finishLoadMore(AppConstant.ConfigLimit.TIME_two_second);
        }
    }

    @OnClick(R.id.fl_toolbar_left)
    public void onViewClicked() {
        // Rapid repeat taps are ignored so finish runs only once.
        if (AppUtils.isRepeatedClick()) return;
        finish();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_cash_record;
    }
}
