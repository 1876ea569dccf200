/*
 * Shows one list of the rider's orders for a given order status or, for status 0, hands off to the
 * tabbed MainOrderListFragment. For other statuses, initData builds an adapter over the orders
 * list, then wires refresh and load-more and triggers a first refresh. A refresh resets pageNumber
 * to 1, and loadOrders asks the presenter for that page. showOrderList clears the list on page 1,
 * appends on later pages, advances pageNumber only when data came back, and finishes both
 * indicators. Requests are skipped unless the cached user status has auth and train both equal to
 * 1.
 */
package com.quataro.zhuansongyuan.mvp.ui.fragment.main.order;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.di.component.DaggerMainOrderComponent;
import com.quataro.zhuansongyuan.di.module.MainOrderModule;
import com.quataro.zhuansongyuan.app.base.BaseSupportFragment;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.main.UserStatusBean;
import com.quataro.zhuansongyuan.app.data.entity.orderlist.OrderListBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.mvp.contract.OrderListContract;
import com.quataro.zhuansongyuan.mvp.presenter.MainOrderPresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.fabview.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import retrofit2.Response;

public class MainOrderFragment extends BaseSupportFragment<MainOrderPresenter>
    implements OrderListContract.View2 {

  @BindView(R.id.sq_recyclerview) RecyclerView sqRecyclerview;
  @BindView(R.id.mFloatingActionButton) FloatingActionButton mFloatingActionButton;
  @BindView(R.id.smart_refresh_layout) RefreshLayout mRefreshLayout;

  private BaseQuickAdapter<OrderListBean, BaseViewHolder> adapter;
  /**
   * Backing list handed to the adapter. showOrderList changes it in place and then notifies the
   * adapter, so it must stay the same instance the adapter holds.
   */
  private List<OrderListBean> orders;
  /**
   * Next page to request. It starts at 1, is reset by refreshOrders and is incremented only after
   * a non-empty page, so an empty page lets load-more retry the same number.
   */
  private int pageNumber = 1;
  private int orderStatus;//订单状态

  /**
   * The caller supplies args carrying "Key_order_status", and initData reads it from getArguments.
   */
  public static MainOrderFragment newInstance(Bundle args) {
    MainOrderFragment fragment = new MainOrderFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    DaggerMainOrderComponent //如找不到该类,请编译一下项目
        .builder()
        .appComponent(appComponent)
        .mainOrderModule(new MainOrderModule(this))
        .build()
        .inject(this);
  }

  @Override public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.res_layout_recyclerview, container, false);
  }

  @Override public void initData(@Nullable Bundle savedInstanceState) {
    // A missing key defaults to 0, which selects the tabbed hand-off below.
    orderStatus = getArguments().getInt("Key_order_status", 0);

    //订单状态0 是单独的带有tabLayout的fragment 其他是普通的RecyclerView
    if (orderStatus == 0) {
      // In this branch no adapter, orders list or refresh listener is set up, so adapter and
      // orders stay null.
      start(MainOrderListFragment.newInstance());
    } else {
      adapter = new BaseQuickAdapter<OrderListBean, BaseViewHolder>(R.layout.layout_for_order_list_status_2) {
        @Override protected void convert(BaseViewHolder holder, OrderListBean bean) {
          // created_at is parsed as a number and formatted with the pattern "MM-dd HH:mm". A
          // non-numeric value would throw NumberFormatException during binding.
          holder.setText(R.id.tv_created_at,
              AppUtils.formatDate(Long.parseLong(bean.getCreated_at()), "MM-dd HH:mm"));
          holder.setText(R.id.tv_order_sn, "No." + bean.getOrder_sn());
          holder.setText(R.id.tv_person, bean.getShipper().getPerson());
          holder.setText(R.id.tv_address, bean.getShipper().getAddress());
          holder.setText(R.id.tv_total_money, bean.getTotal_money() + "元");
          holder.setText(R.id.tv_goods_type, bean.getGoods_type());
          // A weight of 12 shows as "12kg", while 4 shows as "<5kg".
          if (bean.getWeight() >= 5) {
            holder.setText(R.id.tv_weight, bean.getWeight() + "kg");
          } else {
            holder.setText(R.id.tv_weight, "<5kg");
          }

          List<OrderListBean.ConsigneeBean> consignees = bean.getConsignee();
          // The nested consignee list gets a new layout manager and adapter on every bind, so a
          // recycled row always shows the current order's consignees.
          RecyclerView view = holder.getView(R.id.recyclerView);
          LinearLayoutManager itemManager = new LinearLayoutManager(hostActivity);
          itemManager.setOrientation(LinearLayoutManager.VERTICAL);
          view.setLayoutManager(itemManager);
          view.setAdapter(new ConsigneeAdapter(consignees));

          //拦截并传递触摸事件
          view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
              return holder.getView(R.id.ll_item).onTouchEvent(event);
            }
          });

          holder.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              if (AppUtils.isRepeatedClick()) {
                return;
              }
              if (AppUtils.isRepeatedClick()) {
                return;
              }

              Bundle bundle = new Bundle();
              bundle.putInt("Key_Order_ID", bean.getOrder_id());
              int status = bean.getOrder_status();
              int appStatus = bean.getApp_status();

              // The status and app_status pairs (2,2), (3,3) and (3,5) open the processing screen,
              // while (4,8) and (5,8) open the detail screen. Any other pair does nothing. The
              // order id travels under "Key_Order_ID".
              if (status == 2 && appStatus == 2) {
                ARouter.getInstance()
                    .build("/app/squraborderarouter/orderprocessing")
                    .with(bundle)
                    .navigation();
              } else if (status == 3 && appStatus == 3) {
                ARouter.getInstance()
                    .build("/app/squraborderarouter/orderprocessing")
                    .with(bundle)
                    .navigation();
              } else if (status == 3 && appStatus == 5) {
                ARouter.getInstance()
                    .build("/app/squraborderarouter/orderprocessing")
                    .with(bundle)
                    .navigation();
              } else if (status == 4 && appStatus == 8) {
                ARouter.getInstance()
                    .build("/app/squraborderarouter/orderdetail")
                    .with(bundle)
                    .navigation();
              } else if (status == 5 && appStatus == 8) {
                ARouter.getInstance()
                    .build("/app/squraborderarouter/orderdetail")
                    .with(bundle)
                    .navigation();
              }
            }
          });
        }
      };

      LinearLayoutManager manager = new LinearLayoutManager(hostActivity);
      manager.setOrientation(LinearLayoutManager.VERTICAL);
      sqRecyclerview.setLayoutManager(manager);
      sqRecyclerview.setAdapter(adapter);

      // The list is created only once, so when the view is recreated the orders loaded earlier
      // stay until the next refresh.
      if (orders == null) {
        orders = new ArrayList<>();
      }
      adapter.setNewData(orders);

      // Installs the listeners and then starts the first refresh.
      initRefreshLayout();
    }
  }

  private void initRefreshLayout() {
    mRefreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more uses the current pageNumber, which already points past the last non-empty
        // page. Offline, it ends the load-more animation at once.
        if (checkNetworkAvailable()) {
          loadOrders();
        } else {
          refreshLayout.finishLoadMore();
        }
      }

      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshOrders();
      }
    });
    // autoRefresh animates the header and fires onRefresh, so the first page loads without user
    // action.
    mRefreshLayout.autoRefresh();
  }

  /**
   * Runs whenever a String is posted on the refresh-status tag; it reloads page 1 when online.
   */
  @Subscriber(tag = "com.quataro.zhuansongyuan.eventbus_refresh_status")
  private void onRefreshStatus(String msg) {
    if (checkNetworkAvailable()) {
      refreshOrders();
    }
  }

  private void refreshOrders() {
    // Guards against refresh-status events that arrive while the fragment is detached.
    if (!isAdded()) return;

    if (checkNetworkAvailable()) {
      // Scrolls back to the top, since page 1 replaces the whole list.
      sqRecyclerview.smoothScrollToPosition(0);
      pageNumber = 1;//define current page
      loadOrders();
    } else {
      if (mRefreshLayout != null) {
        // Passing false ends the refresh marked as failed.
        mRefreshLayout.finishRefresh(false);
      }
    }
  }

  /**
   * The user status comes from the application-wide cache; it is not fetched here.
   */
  private void loadOrders() {
    //如果这两个不等于1 则直接不请求
    UserStatusBean userStatus = QuataroApplication.getUserStatus();
    // Orders are fetched only when a presenter exists, the status is a list's own (status 0 only
    // hands off and has no list), and the user status has both auth and train equal to 1.
    // Otherwise the loading indicators are dismissed and nothing is requested.
    if (mPresenter == null || orderStatus == 0 || userStatus == null || userStatus.getAuth() != 1 || userStatus.getTrain()!= 1) {
      hideLoading();
      LoadingUtils.dismissLoading();
    } else {
      mPresenter.loadOrderList(pageNumber, orderStatus);
    }
  }

  /**
   * The first load happens here only when the fragment is both attached and visible.
   */
  @Override public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    assert mPresenter != null;

    if (isAdded() && isSupportVisible()) {
      refreshOrders();
    }
  }

  @Override public void setData(@Nullable Object event) {
    assert mRefreshLayout != null;
    refreshOrders();
  }

  /**
   * autoRefresh shows the header and fires onRefresh, which reloads page 1.
   */
  @Override public void showLoading() {
    mRefreshLayout.autoRefresh();
  }

  @Override public void hideLoading() {
    mRefreshLayout.finishRefresh();
  }

  @OnClick(R.id.mFloatingActionButton) public void onViewClicked() {
  }

  /**
   * The list changes only when both the HTTP response and the body report success. Example: page 1
   * returns 10 orders, so the list is cleared and refilled and pageNumber goes from 1 to 2; page 2
   * then returns nothing, so the list is unchanged and pageNumber stays 2. An HTTP failure goes to
   * the error handler, while a body-level failure leaves the list unchanged without a message.
   */
  @Override
  public void showOrderList(Response<BaseResponse<List<OrderListBean>>> response, int page) {
    if (HttpResponseUtils.ResponseHandler.isSuccess(response)) {
      if (response.body().isSuccess()) {
        if (page == 1) {
          // Page 1 clears the list even when no data comes back, so an empty result shows an empty
          // list.
          orders.clear();
          if (response.body().getData() != null && response.body().getData().size() > 0) {
            orders.addAll(response.body().getData());
            pageNumber++;
          }
        } else {
          if (response.body().getData() != null && response.body().getData().size() > 0) {
            orders.addAll(response.body().getData());
            pageNumber++;
          }
        }
      }
    } else {
      HttpResponseUtils.ResponseHandler.handleErrorResponse(hostActivity, response);
    }
    // Runs on every outcome, and both indicators are finished after TIME_two_second because one
    // response can answer either a refresh or a load-more.
    adapter.notifyDataSetChanged();

    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh(AppConstant.ConfigLimit.TIME_two_second);
      mRefreshLayout.finishLoadMore(AppConstant.ConfigLimit.TIME_two_second);
    }
  }

  /**
   * Plain adapter with one row per consignee, showing that consignee's person and address. It
   * holds the list passed in and reads its size for the item count.
   */
  class ConsigneeAdapter extends RecyclerView.Adapter {

    private List<OrderListBean.ConsigneeBean> consignees;

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because inflateHolder, which ignores viewType, is the only source of
      // holders.
      bindHolder((ConsigneeViewHolder) holder, position);
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return inflateHolder(parent, viewType);
    }

    public ConsigneeAdapter(List<OrderListBean.ConsigneeBean> consignees) {
      this.consignees = consignees;
    }

    public ConsigneeViewHolder inflateHolder(ViewGroup parent, int viewType) {
      View v = LayoutInflater
          .from(parent.getContext())
          .inflate(R.layout.layout_for_order_list_status_second_2, parent, false);
      return new ConsigneeViewHolder(v);
    }

    public void bindHolder(ConsigneeViewHolder holder, int position) {
      OrderListBean.ConsigneeBean bean = consignees.get(position);
      holder.personView.setText(bean.getPerson());
      holder.addressView.setText(bean.getAddress());
    }

    @Override public int getItemCount() {
      return consignees.size();
    }

    /**
     * Looks up the person and address views once per inflated row, so binding only sets text.
     */
    class ConsigneeViewHolder extends RecyclerView.ViewHolder {

      TextView personView;
      TextView addressView;

      public ConsigneeViewHolder(View itemView) {
        super(itemView);
        this.personView = itemView.findViewById(R.id.tv_person);
        this.addressView = itemView.findViewById(R.id.tv_address);
      }
    }
  }
}
