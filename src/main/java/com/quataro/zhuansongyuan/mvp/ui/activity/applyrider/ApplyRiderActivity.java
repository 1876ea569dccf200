/*
 * Lets a user apply as a rider by supplying three ID-card photos and an order-taking city, then
 * sending them for review. initData asks the presenter for the current authentication status.
 * showAuthenticationStatus then rebuilds the three-row image list and sets authStatus, which
 * decides for each photo row and the city row whether the user may edit or only view. Tapping an
 * editable photo requests permissions, opens a chooser and stores the chosen local path. submit
 * validates the form, fetches an upload token when needed and uploads each pending photo on its
 * own thread; uploadHandler gathers the returned keys and calls submitApply once all three exist.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.applyrider;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.AuthenticationStatusBean;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.QiniuYunKeyBean;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.SimpleOpenCityBean;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.SubmitImageBean;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.BitmapUtils;
import com.quataro.zhuansongyuan.app.utils.FileUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils.ResponseHandler;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.PicChooserHelper;
import com.quataro.zhuansongyuan.di.component.DaggerApplyRiderComponent;
import com.quataro.zhuansongyuan.di.module.ApplyRiderModule;
import com.quataro.zhuansongyuan.mvp.contract.AuthContract;
import com.quataro.zhuansongyuan.mvp.presenter.ApplyRiderPresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.quataro.zhuansongyuan.mvp.ui.widget.MaxRecyclerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.autolayout.AutoFrameLayout;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import retrofit2.Response;

/**
 * Implements the View2 callbacks. The presenter answers loadAuthStatus, loadOpenCities,
 * loadQiniuToken and submitApply through the matching show methods below, and each of those
 * callbacks starts the next step of the flow.
 */
public class ApplyRiderActivity extends BaseSupportActivity<ApplyRiderPresenter> implements AuthContract.View2 {

