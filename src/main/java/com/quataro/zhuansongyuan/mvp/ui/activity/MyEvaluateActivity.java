/*
 * Lists evaluations in pages with pull-to-refresh and load-more, and shows a score in a header row
 * above the list. Refresh resets paging to page one and asks the presenter for both the first page
 * and the score; load-more first advances pageNum in updatePageInfo using the pagination saved
 * from the last page response. Responses arrive in showEvaluateData and showEvaluateScore, which
 * fill the adapter or the header and then stop the refresh and load-more animations. The paging
 * fields are shared by the listener callbacks and the response handlers.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.Pagination;
import com.quataro.zhuansongyuan.app.data.entity.evluate.EvaluateBean;
import com.quataro.zhuansongyuan.app.data.entity.evluate.EvaluateDataBean;
import com.quataro.zhuansongyuan.app.data.entity.evluate.EvaluateScoreBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.di.component.DaggerMyEvaluateComponent;
import com.quataro.zhuansongyuan.di.module.MyEvaluateModule;
import com.quataro.zhuansongyuan.mvp.contract.EvaluateContract;
import com.quataro.zhuansongyuan.mvp.presenter.MyEvaluatePresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.quataro.zhuansongyuan.mvp.ui.widget.fabview.FloatingActionButton;
import com.zhy.autolayout.AutoFrameLayout;

import retrofit2.Response;

public class MyEvaluateActivity extends BaseSupportActivity<MyEvaluatePresenter> implements EvaluateContract.View2 {

    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.mFloatingActionButton)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.sq_recyclerview)
    RecyclerView sqRecyclerview;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.smart_refresh_layout)
    RefreshLayout smartRefreshLayout;

    /**
     * Items requested per page; also the divisor that turns the item total into a page count in
     * updatePageInfo.
     */
    private int pageSize = 10;
    /**
     * Page to request, starting at 1; showEvaluateData treats page 1 as a full replacement of the
     * list.
     */
    private int pageNum = 1;
    /**
     * Page count worked out in updatePageInfo; zero until the first load-more after a page
     * response.
     */
    private int totalPages;
    /**
     * Paging data from the latest successful page response; while it is null updatePageInfo leaves
     * pageNum and the flags untouched.
     */
    private Pagination pagination;
    /**
     * Set once the last page has been reached and cleared by refresh; as a static field it is
     * shared by every instance of this activity.
     */
    private static boolean noMoreData;
    private static boolean loadFinished;

    private BaseQuickAdapter<EvaluateBean, BaseViewHolder> adapter;
    /**
     * Score text view inside the list header, kept so showEvaluateScore can update it after the
     * header has been added.
     */
    private TextView scoreView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyEvaluateComponent
                .builder()
                .appComponent(appComponent)
                .myEvaluateModule(new MyEvaluateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_evaluate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 顶部标题
        toolbarTitle.setText(getResources().getString(R.string.evaluate_text_1));
        ivToolbarLeft.setImageResource(R.drawable.nav_icon_return_nor);

        // 列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sqRecyclerview.setLayoutManager(linearLayoutManager);
        // Each row shows the nickname, the content, the avatar and a five-star rating.
        adapter = new BaseQuickAdapter<EvaluateBean, BaseViewHolder>(R.layout.recyclerview_my_evaluate_item) {

            @Override
            protected void convert(BaseViewHolder viewHolder, EvaluateBean data) {
                viewHolder.setText(R.id.tv_nickname, data.getNickname());
                viewHolder.setText(R.id.tv_content, data.getContent());
                // Loads the avatar into iv_small_url, with customer_avatar as the placeholder
                // image.
                AppUtils.loadImageWithPlaceholder(
                        MyEvaluateActivity.this,
                        data.getAvatar(),
                        R.drawable.customer_avatar,
                        viewHolder.getView(R.id.iv_small_url));
                // The score sets how many of the five stars get xingxing1, the rest get xingxing2;
                // e.g. score 3 gives stars 1 to 3 xingxing1 and stars 4 and 5 xingxing2. A score
                // outside 0 to 5 matches no case, so the stars keep whatever images the reused
                // view holder already had.
                switch (data.getScore()) {
                    case 0:
                        viewHolder.setImageResource(R.id.ivScore1, R.drawable.xingxing2);
                        viewHolder.setImageResource(R.id.ivScore2, R.drawable.xingxing2);
                        viewHolder.setImageResource(R.id.ivScore3, R.drawable.xingxing2);
                        viewHolder.setImageResource(R.id.ivScore4, R.drawable.xingxing2);
                        viewHolder.setImageResource(R.id.ivScore5, R.drawable.xingxing2);
                        break;
                    case 1:
                        viewHolder.setImageResource(R.id.ivScore1, R.drawable.xingxing1);
                        viewHolder.setImageResource(R.id.ivScore2, R.drawable.xingxing2);
                        viewHolder.setImageResource(R.id.ivScore3, R.drawable.xingxing2);
                        viewHolder.setImageResource(R.id.ivScore4, R.drawable.xingxing2);
                        viewHolder.setImageResource(R.id.ivScore5, R.drawable.xingxing2);
                        break;
                    case 2:
                        viewHolder.setImageResource(R.id.ivScore1, R.drawable.xingxing1);
                        viewHolder.setImageResource(R.id.ivScore2, R.drawable.xingxing1);
                        viewHolder.setImageResource(R.id.ivScore3, R.drawable.xingxing2);
                        viewHolder.setImageResource(R.id.ivScore4, R.drawable.xingxing2);
                        viewHolder.setImageResource(R.id.ivScore5, R.drawable.xingxing2);
                        break;
                    case 3:
                        viewHolder.setImageResource(R.id.ivScore1, R.drawable.xingxing1);
                        viewHolder.setImageResource(R.id.ivScore2, R.drawable.xingxing1);
                        viewHolder.setImageResource(R.id.ivScore3, R.drawable.xingxing1);
                        viewHolder.setImageResource(R.id.ivScore4, R.drawable.xingxing2);
                        viewHolder.setImageResource(R.id.ivScore5, R.drawable.xingxing2);
                        break;
                    case 4:
                        viewHolder.setImageResource(R.id.ivScore1, R.drawable.xingxing1);
                        viewHolder.setImageResource(R.id.ivScore2, R.drawable.xingxing1);
                        viewHolder.setImageResource(R.id.ivScore3, R.drawable.xingxing1);
                        viewHolder.setImageResource(R.id.ivScore4, R.drawable.xingxing1);
                        viewHolder.setImageResource(R.id.ivScore5, R.drawable.xingxing2);
                        break;
                    case 5:
                        viewHolder.setImageResource(R.id.ivScore1, R.drawable.xingxing1);
                        viewHolder.setImageResource(R.id.ivScore2, R.drawable.xingxing1);
                        viewHolder.setImageResource(R.id.ivScore3, R.drawable.xingxing1);
                        viewHolder.setImageResource(R.id.ivScore4, R.drawable.xingxing1);
                        viewHolder.setImageResource(R.id.ivScore5, R.drawable.xingxing1);
                        break;
                }
            }
        };
        // The adapter is attached before the header is added; addHeaderView then shows the header
        // as the first row.
        sqRecyclerview.setAdapter(adapter);
        // Add Header
        View headerView = LayoutInflater.from(hostActivity).inflate(R.layout.recyclerview_my_evaluate_item_header, null);
        // The score view is taken from the header before it is handed to the adapter, so it can be
        // updated later without a lookup.
        scoreView = headerView.findViewById(R.id.tv_score);
        adapter.addHeaderView(headerView);

        // Initialize the listener of refreshing layout.
        initRefresh();
    }

    private void initRefresh() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadData(refreshLayout));
        // 动态加载
        smartRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 刷新
                if (checkNetworkConnected()) {
                    // Refresh restarts paging at page 1 with both flags cleared, so the response
                    // handler replaces the list instead of appending to it.
                    pageNum = 1;
                    noMoreData = false;
                    loadFinished = false;
                    // 滚动到顶部
                    sqRecyclerview.smoothScrollToPosition(0);
                    // The score header is requested only on refresh; load-more requests pages
                    // alone.
                    mPresenter.loadEvaluateData(pageSize, pageNum);
                    mPresenter.loadEvaluateScore();
                } else {
                    // With no network the refresh animation is stopped at once, since no response
                    // will arrive to stop it.
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // 加载更多
                if (checkNetworkConnected()) {
                    // 更新Pagination
                    updatePageInfo();
                    // updatePageInfo has just moved pageNum to the next page or set noMoreData;
                    // the checks below decide whether that page is requested.
                    if (loadFinished) {
                        // 刷新完毕
                        refreshlayout.finishLoadMore();
                        return;
                    }
                    // Example with 25 items and pageSize 10: totalPages is 3, so load-more
                    // requests pages 2 and 3, and the next load-more sets noMoreData and ends
                    // without a request.
                    if (noMoreData || (totalPages < pageNum)) {
                        // 没有更多数据了
                        refreshlayout.finishLoadMore();
                    } else { // 可以继续刷新
                        if (checkNetworkConnected()) {
                            mPresenter.loadEvaluateData(pageSize, pageNum);
                        }
                    }
                } else {
                    // Without network, load-more ends in the no-more-data state rather than with a
                    // plain finish.
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // autoRefresh calls onRefresh, so the first page and the score load as soon as the screen
        // opens.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void showEvaluateData(Response<BaseResponse<EvaluateDataBean>> response) {
        // Both the HTTP-level check and the body's own success flag must pass before the data is
        // used.
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            // Saved for the next load-more, where updatePageInfo turns it into a page count.
            pagination = response.body().getData().getPagination();
            // 第一页换掉整个列表，之后的页接在后面
            if (pageNum == 1) {
                adapter.setNewData(response.body().getData().getList());
            } else {
                // Later pages are appended to the list the adapter already holds, then the whole
                // list is redrawn.
                adapter.getData().addAll(response.body().getData().getList());
                adapter.notifyDataSetChanged();
            }
        } else {
            // Error handling is left to ResponseHandler; the list keeps its current rows.
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
        // Both animations are stopped on success and on failure, since this handler serves refresh
        // and load-more alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void showEvaluateScore(Response<BaseResponse<EvaluateScoreBean>> response) {
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            scoreView.setText(response.body().getData().getScore());
        } else {
            // A failed score request leaves the header text as it was.
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    // 加载数据
    private void loadData(RefreshLayout refreshLayout) {
        // Requests the page pageNum currently holds, without resetting paging or asking for the
        // score.
        mPresenter.loadEvaluateData(pageSize, pageNum);
    }

    /**
     * Turns the pagination total into a page count and either moves pageNum on or marks the end.
     * Example: total 25 with pageSize 10 gives ceil(2.5) = 3; at pageNum 2 it moves to 3, at
     * pageNum 3 it sets noMoreData and leaves pageNum as it is.
     */
    public void updatePageInfo() {
        if (pagination == null) {
            return;
        }
        totalPages = pagination.getTotal();
        // 更新总页数
        double total = pagination.getTotal();
        // The total is held as a double so the division keeps its fraction and ceil counts a
        // partial last page as a full page.
        totalPages = (int) Math.ceil(total / pageSize);
        if (totalPages > pageNum) {
            pageNum++;
            return;
        }
        noMoreData = true;
        timber.log.Timber.d("");
    }

    @Override
    public void showLoading() {
        // autoRefresh both shows the header animation and calls onRefresh.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void hideLoading() {
        // Only the refresh animation is stopped here; a running load-more is left for
        // showEvaluateData to finish.
        smartRefreshLayout.finishRefresh();
    }

    @OnClick({R.id.fl_toolbar_left, R.id.mFloatingActionButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_toolbar_left:
                // Returns early when AppUtils reports a repeated click, so finish is not reached
                // by a quick double tap.
                if (AppUtils.isRepeatedClick()) {
                    return;
                }
                finish();
                break;
        }
    }
}
