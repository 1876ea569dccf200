/*
 * Shows the rider's "me" page: a toolbar title, the logged-in phone number and a menu list whose
 * rows open other screens. Views are bound before initData, which builds the adapter and wires
 * pull-to-refresh and item clicks. onLazyInitView, setData, the refresh listener and the
 * refresh-status event all funnel into loadUserData, which asks the presenter for the user status.
 * showUserStatus stores a successful status in userStatus and hands it back through
 * updateUserStatus, and showMeMenu replaces the menu rows whenever the presenter supplies them.
 * Item clicks need userStatus to be loaded first, and hideLoading ends the refresh animation after
 * a fixed delay.
 */
package com.quataro.zhuansongyuan.mvp.ui.fragment.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.di.component.DaggerMainMeComponent;
import com.quataro.zhuansongyuan.di.module.MainMeModule;
import com.quataro.zhuansongyuan.app.base.BaseSupportFragment;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.login.UserInfoBean;
import com.quataro.zhuansongyuan.app.data.entity.main.MainMeBean;
import com.quataro.zhuansongyuan.app.data.entity.main.UserStatusBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils;
import com.quataro.zhuansongyuan.mvp.contract.MainMeContract;
import com.quataro.zhuansongyuan.mvp.presenter.MainMePresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.MaxRecyclerView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import retrofit2.Response;

public class MainMeFragment extends BaseSupportFragment<MainMePresenter> implements MainMeContract.View2 {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    RefreshLayout smartRefreshLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Renders each MainMeBean as an image, a name on the left and remarks on the right. It is
     * created in initData, and showMeMenu relies on it already existing.
     */
    private BaseQuickAdapter<MainMeBean, BaseViewHolder> adapter;
    /**
     * Last successfully loaded user status. It is null until showUserStatus first succeeds and is
     * never cleared here; onItemClick uses it to decide whether and where to navigate.
     */
    private UserStatusBean userStatus;

