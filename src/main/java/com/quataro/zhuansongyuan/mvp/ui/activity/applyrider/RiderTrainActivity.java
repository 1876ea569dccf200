/*
 * Shows rider training contact details: the service phone, a responsible person's name and phone,
 * and the training address. initData asks the presenter for the data when the network is
 * connected, and the presenter answers through onTrainInfo. On success onTrainInfo fills the three
 * text views from the returned bean; on failure it shows a fixed service number, hides the manager
 * line and sets a fallback address text. Tapping either phone line opens the dialer with the
 * bean's number, or with a fixed number while no bean has loaded, and the toolbar's left button
 * closes the screen.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.applyrider;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.RiderTrainBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.di.component.DaggerRiderTrainComponent;
import com.quataro.zhuansongyuan.di.module.RiderTrainModule;
import com.quataro.zhuansongyuan.mvp.contract.RiderTrainContract;
import com.quataro.zhuansongyuan.mvp.presenter.RiderTrainPresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.zhy.autolayout.AutoFrameLayout;

import retrofit2.Response;

/**
 * 骑手培训页面
 */

public class RiderTrainActivity extends BaseSupportActivity<RiderTrainPresenter> implements RiderTrainContract.RiderTrainView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.tv_quataro_phone)
    TextView tvQuataroPhone;
    @BindView(R.id.tv_manager_phone)
    TextView tvManagerPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Last successfully loaded training data. It stays null until onTrainInfo succeeds, and while
     * it is null the click handlers dial the fixed number.
     */
    private RiderTrainBean riderTrainBean;

    /**
     * Builds the Dagger component with this activity as the view in RiderTrainModule, then injects
     * this activity, which fills mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRiderTrainComponent.builder()
                .initialize(appComponent)
                .riderTrainModule(new RiderTrainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rider_train;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no connection no request is made, so onTrainInfo never runs and the phone and
        // address views keep their layout text.
        if (checkNetworkConnected()) {
            mPresenter.loadRiderTrain();
        }
        toolbarTitle.setText(getResources().getString(R.string.train_text_6));
        ivToolbarLeft.setImageResource(R.drawable.nav_icon_return_nor);
    }

    /**
     * The contract's loading callbacks are left empty, so this screen shows no progress indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.fl_toolbar_left, R.id.tv_quataro_phone, R.id.tv_manager_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Builds a tel: URI and starts ACTION_DIAL, which opens the dialer with the number
            // filled in but does not place the call.
            case R.id.tv_quataro_phone: {
                if (AppUtils.isRepeatedClick()) return;
                String number = riderTrainBean == null ? "tel:02755500100"
                        : "tel:" + riderTrainBean.getServer_phone();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
                startActivity(intent);
            }
            break;

            case R.id.tv_manager_phone: {

                if (AppUtils.isRepeatedClick()) return;
                String number = riderTrainBean == null ? "tel:02755500100"
                        : "tel:" + riderTrainBean.getPrincipal_phone();
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
                startActivity(intent);
            }
            break;

            case R.id.fl_toolbar_left: {
                if (AppUtils.isRepeatedClick()) return;
                finish();
            }
            break;
            default:
                break;
        }
    }


    /**
     * Success needs both the HTTP-level check and the body's own success flag. Anything else takes
     * the fallback branch.
     */
    @Override
    public void onTrainInfo(Response<BaseResponse<RiderTrainBean>> response) {
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            riderTrainBean = response.body().getData();

            // The number is wrapped in a font tag so that Html.fromHtml renders it bold and in the
            // accent colour after the label text.
            String phone = getResources().getString(R.string.train_text_4) + "<font color=\"#02B4FE\"><b>" +
                    riderTrainBean.getServer_phone() + "</b></font>";
            tvQuataroPhone.setText(Html.fromHtml(phone));

            // Produces the bean's principal name, a full-width colon and then the principal phone,
            // rendered bold and coloured.
            String manager = response.body().getData().getPrincipal_name() +
                    "：" + "<font color=\"#02B4FE\"><b>" + riderTrainBean.getPrincipal_phone() + "</b></font>";
            tvManagerPhone.setText(Html.fromHtml(manager));

            tvAddress.setText(getResources().getString(R.string.train_text_8) + riderTrainBean.getAddress());
        } else {
            String phone = getResources().getString(R.string.train_text_4) + "<font color=\"#02B4FE\"><b>" +
                    "02755500100" + "</b></font>";
            tvQuataroPhone.setText(Html.fromHtml(phone));
            // The manager line is hidden because there is no name or phone to show. A GONE view
            // also receives no taps.
            tvManagerPhone.setVisibility(View.GONE);
            tvAddress.setText(getResources().getString(R.string.train_text_5));
            // Passes the response to the shared error handler after the fallback text is in place.
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }
}
