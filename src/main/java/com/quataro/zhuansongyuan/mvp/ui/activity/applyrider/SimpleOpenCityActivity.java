/*
 * Lists open cities page by page and returns the tapped city to the screen that started this one.
 * Each resume and each connected pull-to-refresh resets the page to 1 and asks the presenter for
 * it, while load-more asks for the current page. The presenter answers through onOpenCities with
 * the page it requested: page 1 replaces the list, later pages append, and pageNum advances only
 * when a page brings items. Tapping an item puts its value and label into a result intent and
 * finishes with RESULT_OK.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.applyrider;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.SimpleOpenCityBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.di.component.SimpleOpenCityComponentImpl;
import com.quataro.zhuansongyuan.di.module.SimpleOpenCityModule;
import com.quataro.zhuansongyuan.mvp.contract.OpenCityContract;
import com.quataro.zhuansongyuan.mvp.presenter.SimpleOpenCityPresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.quataro.zhuansongyuan.mvp.ui.widget.fabview.FloatingActionButton;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 默认开通城市
 */

public class SimpleOpenCityActivity extends BaseSupportActivity<SimpleOpenCityPresenter> implements OpenCityContract.OpenCityView {

    @BindView(R.id.sq_recyclerview)
    RecyclerView sqRecyclerview;
    @BindView(R.id.mFloatingActionButton)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.smart_refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    /**
     * cityList is handed to this adapter once. Later updates change cityList and then call
     * notifyDataSetChanged.
     */
    private BaseQuickAdapter<SimpleOpenCityBean, BaseViewHolder> adapter;
    private List<SimpleOpenCityBean> cityList;
    /**
     * Next page to request, starting at 1. It advances only when a response brings items.
     */
    private int pageNum = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SimpleOpenCityComponentImpl.builder()
                .initialize(appComponent)
                .simpleOpenCityModule(new SimpleOpenCityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_simple_open_city;
    }

    /**
     * No request is made here, and loading starts in onResume.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getString(R.string.open_city_title));
        ivToolbarLeft.setImageResource(R.drawable.nav_icon_return_nor);
        initRecyclerView();
        initRefreshLayout();
    }

    /**
     * Starts the refresh layout's animation, and hideLoading stops it again.
     */
    @Override
    public void showLoading() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.finishRefresh();
    }

    @OnClick(R.id.fl_toolbar_left)
    public void onViewClicked() {
        if (AppUtils.isRepeatedClick()) return;
        finish();
    }

    private void initRecyclerView() {
        adapter = new BaseQuickAdapter<SimpleOpenCityBean, BaseViewHolder>(R.layout.open_city_item_one) {

            @Override
            protected void convert(BaseViewHolder helper, SimpleOpenCityBean item) {
                helper.setText(R.id.tvName, item.getLabel());
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(hostActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        sqRecyclerview.setLayoutManager(manager);
        sqRecyclerview.setAdapter(adapter);
        // Created only if absent, so the adapter and onOpenCities keep working on the same list.
        if (cityList == null) cityList = new ArrayList<>();
        adapter.setNewData(cityList);

        // Each tap goes to onItemClicked with the clicked position.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            onItemClicked(adapter, view, i);
        });
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int i) {
        // Reads the item at the clicked position from the adapter's data, and a null entry is
        // ignored.
        SimpleOpenCityBean bean = (SimpleOpenCityBean) adapter.getData().get(i);
        if (bean != null) returnCityResult(bean);
    }

    /**
     * The city id goes under Key_city_id and the label under Key_city_name. setResult hands the
     * intent to the activity that started this one for a result.
     */
    private void returnCityResult(SimpleOpenCityBean item) {
        Bundle bundle = new Bundle();
        // 记录此次选择的城市 id and name
        bundle.putInt("Key_city_id", item.getValue());
        bundle.putString("Key_city_name", item.getLabel());
        // 通知申请骑手页面 更新用户选择的城市 name
        Intent intent = new Intent(SimpleOpenCityActivity.this, ApplyRiderActivity.class);
        intent.putExtras(bundle);
        hostActivity.setResult(RESULT_OK, intent);
        hostActivity.finish();
    }


    /**
     * Every resume reloads from page 1, so loaded pages beyond the first are replaced once the
     * page-1 response arrives.
     */
    @Override
    protected void onResume() {
        super.onResume();
        assert mPresenter != null;
        resetPageAndRequest();
    }

    /**
     * Pull-to-refresh reloads from page 1. Load-more requests pageNum, which already points past
     * the last page that brought items.
     */
    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // When offline, no page is requested and finishLoadMore() is called on the layout instead.
                if (checkNetworkConnected()) {
                    requestCityPage();
                } else {
                    refreshlayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshCityList();
            }
        });
    }

    /**
     * Scrolls to the top before reloading. Without a network the refresh animation is stopped at
     * once, because no response will arrive to stop it.
     */
    private void refreshCityList() {
        if (checkNetworkConnected()) {
            sqRecyclerview.smoothScrollToPosition(0);
            resetPageAndRequest();
        } else {
            mRefreshLayout.finishRefresh();
        }
    }

    private void requestCityPage() {
        mPresenter.loadOpenCities(pageNum);
    }

    private void resetPageAndRequest() {
        pageNum = 1;
        requestCityPage();
    }


    /**
     * The pageNum parameter is the page that was requested, not the field. Example: with the field
     * at 1, page 1 returns 20 cities, so the list is replaced and the field becomes 2. Load-more
     * then asks for page 2, and an empty page 2 leaves the field at 2, so the next load-more asks
     * for page 2 again.
     */
    @Override
    public void onOpenCities(Response<BaseResponse<List<SimpleOpenCityBean>>> response, int pageNum) {
        if (ResponseHandler.isSuccess(response)) {
            // A body flagged unsuccessful leaves the list untouched and skips the error handler.
            if (response.body().isSuccess()) {
                // A page-1 response clears the list even when it brings nothing, so an empty first
                // page leaves an empty list.
                if (pageNum == 1) {
                    cityList.clear();
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        cityList.addAll(response.body().getData());
                        this.pageNum++;
                    }
                } else {
                    // Later pages append, and a null or empty page changes nothing.
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        cityList.addAll(response.body().getData());
                        adapter.notifyDataSetChanged();
                        this.pageNum++;
                    }
                }
            }
        } else {
            // Only an HTTP-level failure reaches the error handler.
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
        // The adapter is notified and the layout's finishRefresh and finishLoadMore calls run after
        // every response, failed ones included.
        adapter.notifyDataSetChanged();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(AppConstant.ConfigLimit.TIME_two_second);
            mRefreshLayout.finishLoadMore(AppConstant.ConfigLimit.TIME_two_second);
        }
    }
}