    @BindView(R.id.fl_toolbar_left)
    AutoFrameLayout flToolbarLeft;
    @BindView(R.id.iv_toolbar_left)
    ColorFilterImageView ivToolbarLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.max_recyclerview_2)
    MaxRecyclerView maxRecyclerview2;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * Created anew each time the photo chooser is shown and null before the first time.
     * onActivityResult checks it for null before handing it photo results.
     */
    private PicChooserHelper picChooser;
    /**
     * Holds the status codes -2, -1, 0 and 1 that the switches below branch on; -2 and -1 allow
     * editing, while 0 and 1 only allow viewing. It starts at -2, so rows are editable until a
     * status arrives, and it stays -2 if the response carries no data.
     */
    private int authStatus = -2;
    private BaseQuickAdapter<SubmitImageBean, BaseViewHolder> imageAdapter;
    /**
     * Index of the row whose photo is being replaced. It is written just before the permission
     * request and read later by the chooser callback, which range-checks it against imageList.
     */
    private int currentImageIndex;
    /**
     * Always rebuilt as three rows in the order front, back and hand-held. Each row's iID equals
     * its position, which the delete handler and uploadHandler rely on when they call
     * set(item.getiID(), item).
     */
    private List<SubmitImageBean> imageList;
    /**
     * The value 0 means no city has been chosen, and submit refuses to continue until the city
     * picker or the loaded status sets a non-zero id.
     */
    private int cityId;

    /**
     * Static, so the token outlives this activity and is shared by every instance. Both
     * uploadImage and the expiry check in submit read it.
     */
    private static String uploadToken;
    /**
     * Static and built lazily by uploadImages on the first upload. It must exist before
     * uploadImage runs, because each upload thread builds its UploadManager from it.
     */
    private static com.qiniu.android.storage.Configuration uploadConfiguration;
    /**
     * Compared with System.currentTimeMillis() in submit. Because it is an instance field starting
     * at 0, the first submit in each new activity fetches a fresh token even when the static
     * uploadToken is still set.
     */
    private long tokenExpireTime;

    /**
     * 构建Dagger架构
     * @param appComponent 主要组建
     */
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerApplyRiderComponent.builder()
                .appComponent(appComponent)
                .applyRiderModule(new ApplyRiderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_apply_rider;
    }

    @Override
    protected void onDestroy() {
        // Posts the refresh event under this tag whenever the screen closes, whether or not
        // anything was submitted, so subscribers to that tag reload user info.
        EventBus.getDefault().post("freshUserInfo", "com.quataro.zhuansongyuan.eventbus_refresh_status");
        super.onDestroy();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        toolbarTitle.setText(getResources().getString(R.string.app_to_driver));
        ivToolbarLeft.setImageResource(R.drawable.nav_icon_return_nor);

        // The adapter starts with an empty list, so no rows show until buildImageList hands it
        // imageList through setNewData.
        imageAdapter = new BaseQuickAdapter<SubmitImageBean, BaseViewHolder>(
                R.layout.item_add_img_type_2,
                new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, SubmitImageBean item) {
                // Binding depends on the status. In -2, a row shows its chosen local photo with a
                // delete button, or its default image otherwise. In -1, a server thumbnail is
                // shown if isSuccess() is true, falling back to the local photo and then to the
                // default. In 0, the thumbnail is shown and delete is hidden. In 1, the thumbnail
                // is shown and delete visibility is left unchanged.
                switch (authStatus) {
                    case -2: // 未提交认证
                        if (item.getImagePath() != null && !"".equals(item.getImagePath())) {
                            helper.setVisible(R.id.imageview_delete, true);
                            loadImage((ImageView) helper.getView(R.id.imageview), item.getImagePath());
                        } else {
                            helper.setVisible(R.id.imageview_delete, false);
                            helper.setImageResource(R.id.imageview, item.getDefaultImgID());
                        }
                        break;
                    case -1: // 审核未通过
                        if (item.isSuccess()) {
                            helper.setVisible(R.id.imageview_delete, true);
                            AppUtils.loadImageWithPlaceholder(ApplyRiderActivity.this,item.getSmall_path(),item.getDefaultImgID(), (ImageView) helper.getView(R.id.imageview));
                        } else if (item.getImagePath() != null && !"".equals(item.getImagePath())) {
                            helper.setVisible(R.id.imageview_delete, true);
                            loadImage((ImageView) helper.getView(R.id.imageview), item.getImagePath());
                        } else {
                            helper.setVisible(R.id.imageview_delete, false);
                            helper.setImageResource(R.id.imageview, item.getDefaultImgID());
                        }
                        break;
                    case 0: // 审核中
                        helper.setVisible(R.id.imageview_delete, false);
                        AppUtils.loadImageWithPlaceholder(ApplyRiderActivity.this,item.getSmall_path(),item.getDefaultImgID(), (ImageView) helper.getView(R.id.imageview));
                        break;
                    case 1: // 已通过审核
                        AppUtils.loadImageWithPlaceholder(ApplyRiderActivity.this,item.getSmall_path(),item.getDefaultImgID(), (ImageView) helper.getView(R.id.imageview));
                        break;
                }

                // Delete only acts in states -2 and -1. It clears the server paths, the key and
                // the local path, so the row shows its default image again and submit treats it as
                // not chosen.
                helper.getView(R.id.imageview_delete).setOnClickListener(v -> {
                    if (AppUtils.isRepeatedClick()) return;
                    switch (authStatus) {
                        case -2:
                        case -1:
                            item.setPic_path(null);
                            item.setSmall_path(null);
                            item.setKey(null);
                            item.setImagePath(null);
                            imageList.set(item.getiID(), item);
                            notifyDataSetChanged();
                            break;
                    }
                });

                // In -2 and -1, the tap records which row to fill and starts the permission and
                // chooser flow. In 0 and 1, it opens the full-size pic_path in a popup viewer that
                // loads through ImageLoader.
                helper.getView(R.id.imageview).setOnClickListener(v -> {
                    if (AppUtils.isRepeatedClick()) return;

                    switch (authStatus) {
                        //自己上传
                        case -2:
                            currentImageIndex = item.getiID();
                            requestPhotoPermissions();
                            break;
                        case -1:
                            currentImageIndex = item.getiID();
                            requestPhotoPermissions();
                            break;
                        case 0:
                            com.lxj.xpopup.XPopup.get(imageAdapter)
                                    .asImageViewer((ImageView) helper.getView(R.id.imageview), item.getPic_path(), -1, -1, 50, new ImageLoader())
                                    .show();
                            break;
                        case 1:
                            com.lxj.xpopup.XPopup.get(imageAdapter)
                                    .asImageViewer((ImageView) helper.getView(R.id.imageview), item.getPic_path(), -1, -1, 50, new ImageLoader())
                                    .show();
                            break;
                    }
                });
            }
        };

        // A vertical list with nested scrolling turned off, so the parent layout drives the
        // scrolling of the three rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        maxRecyclerview2.setLayoutManager(layoutManager);
        maxRecyclerview2.setAdapter(imageAdapter);
        maxRecyclerview2.setNestedScrollingEnabled(false);

        // The screen has nothing to show without the status, so when offline it shows a toast and
        // closes at once.
        if (checkNetworkConnected()) {
            mPresenter.loadAuthStatus();
        }else {
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity,"网络异常，请稍后再试");
            finish();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Reuses the existing list if there is one. A null bean produces three empty rows and leaves
     * authStatus, the button and cityId untouched. Otherwise the status picks the rows and the
     * submit button's label and enabled state.
     */
    private void buildImageList(AuthenticationStatusBean authenticationStatusBean) {
        if (imageList == null) imageList = new ArrayList<>();
        else imageList.clear();

        if (authenticationStatusBean == null) {
            imageList.add(new SubmitImageBean(0, R.drawable.zhengmian, "身份证正面照", null, null, null, null));
            imageList.add(new SubmitImageBean(1, R.drawable.fanmian, "身份证反面照", null, null, null, null));
            imageList.add(new SubmitImageBean(2, R.drawable.shouchi, "本人手持身份证", null, null, null, null));
        } else {
            authStatus = authenticationStatusBean.getStatus();
            switch (authStatus) {
                case -2:
                    // The -2 rows carry no server data, so each row shows its default image until
                    // a photo is chosen.
                    imageList.add(new SubmitImageBean(0, R.drawable.zhengmian, "身份证正面照", null, null, null, null));
                    imageList.add(new SubmitImageBean(1, R.drawable.fanmian, "身份证反面照", null, null, null, null));
                    imageList.add(new SubmitImageBean(2, R.drawable.shouchi, "本人手持身份证", null, null, null, null));
                    btnSubmit.setText("提交认证");
                    btnSubmit.setEnabled(true);
                    break;
                case -1:
                    // For -1, 0 and 1 the code reads getInfo() without a null check, so the server
                    // must send info for these statuses. Each row is seeded with the stored
                    // pic_path, small_path and key, and a null local path.
                    cityId = authenticationStatusBean.getInfo().getCity();
                    imageList.add(new SubmitImageBean(0, R.drawable.zhengmian, "身份证正面照", null, authenticationStatusBean.getInfo().getId_card_face_src_path().getPic_path(), authenticationStatusBean.getInfo().getId_card_face_src_path().getSmall_path(), authenticationStatusBean.getInfo().getId_card_face_src_path().getKey()));
                    imageList.add(new SubmitImageBean(1, R.drawable.fanmian, "身份证反面照", null, authenticationStatusBean.getInfo().getId_card_back_src_path().getPic_path(), authenticationStatusBean.getInfo().getId_card_back_src_path().getSmall_path(), authenticationStatusBean.getInfo().getId_card_back_src_path().getKey()));
                    imageList.add(new SubmitImageBean(2, R.drawable.shouchi, "本人手持身份证", null, authenticationStatusBean.getInfo().getId_card_hand_src_path().getPic_path(), authenticationStatusBean.getInfo().getId_card_hand_src_path().getSmall_path(), authenticationStatusBean.getInfo().getId_card_hand_src_path().getKey()));
                    btnSubmit.setText("重新提交");
                    btnSubmit.setEnabled(true);
                    break;
                case 0:
                    cityId = authenticationStatusBean.getInfo().getCity();
                    imageList.add(new SubmitImageBean(0, R.drawable.zhengmian, "身份证正面照", null, authenticationStatusBean.getInfo().getId_card_face_src_path().getPic_path(), authenticationStatusBean.getInfo().getId_card_face_src_path().getSmall_path(), authenticationStatusBean.getInfo().getId_card_face_src_path().getKey()));
                    imageList.add(new SubmitImageBean(1, R.drawable.fanmian, "身份证反面照", null, authenticationStatusBean.getInfo().getId_card_back_src_path().getPic_path(), authenticationStatusBean.getInfo().getId_card_back_src_path().getSmall_path(), authenticationStatusBean.getInfo().getId_card_back_src_path().getKey()));
                    imageList.add(new SubmitImageBean(2, R.drawable.shouchi, "本人手持身份证", null, authenticationStatusBean.getInfo().getId_card_hand_src_path().getPic_path(), authenticationStatusBean.getInfo().getId_card_hand_src_path().getSmall_path(), authenticationStatusBean.getInfo().getId_card_hand_src_path().getKey()));
                    btnSubmit.setText("资料审核中");
                    btnSubmit.setEnabled(false);
                    break;
                case 1:
                    cityId = authenticationStatusBean.getInfo().getCity();
                    imageList.add(new SubmitImageBean(0, R.drawable.zhengmian, "身份证正面照", null, authenticationStatusBean.getInfo().getId_card_face_src_path().getPic_path(), authenticationStatusBean.getInfo().getId_card_face_src_path().getSmall_path(), authenticationStatusBean.getInfo().getId_card_face_src_path().getKey()));
                    imageList.add(new SubmitImageBean(1, R.drawable.fanmian, "身份证反面照", null, authenticationStatusBean.getInfo().getId_card_back_src_path().getPic_path(), authenticationStatusBean.getInfo().getId_card_back_src_path().getSmall_path(), authenticationStatusBean.getInfo().getId_card_back_src_path().getKey()));
                    imageList.add(new SubmitImageBean(2, R.drawable.shouchi, "本人手持身份证", null, authenticationStatusBean.getInfo().getId_card_hand_src_path().getPic_path(), authenticationStatusBean.getInfo().getId_card_hand_src_path().getSmall_path(), authenticationStatusBean.getInfo().getId_card_hand_src_path().getKey()));
                    btnSubmit.setText("已通过审核");
                    btnSubmit.setEnabled(false);
                    break;
            }

            // Only a stored, non-zero city is looked up. The open-city list is fetched so that
            // showOpenCityList can turn the id into a display name.
            if (cityId != 0 && checkLinkAvailable()) mPresenter.loadOpenCities(1);
        }
        imageAdapter.setNewData(imageList);
        imageAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.fl_toolbar_left, R.id.ll_city, R.id.btnSubmit})
    public void onViewClicked(View view) {
        // Each branch first drops repeated clicks through AppUtils.isRepeatedClick().
        switch (view.getId()) {
            case R.id.fl_toolbar_left:
                if (AppUtils.isRepeatedClick()) return;
                finish();
                break;
            case R.id.ll_city:
                if (AppUtils.isRepeatedClick()) return;
                // The city can only be changed in -2 and -1. States 0 and 1 just explain why with
                // a toast.
                switch (authStatus) {
                    case -2:
                    case -1:
                        // Opens the city picker for a result. Request code 124 is matched in
                        // onActivityResult, which reads the id and name extras.
                        com.alibaba.android.arouter.launcher.ARouter
                                .getInstance()
                                .build("/app/squrabapplyriderarouter/simpleopencity")
                                .navigation(this, 124);
                        break;
                    case 0:
                        com.jess.arms.utils.ArmsUtils.makeText(hostActivity,"资料审核中，请耐心等待");
                        break;
                    case 1:
                        com.jess.arms.utils.ArmsUtils.makeText(hostActivity,"您已通过审核");
                        break;
                }
                break;
            case R.id.btnSubmit:
                if (AppUtils.isRepeatedClick()) return;
                submit();
                break;
        }
    }

    /**
     * Runs the chooser only after every one of the three permissions is granted. The two denial
     * branches differ only in their log line.
     */
    @SuppressLint("CheckResult")
    private void requestPhotoPermissions() {
        // requestEachCombined emits one result for all three permissions together. granted is true
        // only if every one was granted, and the name lists all three, the camera first.
        new RxPermissions(this)
                .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        showPhotoChooser();
                        timber.log.Timber.d("%s is granted.", permission.name);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        String permissionMessage = "";
                        // Picks the dialog text by which permission name the combined result
                        // contains, testing the camera before storage read; if neither matches,
                        // the message stays empty.
                        if (permission.name.contains(Manifest.permission.CAMERA)) {
                            permissionMessage = getResources().getString(R.string.permissionstr_1);
                        } else if (permission.name.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            permissionMessage = getResources().getString(R.string.permissionstr_2);
                        }

                        // The positive button sends the user to the app settings through
                        // openAppSettings, while the negative button and cancelling do nothing.
                        new AlertDialog.Builder(hostActivity)
                                .setMessage(permissionMessage)
                                .setPositiveButton(getResources().getString(R.string.permissionstr_3), (dialog, which) -> {
                                    openAppSettings();
                                })
                                .setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
                                })
                                .setOnCancelListener(dialog -> {
                                }).show();

                        timber.log.Timber.w("%s is denied. More info should be provided.", permission.name);
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        String permissionMessage = "";
                        if (permission.name.contains(Manifest.permission.CAMERA)) {
                            permissionMessage = getResources().getString(R.string.permissionstr_1);
                        } else if (permission.name.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            permissionMessage = getResources().getString(R.string.permissionstr_2);
                        }
                        // Same dialog as the rationale branch. After "ask never again", the
                        // settings screen is the only place left to grant the permissions.
                        new AlertDialog.Builder(hostActivity)
                                .setMessage(permissionMessage)
                                .setPositiveButton(getResources().getString(R.string.permissionstr_3), (dialog, which) -> {
                                    openAppSettings();
                                })
                                .setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> {
                                })
                                .setOnCancelListener(dialog -> {
                                }).show();

                        timber.log.Timber.d("%s is denied.", permission.name);
                    }
                });
    }

    /**
     * Builds a new helper and bottom dialog on every call. The result listener writes the chosen
     * path into the row at currentImageIndex.
     */
    private void showPhotoChooser() {
        picChooser = new PicChooserHelper(this, PicChooserHelper.PicType.Cover);
        picChooser.setOnChooseResultListener((position, imagePath) -> {
            // Guards against an index that does not fit the list, for example if imageList was
            // rebuilt while the chooser was open.
            if ((currentImageIndex >= 0) && (currentImageIndex < imageList.size())) {
                SubmitImageBean submitImageBean = imageList.get(currentImageIndex);
                // Setting the new local path and clearing pic_path, small_path and key makes the
                // row show the new photo. It also stops the row's old server key from being reused
                // on submit.
                submitImageBean.setImagePath(imagePath);
                submitImageBean.setPic_path(null);
                submitImageBean.setSmall_path(null);
                submitImageBean.setKey(null);

                imageList.set(currentImageIndex, submitImageBean);
                imageAdapter.setNewData(imageList);
                imageAdapter.notifyDataSetChanged();
            } else {
                com.jess.arms.utils.ArmsUtils.makeText(hostActivity,"选择照片失败");
            }
        });

        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_choose_photo, null);
        TextView take_photo = dialogView.findViewById(R.id.button_take_photo);
        TextView choice_photo = dialogView.findViewById(R.id.button_choice_photo);
        Button choice_cancer = dialogView.findViewById(R.id.button_choice_cancer);

        // Uses a bottom-sliding dialog style without a title. The dialog is shown before the
        // layout params are set, and it can be cancelled by touching outside.
        Dialog dialog = new Dialog(this, R.style.dialogStyleInFromBottom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();

        // 宽度设为屏幕宽度的5/6，高度自适应，显示在底部
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // A dim amount of 0.8 darkens most of the activity behind the dialog.
        lp.dimAmount = 0.8f;
        lp.width = width - (width / 6);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(lp);

        //相册选取图片
        choice_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isRepeatedClick()) return;
                // Dismisses first so the dialog does not stay on screen behind the gallery or
                // camera. The result comes back later through onActivityResult to picChooser.
                if (!isFinishing() && dialog != null) {
                    dialog.dismiss();
                }
                picChooser.choosePhoto();
            }
        });

        //拍照
        take_photo.setOnClickListener(v -> {
            if (AppUtils.isRepeatedClick()) return;
            if (!isFinishing() && dialog != null) {
                dialog.dismiss();
            }
            // The captured photo arrives through onActivityResult under REQUEST_TAKE_PHOTO and
            // reaches the listener set above.
            picChooser.takePhoto();
        });

        //取消
        choice_cancer.setOnClickListener(v -> {
            if (AppUtils.isRepeatedClick()) return;
            if (!isFinishing() && dialog != null) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode/*请求码*/, int resultCode/*结果码*/, Intent data) {
        // Routes results by request code: photo codes go to the helper, and 124 comes from the
        // city picker.
        switch (requestCode) {
            // Photo results are passed to the photo helper. It is only set once the chooser has
            // been shown.
            case PicChooserHelper.REQUEST_TAKE_PHOTO:
            case PicChooserHelper.REQUEST_CHOOSE_PHOTO:
                if (picChooser != null) picChooser.handleActivityResult(requestCode, resultCode, data);
                break;
            case 124:
                // If the result is not RESULT_OK, the method returns here, so the city is
                // unchanged and super is not reached for this code.
                if (resultCode!= Activity.RESULT_OK) return;
                if (data!=null) {
                    // A missing Key_city_id extra yields 0, which submit then treats as no city
                    // chosen.
                    cityId = data.getIntExtra("Key_city_id",0);
                    tvCity.setText(data.getStringExtra("Key_city_name"));
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resolves the Uri to a file path with FileUtils before loading it with Glide. The same
     * placeholder is shown while loading and on error.
     */
    private void loadImage(ImageView image, Uri uri) {
        String imagePath = FileUtils.getFilePath(hostActivity, uri);
        //加载该图片
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.webapp_album_img_defaulte)
                .error(R.drawable.webapp_album_img_defaulte)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Nothing is written to Glide's disk cache, so each bind reads the file again.
        // thumbnail(0.5f) first shows a half-size version while the full image loads.
        Glide.with(hostActivity).load(imagePath)
                .apply(options)
                .thumbnail(0.5f)
                .into(image);
    }

    //判断全部图片是否已经上传到七牛云
    private boolean hasAllImagesUploaded() {
        // Requires imageList to hold at least three rows, which buildImageList ensures once the
        // status has loaded. Only rows 0 to 2 are checked.
        return imageList.get(0).isSuccess() && imageList.get(1).isSuccess() && imageList.get(2).isSuccess();
    }

    /**
     * 上传图片
     *
     * @param imageBytes    imageBytes
     * @param position      position
     * @param uploadHandler uploadHandler
     */
    public static void uploadImage(final byte[] imageBytes, final int position,
                                   final Handler uploadHandler) {
        // Starts one thread per image, so uploads of different rows run in parallel. Results come
        // back only as messages to uploadHandler: what 3 on success and what 2 on failure.
        new Thread() {
            private UploadManager uploadManager;
            private SimpleDateFormat simpleDateFormat;

            @Override
            public void run() {
                // The field belongs to this anonymous thread and is always null when run starts,
                // so each upload builds a new UploadManager from the static uploadConfiguration.
                if (uploadManager == null)
                    uploadManager = new UploadManager(uploadConfiguration);

                // 设置图片名字
                simpleDateFormat = new SimpleDateFormat("yyMMddHHmmss");
                // The object name is "id_card/" followed by the md5 of three random characters
                // plus a 12-digit yyMMddHHmmss time, then ".jpg". Two uploads in the same second
                // therefore differ through the random prefix.
                String key = "id_card/" + AppUtils.md5(AppUtils.randomString(3) + simpleDateFormat.format(new Date()))+ ".jpg";

                // Puts the bytes under that key with the shared static token. The trailing null
                // passes no upload options.
                uploadManager.put(imageBytes, key, uploadToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String fileKey, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置。
                        try {
                            if (info.isOK()) {
                                timber.log.Timber.d("qiniuyun : Upload Success");
                            } else {
                                timber.log.Timber.d("qiniuyun : Upload Fail");
                            }
                            timber.log.Timber.d("qiniuyun : "+ fileKey + ",\r\n "
                                    + info + ",\r\n "
                                    + res);

                            // res is null when the upload got no answer (network error or
                            // timeout); info.error then says why.
                            if (res != null && res.has("hash") && res.has("key")) {
                                // The key echoed by the server response is sent back, rather than
                                // the local key variable. The row position travels with it so the
                                // handler can find the row again.
                                String key = res.getString("key");
                                Bundle bundle = new Bundle();
                                bundle.putInt("Key_postion", position);
                                bundle.putString("Key_qiniuyun_img_key", key);
                                Message message = new Message();
                                message.what = 3;
                                message.setData(bundle);
                                uploadHandler.sendMessage(message);
                            } else {
                                Bundle bundle = new Bundle();
                                // The failure text is the response body when there is one, or
                                // otherwise the error text from ResponseInfo. The handler shows it
                                // as a toast.
                                bundle.putString("imgisfail", res != null ? res.toString() : info.error);
                                Message message = new Message();
                                message.what = 2;
                                message.setData(bundle);
                                uploadHandler.sendMessage(message);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, null);
            }
        }.start();

    }

    /**
     * Checks run in a fixed order: city first, then a direct submit if all keys already exist,
     * then one check per missing photo, and finally the token check before uploading.
     */
    private void submit() {
        if (cityId==0) {
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity,"请先选择接单城市");
            return;
        }

        if (hasAllImagesUploaded()) {
            // When every row already reports isSuccess(), the stored keys are sent without any
            // upload. If the network check fails, nothing happens.
            if (checkNetworkConnected()) mPresenter.submitApply(cityId,imageList.get(0).getKey(), imageList.get(1).getKey(), imageList.get(2).getKey());
            return;
        }

        // A row blocks submission only if it has neither isSuccess() nor a chosen local path. Rows
        // 0, 1 and 2 each show their own prompt, and only the first missing row is reported.
        if (!imageList.get(0).isSuccess() && imageList.get(0).getImagePath()==null) {
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity,"请上传身份证正面照");
            return;
        }

        if (!imageList.get(1).isSuccess() && imageList.get(1).getImagePath()==null) {
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity,"请上传身份证反面照");
            return;
        }

        if (!imageList.get(2).isSuccess() && imageList.get(2).getImagePath()==null) {
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity,"请上传手持身份证照片");
            return;
        }

        // A missing token, or an expiry at or before the current time in milliseconds, fetches a
        // new one; showQiniuKey then starts the uploads. Otherwise the cached static token is used
        // at once.
        if (TextUtils.isEmpty(uploadToken) || tokenExpireTime<=System.currentTimeMillis()) {
            if (checkNetworkConnected()) mPresenter.loadQiniuToken();
        } else {
            uploadImages();
        }
    }

    @Override
    public void showAuthenticationStatus(Response<BaseResponse<AuthenticationStatusBean>> response) {
        // Both the HTTP result and the body's own success flag must pass. Any failure goes to the
        // shared error handler, and the list stays unbuilt.
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            buildImageList(response.body().getData());
            LoadingUtils.dismissLoading();
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    @Override
    public void showOpenCityList(Response<BaseResponse<List<SimpleOpenCityBean>>> response) {
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            // Runs only on success. If several entries share the value, the last matching label
            // wins; if none match, the city text is left as it is.
            if (cityId != 0 && response.body().getData() != null) {
                List<SimpleOpenCityBean> simpleOpenCityBeans = response.body().getData();
                for (int i = 0; i < simpleOpenCityBeans.size(); i++) {
                    SimpleOpenCityBean openCityBean = simpleOpenCityBeans.get(i);
                    if (openCityBean.getValue() == cityId) {
                        tvCity.setText(openCityBean.getLabel());
                    }
                }
            }
        }
    }

    @Override
    public void showQiniuKey(Response<BaseResponse<QiniuYunKeyBean>> response) {
        // Unlike the other callbacks, this one checks only for non-null data and not
        // body().isSuccess(). It stores the token and its expiry, then starts the uploads straight
        // away.
        if (ResponseHandler.isSuccess(response) && response.body().getData()!=null) {
            uploadToken = response.body().getData().getToken();
            tokenExpireTime = response.body().getData().getExpires_timestamp();
            uploadImages();
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    private void uploadImages() {
        // Built only once, on first use, because the field is static. Later uploads reuse it even
        // from new activity instances.
        if (uploadConfiguration == null) {
            // When the app.server property is set, the fixed zone is used and each upload URL is
            // rewritten to that server plus the original raw path. With server S and a URL whose
            // path is /p, the request goes to S + "/p". When the property is unset, AutoZone
            // chooses the host and URLs are unchanged.
            String server = System.getProperty("app.server"); // 设了 app.server 时上传到这台机器，路径不变
            uploadConfiguration = new com.qiniu.android.storage.Configuration.Builder()
                    .zone(server == null ? com.qiniu.android.common.AutoZone.autoZone : com.qiniu.android.common.FixedZone.zone0)
                    .urlConverter(url -> server == null ? url : server + java.net.URI.create(url).getRawPath())
                    .chunkSize(512 * 1024)  //分片上传时，每片的大小
                    .putThreshhold(1024 * 1024)  // 启用分片上传阀值
                    .connectTimeout(10) // 链接超时
                    .useHttps(true)  // 是否使用https上传域名
                    .responseTimeout(60) // 服务器响应超时
                    .build();
        }

        // Rows whose isSuccess() is true are skipped. The loop index i is passed as the position,
        // and it equals the row's iID.
        for (int i=0; i<imageList.size(); i++) {
            SubmitImageBean item = imageList.get(i);
            if (!item.isSuccess()) {
                try {
                    Bitmap bitmap = null;
                    if (item.getImagePath() != null) {
                        bitmap = BitmapUtils.loadBitmap(hostActivity, item.getImagePath());
                    }
                    // The bitmap is compressed to bytes before upload, and each call starts its
                    // own thread.
                    uploadImage(BitmapUtils.compressBitmap(bitmap), i, uploadHandler);

                } catch (IOException e) {
                    // A read failure is reported once per failing row. The loop goes on, and other
                    // rows may still upload.
                    com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "图片读取失败，请重新选择");
                    LoadingUtils.dismissLoading();
                }
            }
        }
    }

    /**
     * Constructed during activity construction, so it is bound to the main thread's looper.
     * Messages from the upload threads are therefore handled where imageList and the adapter can
     * be touched.
     */
    Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2:
                    if (msg.getData() != null) {
                        // A failed upload only shows the error text. The other rows keep their
                        // state, and a later submit retries the rows that are still pending.
                        com.jess.arms.utils.ArmsUtils.makeText(hostActivity, msg.getData().getString("imgisfail"));
                        LoadingUtils.dismissLoading();
                    }
                    break;
                case 3:
                    Bundle bundle = msg.getData();
                    // The position is the loop index from uploadImages. The row gets its server
                    // key, and the set call puts it back at the same index.
                    int position = bundle.getInt("Key_postion");
                    String key = bundle.getString("Key_qiniuyun_img_key");
                    SubmitImageBean submitImageBean = imageList.get(position);
                    submitImageBean.setKey(key);
                    imageList.set(submitImageBean.getiID(), submitImageBean);

                    imageAdapter.notifyDataSetChanged();
                    // Only the last upload to finish finds all three keys and triggers
                    // submitApply. For example, if rows 0 and 2 are pending and row 1 is done, the
                    // first message finds the check false and the second one submits.
                    if (hasAllImagesUploaded()) {
                        if (checkNetworkConnected()) mPresenter.submitApply(cityId,imageList.get(0).getKey(), imageList.get(1).getKey(), imageList.get(2).getKey());
                    }
                    break;
            }
        }
    };

    @Override
    public void showAuthenticationResult(Response<BaseResponse> response) {
        // On success the screen closes, and onDestroy then posts the refresh event. On failure the
        // shared error handler takes over and the screen stays open.
        if (ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
            LoadingUtils.dismissLoading();
            com.jess.arms.utils.ArmsUtils.makeText(hostActivity,"提交成功，请耐心等待客服审核");
            finish();
        } else {
            ResponseHandler.handleErrorResponse(hostActivity, response);
        }
    }

    /**
     * Loader handed to the XPopup image viewer for states 0 and 1. It delegates to
     * AppUtils.loadImage with whatever url object the viewer passes, which is the row's pic_path.
     */
    class ImageLoader implements com.lxj.xpopup.interfaces.XPopupImageLoader {

        @Override
        public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
            AppUtils.loadImage(hostActivity, url, imageView);
        }
    }

}
