/*
 * Shows a paged list of notices with pull-to-refresh and load-more. The adapter is given the
 * activity's own noticeList once; the response handler then edits that list in place and notifies
 * the adapter instead of handing it new lists. Refresh scrolls to the top and resets pageNum to 1,
 * load-more requests the current pageNum, and showNoticeList advances pageNum only when a page
 * comes back non-empty. Both animations are stopped after every response, with a delay constant
 * from AppConstant.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.NoticeListBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.di.component.DaggerNoticeListComponent;
import com.quataro.zhuansongyuan.di.module.NoticeListModule;
import com.quataro.zhuansongyuan.mvp.contract.NoticeListContract;
import com.quataro.zhuansongyuan.mvp.presenter.NoticeListPresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.quataro.zhuansongyuan.mvp.ui.widget.fabview.FloatingActionButton;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class NoticeListActivity extends BaseSupportActivity<NoticeListPresenter> implements NoticeListContract.View2 {

    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.fl_toolbar_right)
    AutoFrameLayout flToolbarRight;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.mFloatingActionButton)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.smart_refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.sq_recyclerview)
    RecyclerView sqRecyclerview;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;

    private BaseQuickAdapter<NoticeListBean, BaseViewHolder> adapter;
    /**
     * Single backing list shared with the adapter; it is cleared and filled here, and the adapter
     * shows the changes after notifyDataSetChanged.
     */
    private List<NoticeListBean> noticeList;
    /**
     * Next page to request, starting at 1; it rises only after a non-empty page, so an empty page
     * is requested again on the next load-more.
     */
    private int pageNum = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNoticeListComponent
                .builder()
                .appComponent(appComponent)
                .noticeListModule(new NoticeListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_notice_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Header
        toolbarTitle.setText("");
        ivToolbarLeft.setImageResource(R.drawable.nav_icon_return_nor);

        // List
        initAdapter();
        initRefresh();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<NoticeListBean, BaseViewHolder>(R.layout.layout_for_notice_list) {
            @Override
            protected void convert(BaseViewHolder helper, NoticeListBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_time, item.getCreated_at());
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sqRecyclerview.setLayoutManager(linearLayoutManager);
        sqRecyclerview.setAdapter(adapter);
        // The list must exist before showNoticeList clears or adds to it.
        if (noticeList == null) {
            noticeList = new ArrayList<>();
        }
        // The adapter keeps working on this list, which showNoticeList later edits in place before
        // calling notifyDataSetChanged.
        adapter.setNewData(noticeList);
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Without network the load-more animation is stopped at once, since no response
                // will come to stop it.
                if (checkNetworkConnected()) {
                    loadNoticeList();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // autoRefresh calls onRefresh, so page 1 loads as soon as the screen opens.
        mRefreshLayout.autoRefresh();
    }

    private void refreshList() {
        if (checkNetworkConnected()) {
            // Scrolls to the top and restarts at page 1, so the response replaces the list instead
            // of adding to it.
            sqRecyclerview.smoothScrollToPosition(0);
            pageNum = 1;
            // 加载数据
            loadNoticeList();
        } else {
            if (mRefreshLayout != null) {
                // finishRefresh(false) ends the refresh marked as failed; the null check covers a
                // layout that has not been bound.
                mRefreshLayout.finishRefresh(false);
            }
        }
    }

    private void loadNoticeList() {
        // With no presenter nothing is requested, so the loading UI is dismissed here instead of
        // waiting for a response.
        if (mPresenter != null) {
            mPresenter.loadNoticeList(pageNum);
        } else {
            hideLoading();
            LoadingUtils.dismissLoading();
        }
    }

    @OnClick({R.id.fl_toolbar_left, R.id.fl_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_toolbar_left:
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                finish();
                break;
            case R.id.fl_toolbar_right:
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定框架
        ButterKnife.bind(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showNoticeList(Response<BaseResponse<List<NoticeListBean>>> response, int pageNum) {
        // The pageNum parameter is the page that was requested, while this.pageNum is the next
        // page to request. Example: after a refresh, page 1 with 10 items fills the list and sets
        // this.pageNum to 2; an empty page 2 then leaves both the list and this.pageNum as they
        // were.
        if (ResponseHandler.isSuccess(response)) {

            // If the body's success flag is false nothing changes, yet the list is still redrawn
            // and the animations stopped below.
            if (response.body().isSuccess()) {
                if (pageNum == 1) {
                    noticeList.clear();
                    // A page-1 response clears the list even when it comes back empty or null,
                    // leaving the screen empty.
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        noticeList.addAll(response.body().getData());
                        this.pageNum++;
                    }
                } else {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        noticeList.addAll(response.body().getData());
                        this.pageNum++;
                    }
                }
            }
        } else {
            // On an HTTP failure ResponseHandler reports the error and the list keeps its current
            // rows.
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
        // Runs on every path, including errors, so the view matches noticeList after any change
        // above.
        adapter.notifyDataSetChanged();
        if (mRefreshLayout != null) {
            // Both finish calls run whether the request came from refresh or load-more.
            mRefreshLayout.finishRefresh(AppConstant.ConfigLimit.TIME_two_second);
            mRefreshLayout.finishLoadMore(AppConstant.ConfigLimit.TIME_two_second);
        }
    }
}