    /**
     * The arguments bundle is empty and is attached only so that getArguments returns a bundle
     * rather than null.
     */
    public static MainMeFragment newInstance() {
        MainMeFragment fragment = new MainMeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the component from the app-wide component and a module wrapping this view, then
        // injects this fragment's dependencies. This must run before any use of mPresenter.
        DaggerMainMeComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mainMeModule(new MainMeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_me, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getString(R.string.main_fragment_title_4));

        adapter = new BaseQuickAdapter<MainMeBean, BaseViewHolder>(R.layout.layout_vertical_button) {
            @Override protected void convert(BaseViewHolder helper, MainMeBean item) {
                helper.setImageResource(R.id.imageview, item.getImg());
                helper.setText(R.id.tv_left_text, item.getNameStr());
                // Null or empty remarks clear the right-hand text, which a recycled row may still
                // hold.
                if (item.getRemarks() != null && !"".equals(item.getRemarks())) {
                    helper.setText(R.id.tv_right_text, item.getRemarks());
                } else {
                    helper.setText(R.id.tv_right_text, "");
                }
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(adapter);
        // Nested scrolling is disabled so the list hands scroll gestures to its enclosing
        // container instead of scrolling on its own.
        recyclerview.setNestedScrollingEnabled(false);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefreshLayout(refreshLayout));

        // The status is requested as soon as the views are ready when online. onLazyInitView may
        // request it again.
        if (checkNetworkAvailable()) {
            mPresenter.loadUserStatus();
        }

        // The phone number comes from the cached user info. If the cache is empty, refreshUserInfo
        // fills it in when the user-info event arrives.
        if (QuataroApplication.getUserInfo() != null) {
            tvPhone.setText(QuataroApplication.getUserInfo().getPhone());
        }

        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onRefreshLayout(RefreshLayout refreshLayout) {
        loadUserData();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isRepeatedClick()) {
            return;
        }

        // Without a status the click cannot choose a destination, so it only re-requests the
        // status and drops the tap; the user must tap again once the status has loaded.
        if (userStatus == null) {
            if (checkNetworkAvailable()) {
                mPresenter.loadUserStatus();
            }
            return;
        }

        MainMeBean data = (MainMeBean) adapter.getItem(position);
        // Ids 1 to 6 are handled. Id 1 opens cash info only when auth and train are both 1,
        // otherwise the rider application. Ids 2 to 4 only toast the row name, 5 opens
        // evaluations, 6 opens settings, and any other id does nothing.
        switch (data.getiID()) {
            case 1:
                if (userStatus.getAuth() == 1 && userStatus.getTrain() == 1) {
                    ARouter.getInstance().build("/app/squrabmainarouter/cashinfo").navigation();
                } else {
                    ARouter.getInstance().build("/app/squrabapplyriderarouter/applyrider").navigation();
                }
                break;
            case 2:
                com.jess.arms.utils.ArmsUtils.makeText(hostActivity, data.getNameStr());
                break;
            case 3:
                com.jess.arms.utils.ArmsUtils.makeText(hostActivity, data.getNameStr());
                break;
            case 4:
                com.jess.arms.utils.ArmsUtils.makeText(hostActivity, data.getNameStr());
                break;
            case 5:
                ARouter.getInstance().build("/app/squrabmainarouter/myevaluate").navigation();
                break;
            case 6:
                ARouter.getInstance().build("/app/squrabmainarouter/setting").navigation();
                break;
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        assert mPresenter != null;

        // Loads only while the fragment is attached to its activity.
        if (isAdded()) {
            loadUserData();
        }
    }

    /**
     * Runs whenever a String is posted on the refresh-status tag and reloads the status when the
     * device is online.
     */
    @Subscriber(tag = "com.quataro.zhuansongyuan.eventbus_refresh_status")
    private void onRefreshStatus(String msg) {
        if (checkNetworkAvailable()) {
            loadUserData();
        }
    }

    /**
     * Online, it first asks for a user-info refresh if none is cached and then requests the
     * status. Offline, it only stops the refresh spinner so that a pull-to-refresh does not hang.
     * smartRefreshLayout is null once the views are unbound.
     */
    private void loadUserData() {
        if (checkNetworkAvailable()) {
            if (QuataroApplication.getUserInfo() == null) {
                // Posts on the user-info refresh tag; this class itself listens for user info on a
                // different tag, in refreshUserInfo.
                EventBus.getDefault().post("refresh_user", "com.quataro.zhuansongyuan.userinfotofresh");
            }
            mPresenter.loadUserStatus();
        } else {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
            }
        }
    }

    @Subscriber(tag = "com.quataro.zhuansongyuan.userinforefresh")
    private void refreshUserInfo(UserInfoBean userInfo) {
        // Null payloads are ignored, and the phone number already shown stays. tvPhone is null
        // once unbind has run, while the fragment is still on the event bus.
        if (userInfo != null && tvPhone != null) {
            tvPhone.setText(userInfo.getPhone());
        }
    }

    /**
     * An external nudge from the host triggers a full reload, but only while the fragment is
     * attached.
     */
    @Override
    public void setData(@Nullable Object event) {
        if (isAdded()) {
            loadUserData();
        }
    }

    @Override public void hideLoading() {
        // Waits AppConstant.ConfigLimit.TIME_two_second milliseconds before finishing the refresh.
        // The timer is bound to this fragment's lifecycle so it is disposed with it, and it is
        // observed on the main thread because it touches a view.
        Observable.timer(AppConstant.ConfigLimit.TIME_two_second, TimeUnit.MILLISECONDS)
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((com.jess.arms.integration.lifecycle.Lifecycleable) this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> finishDelayedRefresh(aLong));
    }

    /**
     * The null check covers a timer that fires after the views were unbound.
     */
    private void finishDelayedRefresh(Long aLong) throws Exception {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showUserStatus(Response<BaseResponse<UserStatusBean>> response) {
        // Only a successful response with non-null data replaces userStatus. A failure or empty
        // data keeps the previously loaded status.
        if (HttpResponseUtils.ResponseHandler.isSuccess(response)) {
            if (response.body().getData() != null) {
                userStatus = response.body().getData();
                mPresenter.updateUserStatus(userStatus);
            }
        }
    }

    @Override
    public void showMeMenu(List<MainMeBean> meBeans) {
        // Replaces the whole menu with the new rows, then resets the adapter's load-more state.
        adapter.setNewData(meBeans);
        adapter.loadMoreComplete();
    }

    /**
     * Left empty; the refresh header is driven by SmartRefreshLayout itself.
     */
    @Override
    public void showLoading() {
    }
}
