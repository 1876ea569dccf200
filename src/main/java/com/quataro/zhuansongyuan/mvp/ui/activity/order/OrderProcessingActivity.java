/*
 * Shows one order's shipper and consignees on an AMap view, keeps the courier's own position
 * fresh, and submits the order's next step for the status pairs it recognises. onResume loads the
 * order through the presenter, and showOrderDetail binds it and sets the marker positions. The
 * location listener redraws markers on each fix and fits the camera once per load, and a repeating
 * Handler task keeps restarting the single-fix location client. For status pair 2/2 the submit
 * button sends the position at once. For 3/3 and 3/5 a bottom dialog collects a code and two
 * photos, uploads them to Qiniu on worker threads, and uploadHandler brings each result back until
 * both slots hold keys and submitOrderAction runs.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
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
import com.quataro.zhuansongyuan.app.data.api.AppConstant;
import com.quataro.zhuansongyuan.di.component.DaggerOrderProcessingComponent;
import com.quataro.zhuansongyuan.di.module.OrderProcessingModule;
import com.quataro.zhuansongyuan.app.base.BaseSupportActivity;
import com.quataro.zhuansongyuan.app.base.QuataroApplication;
import com.quataro.zhuansongyuan.app.data.entity.BaseResponse;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.QiniuYunKeyBean;
import com.quataro.zhuansongyuan.app.data.entity.applyrider.SubmitImageBean;
import com.quataro.zhuansongyuan.app.data.entity.orderdetail.OrderDetail;
import com.quataro.zhuansongyuan.app.utils.AppUtils;
import com.quataro.zhuansongyuan.app.utils.BitmapUtils;
import com.quataro.zhuansongyuan.app.utils.FileUtils;
import com.quataro.zhuansongyuan.app.utils.HttpResponseUtils;
import com.quataro.zhuansongyuan.app.utils.LoadingUtils;
import com.quataro.zhuansongyuan.app.utils.PicChooserHelper;
import com.quataro.zhuansongyuan.mvp.contract.OrderUploadContract;
import com.quataro.zhuansongyuan.mvp.presenter.OrderProcessingPresenter;
import com.quataro.zhuansongyuan.mvp.ui.widget.ColorFilterImageView;
import com.quataro.zhuansongyuan.mvp.ui.widget.MaxRecyclerView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tuo.customview.VerificationCodeView;
import com.zhy.autolayout.AutoFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import retrofit2.Response;

public class OrderProcessingActivity extends BaseSupportActivity<OrderProcessingPresenter> implements AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener, OrderUploadContract.View2 {
	/**
	 * The last order received from the server, or null until the first successful load. Click
	 * handlers, the camera fit and the submit paths read its status pair, so it must be set before
	 * any of them can do useful work.
	 */
	private OrderDetail orderDetail;
	
	@BindView(R.id.fl_toolbar_left)
	AutoFrameLayout flToolbarLeft;
	@BindView(R.id.toolbar_title)
	TextView toolbarTitle;
	@BindView(R.id.fl_toolbar_right)
	AutoFrameLayout flToolbarRight;
	@BindView(R.id.mMapView)
	TextureMapView mMapView;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.btnSubmit)
	Button btnSubmit;
	@BindView(R.id.tv_nickname)
	TextView tvNickname;
	@BindView(R.id.tv_created_at)
	TextView tvCreatedAt;
	@BindView(R.id.tv_msg)
	TextView tvMsg;
	@BindView(R.id.tv_goods_type)
	TextView tvGoodsType;
	@BindView(R.id.tv_weight)
	TextView tvWeight;

	@BindView(R.id.iv_small_url)
	ImageView ivSmallUrl;
	@BindView(R.id.tv_person)
	TextView tvPerson;
	@BindView(R.id.tv_tel)
	TextView tvTel;
	@BindView(R.id.tv_address)
	TextView tvAddress;
	@BindView(R.id.tv_remark)
	TextView tvRemark;

	@BindView(R.id.tv_phone)
	TextView tvPhone;
	@BindView(R.id.iv_toolbar_left)
	ColorFilterImageView ivToolbarLeft;
	@BindView(R.id.iv_toolbar_right)
	ColorFilterImageView ivToolbarRight;

	/**
	 * Created once by inflateImageAdapter and reused by every bottom dialog; showSubmitPopup gives
	 * it fresh data each time.
	 */
	private BaseQuickAdapter<SubmitImageBean, BaseViewHolder> imageAdapter;
	/**
	 * Built on first use in openPicChooser and kept, so onActivityResult can hand results back to
	 * the same helper.
	 */
	private PicChooserHelper picChooser;
	/**
	 * Non-null only while the bottom dialog is in use. It is set back to null when the dialog is
	 * closed or a submit succeeds.
	 */
	private Dialog bottomDialog;
	/**
	 * Always two slots, indexed 0 and 1, with each slot's iID equal to its index. It is replaced
	 * with two empty slots each time showSubmitPopup opens the dialog, and it is null before the
	 * first dialog.
	 */
	private List<SubmitImageBean> submitImages;
	/**
	 * Read from the launching intent in initData; 0 closes the screen.
	 */
	private int orderId;
	private String address; //位置信息
	/**
	 * Last good fix from the location client, or null before one arrives. Every submit path
	 * refuses to run while it is null.
	 */
	private LatLng currentLocation;
	/**
	 * Set from the shipper's coordinates only for status pairs 2/2 and 3/3, and null for 3/5 and
	 * the two finished pairs.
	 */
	private LatLng shipperLocation;
	/**
	 * One entry per consignee, rebuilt on each bind. It is null for finished orders, so every
	 * reader checks for null first.
	 */
	private List<LatLng> consigneeLocations;

	/* LocationClient */
	public AMapLocationClient locationClient = null;
	public AMapLocationClientOption locationOption = null;
	/**
	 * Runs on each fix from the AMap client. It redraws the map with the courier marker, and it
	 * moves the camera only when cameraFitted is false and an order is loaded.
	 */
	public AMapLocationListener locationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation location) {
			// With GPS off, every callback shows the GPS message and stops here, even when a fix
			// came from the network.
			if (!AppUtils.isGpsEnabled(QuataroApplication.getAppContext())) {
				com.jess.arms.utils.ArmsUtils.makeText(hostActivity, getResources().getString(R.string.permissionstr_4));
				return;
			}
			if (location == null) {
				return;
			}
			// An error code of 0 marks a usable fix; any other code is only logged and leaves
			// currentLocation as it was.
			if (location.getErrorCode() == 0)
			{
				aMap.clear();
				currentLocation = new LatLng(location.getLatitude(), location.getLongitude());

				// The camera moves only on the first good fix after an order load. Later fixes,
				// and fixes before the order has loaded, only redraw the markers.
				if (!cameraFitted && orderDetail != null) {
					fitMapToOrder();
				}

				//添加本地位置标记
				address = location.getStreet() + location.getStreetNum();
				// Redraws the shipper and consignee markers from the bound order, then adds the
				// courier marker using the street address built just above.
				addCurrentLocationMarker();

			} else {//定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
				timber.log.Timber.d(tag, "AmapError location Error, ErrCode:"
						+ location.getErrorCode() + ", errInfo:"
						+ location.getErrorInfo());
			}
		}
	};

	/**
	 * Taken from mMapView in onCreate. Every marker and camera call goes through it.
	 */
	private AMap aMap;
	/**
	 * The code typed into the popup. It is stored so that the asynchronous upload chain can submit
	 * it later through submitIfAllUploaded.
	 */
	private String verifyCode;

	/**
	 * The photo slot that the next chosen picture fills. It is set by a slot tap, reset to 0 when
	 * the dialog opens, and checked against the list bounds in onImageChosen.
	 */
	private int selectedImageIndex;

	/**
	 * mMapView must receive onCreate before getMap and before any other map call. The permission
	 * request started here ends in startLocation, which creates the client that onResume and the
	 * poller restart.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMapView.onCreate(savedInstanceState);
		if (aMap == null) {
			aMap = mMapView.getMap();
		}
		mPresenter.requestLocationPermissions();
	}

	/**
	 * Dagger builds the component with this activity as the module's view and injects mPresenter.
	 */
	@Override
	public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
		DaggerOrderProcessingComponent.builder().initialize(appComponent).orderProcessingModule(new OrderProcessingModule(this)).build().inject(this);
	}

	/**
	 * Returns the layout that the base class inflates and binds with ButterKnife.
	 */
	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_order_processing;
	}

	public void initViews() {}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// getExtras() must not be null; the key must hold an int, and an absent key reads as 0.
		orderId = getIntent().getExtras().getInt("Key_Order_ID");
		cameraFitted = false;
		// An id of 0 cannot be loaded, so the screen closes before any request is made.
		if (orderId == 0) {
			finish();
			return;
		}
		ivToolbarLeft.setImageResource(R.drawable.nav_icon_return_nor);
	}

	public void initListeners() {}

	/**
	 * fl_toolbar_right is bound here but has no case, so a tap on it reaches default and does
	 * nothing.
	 */
	@OnClick({R.id.btnSubmit, R.id.fl_toolbar_left, R.id.fl_toolbar_right, R.id.tv_phone, R.id.tv_tel, R.id.tv_msg})
	public void onViewClicked(View view) {
		int id = view.getId();
		switch (id) {
			case R.id.btnSubmit:
				// isRepeatedClick filters double taps here and in every handler below.
				if (AppUtils.isRepeatedClick()) {
					return;
				}
				if (orderDetail == null) {
					com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "网络繁忙，请稍后再试");
					return;
				}
				int order_status = orderDetail.getOrder_status();
				int app_status = orderDetail.getApp_status();
				// The button's action depends on the status pair. For 2/2 it submits mode 0 at
				// once with empty image keys and code; for 3/3 it opens popup mode 1; for 3/5 it
				// opens popup mode 2. Any other pair, such as a finished 4/8, does nothing.
				if (order_status == 2 && app_status == 2) {

					if (!super.checkNetworkConnected()) {
						return;
					}
					if (currentLocation == null) {
						com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "网络繁忙，请稍后再试");
						return;
					}
					// Longitude is passed before latitude, both as decimal strings, the same order
					// submitOrderAction uses.
					mPresenter.submitOrderUpload(orderId, 0, "" +currentLocation.longitude, "" + currentLocation.latitude, "", "", "");

				} else if (order_status == 3 && app_status == 3) {

					if (currentLocation == null) {
						com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "网络繁忙，请稍后再试");
						return;
					}
					prepareSubmitPopup(1);

				} else if (order_status == 3 && app_status == 5) {
					if (currentLocation == null) {
						com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "网络繁忙，请稍后再试");
						return;
					}
					prepareSubmitPopup(2);
				}

				break;
			case R.id.fl_toolbar_left:
				//返回键
				if (AppUtils.isRepeatedClick()) {
					return;
				}
				finish();
				break;
			case R.id.tv_phone:
				if (AppUtils.isRepeatedClick()) {
					return;
				}
				if (orderDetail != null) {
					// The shipper's phone is dialled both from tv_phone and from tv_tel. When no
					// order is loaded yet, the tap shows a busy message and retries the load
					// instead.
					dialPhone(orderDetail.getShipper().getTel());
				} else {
					com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "网络繁忙，请稍后再试");
					if (checkLinkAvailable()) {
						mPresenter.loadOrderDetail(orderId);
					}
				}
				break;
			case R.id.tv_tel:
				if (AppUtils.isRepeatedClick()) {
					return;
				}
				if (orderDetail != null) {
					dialPhone(orderDetail.getShipper().getTel());
				} else {
					com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "网络繁忙，请稍后再试");
					if (checkLinkAvailable()) {
						mPresenter.loadOrderDetail(orderId);
					}
				}
				break;
			case R.id.tv_msg:
				//发短信给发货人
				if (AppUtils.isRepeatedClick()) {
					return;
				}
				if (orderDetail != null) {
					// An empty shipper phone stops the SMS. Otherwise the SENDTO intent opens a
					// messaging app addressed to that number with a preset greeting.
					if (TextUtils.isEmpty(orderDetail.getShipper().getTel())) {
						com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "系统异常，请稍后再试");
						return;
					}
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setData(Uri.parse("smsto:" + orderDetail.getShipper().getTel()));
					intent.putExtra("sms_body", "您好，我是云帆快运平台为您分配的派送员。");
					startActivity(intent);
				} else {
					// Without an order this branch reloads silently, and it checks
					// checkNetworkConnected rather than checkLinkAvailable as the phone branches
					// do.
					if (checkNetworkConnected()) {
						mPresenter.loadOrderDetail(orderId);
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
	 * needed.
	 */
	private void dialPhone(String phoneNumber) {
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
	}

	/**
	 * Fills the order card, sets the marker positions and the title and button text for the status
	 * pair, lists the consignees and redraws the markers. Its only caller passes orderDetail
	 * itself as od.
	 */
	private void bindOrderDetail(OrderDetail od, int order_status, int app_status) {

		if (od == null) {
			finish();
			return;
		}

		tvNickname.setText(od.getNickname());

		// created_at must be a decimal number string, because Long.parseLong throws
		// NumberFormatException on anything else. A value of 0 or below leaves the time text
		// empty.
		long created_date = Long.parseLong(orderDetail.getCreated_at());
		String date = "";
		if ((created_date > 0)) {
			date = AppUtils.formatDate(created_date, "MM-dd HH:mm");
		}
		tvCreatedAt.setText(date);
		tvGoodsType.setText(orderDetail.getGoods_type());
		// Weights below 5 are shown only as "<5kg", so a weight of 3 and a weight of 4 look the
		// same. A weight of 5 or more is shown with its number.
		if (orderDetail.getWeight() >= 5) {
			tvWeight.setText(orderDetail.getWeight() + "kg");
		} else {
			tvWeight.setText("<5kg");
		}

		//发货人信息
		Drawable drawable = getResources().getDrawable(R.drawable.home_icon_send_nor);
		tvPerson.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		tvPerson.setCompoundDrawablePadding(4);
		tvPerson.setText(od.getShipper().getPerson());
		tvAddress.setText(od.getShipper().getAddress());
		tvRemark.setText(TextUtils.isEmpty(od.getRemark()) ? "备注：无" : "备注：" + od.getRemark());

		// The list is reused and cleared on each bind. It is recreated here because the finished
		// branches below set it to null.
		if (consigneeLocations == null) {
			consigneeLocations = new ArrayList<>();
		} else {
			consigneeLocations.clear();
		}

		// Each branch parses the stored string coordinates with Double.parseDouble. A pair that
		// matches no branch keeps the previous shipperLocation and leaves consigneeLocations
		// empty, and it keeps the previous title and button text.
		if (order_status == 2 && app_status == 2) {
			shipperLocation = new LatLng(Double.parseDouble(od.getShipper().getLat()), Double.parseDouble(od.getShipper().getLng()));
			for (int i = 0; i < od.getConsignee().size(); i++) {
				OrderDetail.ConsigneeBean consigneeBean = od.getConsignee().get(i);
				consigneeLocations.add(new LatLng(Double.parseDouble(consigneeBean.getLat()), Double.parseDouble(consigneeBean.getLng())));
			}
			toolbarTitle.setText(getResources().getString(R.string.order_status_2_title));
			btnSubmit.setText(getResources().getString(R.string.order_status_2_btn));

		} else if (order_status == 3 && app_status == 3) {
			shipperLocation = new LatLng(Double.parseDouble(od.getShipper().getLat()), Double.parseDouble(od.getShipper().getLng()));
			for (int i = 0; i < od.getConsignee().size(); i++) {
				OrderDetail.ConsigneeBean consigneeBean = od.getConsignee().get(i);
				consigneeLocations.add(new LatLng(Double.parseDouble(consigneeBean.getLat()), Double.parseDouble(consigneeBean.getLng())));
			}
			toolbarTitle.setText(getResources().getString(R.string.order_status_3_title));
			btnSubmit.setText(getResources().getString(R.string.order_status_3_btn));

		} else if (order_status == 3 && app_status == 5) {
			// From this status on the shipper marker is dropped and only consignee markers remain.
			shipperLocation = null;
			for (int i = 0; i < od.getConsignee().size(); i++) {
				OrderDetail.ConsigneeBean consigneeBean = od.getConsignee().get(i);
				consigneeLocations.add(new LatLng(Double.parseDouble(consigneeBean.getLat()), Double.parseDouble(consigneeBean.getLng())));
			}
			toolbarTitle.setText(getResources().getString(R.string.order_status_5_title));
			btnSubmit.setText(getResources().getString(R.string.order_status_5_btn));

		} else if (order_status == 4 && app_status == 8) {
			shipperLocation = null;
			consigneeLocations = null;

			toolbarTitle.setText(getResources().getString(R.string.order_status_8_title));
			btnSubmit.setText(getResources().getString(R.string.order_status_8_btn));
			// Only the two finished pairs disable the button here. For the other pairs it stays as
			// the popup or scheduleEnableSubmit last left it.
			btnSubmit.setEnabled(false);

		} else if (order_status == 5 && app_status == 8) {
			shipperLocation = null;
			consigneeLocations = null;

			toolbarTitle.setText(getResources().getString(R.string.order_status_8_title));
			btnSubmit.setText(getResources().getString(R.string.order_status_8_btn));
			btnSubmit.setEnabled(false);
		}

		// A new layout manager and adapter are set on every bind, so a reload replaces the whole
		// consignee list.
		LinearLayoutManager mgr = new LinearLayoutManager(hostActivity);
		mgr.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(mgr);

		// The adapter keeps the order's own consignee list, with no copy made, and that list must
		// not be null.
		recyclerView.setAdapter(new ConsigneeAdapter(od.getConsignee()));

		// Called after the positions are set, so the markers match this bind. The courier marker
		// appears again on the next location fix.
		refreshMarkers();
	}

	/**
	 * Asks for the location, phone, Wi-Fi, network and storage permissions together. The single
	 * combined result goes to onLocationPermission.
	 */
	@Override
	public void requestLocationPermissions() {

		RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
		rxPermissions
				.requestEachCombined(
						Manifest.permission.ACCESS_FINE_LOCATION,
						Manifest.permission.ACCESS_COARSE_LOCATION,
						Manifest.permission.READ_PHONE_STATE,
						Manifest.permission.ACCESS_WIFI_STATE,
						Manifest.permission.ACCESS_NETWORK_STATE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.INTERNET,
						Manifest.permission.CHANGE_WIFI_STATE
				)
				.subscribe(this::onLocationPermission);

	}

	/**
	 * With requestEachCombined, granted is true only when every requested permission is granted.
	 * The other two branches show the same message, and their positive button opens app settings.
	 */
	private void onLocationPermission(Permission permission) throws Exception {
		// Location starts only on a full grant. Until then locationClient stays null, and onResume
		// and the poller skip it.
		if (permission.granted) {
			// `permission.name` is granted !
			startLocation();
			timber.log.Timber.d("%s is granted.", permission.name);

		} else if (permission.shouldShowRequestPermissionRationale) {
			// Denied permission without ask never again
			String message = getResources().getString(R.string.permissionstr_7);
			// When the rationale dialog is cancelled, nothing happens.
			new AlertDialog.Builder(hostActivity)
					.setMessage(message)
					.setPositiveButton(getResources().getString(R.string.permissionstr_3), this::onLocationRationaleConfirm)
					.setNegativeButton(getResources().getString(R.string.cancel), OrderProcessingActivity::noopDialogDismiss)
					.setOnCancelListener(OrderProcessingActivity::noopDialogCancel)
					.show();
			timber.log.Timber.w("%s is denied. More info should be provided.", permission.name);
		} else {
			// Denied permission with ask never again
			// Need to go to the settings
			String message = getResources().getString(R.string.permissionstr_7);
			// When the dialog for "never ask again" is cancelled, a permission-failure toast is
			// shown.
			new AlertDialog.Builder(hostActivity)
					.setMessage(message)
					.setPositiveButton(getResources().getString(R.string.permissionstr_3), this::onLocationDeniedConfirm)
					.setNegativeButton(getResources().getString(R.string.cancel), OrderProcessingActivity::noopDialogDismiss)
					.setOnCancelListener(this::onPermissionFailed)
					.show();
			timber.log.Timber.d("%s is denied.", permission.name);
		}
	}

	/**
	 * Both confirm handlers lead to app settings, because a second request could not show the
	 * system dialog again.
	 */
	private void onLocationRationaleConfirm(DialogInterface dialog, int which) {
		openAppSettings();
	}

	private void onLocationDeniedConfirm(DialogInterface dialog, int which) {
		openAppSettings();
	}

	private void onPermissionFailed(DialogInterface dialog) {
		com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "获取权限失败");
	}


	/**
	 * A load counts as good only when the HTTP call succeeds and the body's own success flag is
	 * set. Any other result reports the error and closes the screen.
	 */
	@Override
	public void showOrderDetail(Response<BaseResponse<OrderDetail>> response) {
		if (HttpResponseUtils.ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
			// Clearing the flag lets the next location fix fit the camera to the order just
			// received.
			cameraFitted = false;
			orderDetail = response.body().getData();
			bindOrderDetail(orderDetail, orderDetail.getOrder_status(), orderDetail.getApp_status());

		} else {
			HttpResponseUtils.ResponseHandler.handleErrorResponse(hostActivity, response);
			finish();
		}
	}

	/**
	 * After a successful submit it reloads the order. The branch is chosen from the orderDetail
	 * held when this runs, which is the state the submit was made from.
	 */
	@Override
	public void onUploadResult(Response<BaseResponse> response) {
		if (HttpResponseUtils.ResponseHandler.isSuccess(response) && response.body().isSuccess()) {
			if (orderDetail != null) {
				mPresenter.loadOrderDetail(orderId);
				// The 3/3 case closes the dialog with a message. The 3/5 case goes to the finish
				// screen. A successful 2/2 submit only reloads.
				if (orderDetail.getOrder_status() == 3 && orderDetail.getApp_status() == 3) {
					com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "取件确认成功");
					closeBottomDialog();
				} else if (orderDetail.getOrder_status() == 3 && orderDetail.getApp_status() == 5) {
					onOrderFinished();
				}
			}
		} else {
			HttpResponseUtils.ResponseHandler.handleErrorResponse(hostActivity, response);
		}

	}

	/**
	 * Closes the dialog, opens the finish screen through ARouter, and asks AppManager to kill this
	 * activity straight after starting the navigation.
	 */
	private void onOrderFinished() {

		com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "收件确认成功");
		closeBottomDialog();
		// Of the router callbacks, only onArrival finishes this screen.
		com.alibaba.android.arouter.launcher.ARouter.getInstance()
				.build("/app/squraborderarouter/orderfinishsuccess")
				.navigation(hostActivity, new com.alibaba.android.arouter.facade.callback.NavigationCallback() {
					@Override
					public void onArrival(com.alibaba.android.arouter.facade.Postcard postcard) {
						OrderProcessingActivity.this.finish();
					}

					@Override
					public void onFound(com.alibaba.android.arouter.facade.Postcard postcard) {
					}

					@Override
					public void onLost(com.alibaba.android.arouter.facade.Postcard postcard) {
					}

					@Override
					public void onInterrupt(com.alibaba.android.arouter.facade.Postcard postcard) {
					}
				});

		// This runs right after navigation is requested and does not wait for onArrival.
		com.jess.arms.integration.AppManager.getAppManager().killActivity(OrderProcessingActivity.class);
	}

	/**
	 * Both closing paths, the success path and the close button, end by scheduling the main button
	 * to be enabled again.
	 */
	private void closeBottomDialog() {
		if (bottomDialog != null) {
			bottomDialog.dismiss();
			bottomDialog = null;
		}
		scheduleEnableSubmit();
	}

	/**
	 * The timer is bound to this view's lifecycle through RxLifecycleUtils, and its result is
	 * delivered on the main thread, where enableSubmit changes the button.
	 */
	private void scheduleEnableSubmit() {
		Observable.timer(AppConstant.ConfigLimit.TIME_two_second, TimeUnit.MILLISECONDS)
				.compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle((com.jess.arms.mvp.IView) this))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::enableSubmit);
	}

	/**
	 * The timer's tick value is not used.
	 */
	private void enableSubmit(Long aLong) throws Exception {
		btnSubmit.setEnabled(true);
	}

	/**
	 * Creates a new location client each time. The map's own location layer is turned off, and the
	 * courier marker is drawn by hand in the listener.
	 */
	private void startLocation() {
		// This activity handles map, marker and info-window events itself, and every one of them
		// leaves the default behaviour in place.
		aMap.setMyLocationEnabled(false);
		aMap.setOnMapClickListener(this);
		aMap.setOnMarkerClickListener(this);
		aMap.setOnInfoWindowClickListener(this);
		aMap.setInfoWindowAdapter(this);
		//初始化定位
		locationClient = new AMapLocationClient(QuataroApplication.getAppContext());
		//设置定位回调监听
		locationClient.setLocationListener(locationListener);
		//初始化定位参数
		locationOption = new AMapLocationClientOption();
		//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// 设置只定位一次
		locationOption.setOnceLocationLatest(true);
		// Single-fix mode: each startLocation call gives at most one fix. Continuous tracking
		// therefore depends on onResume and the LocationPoller starting the client again.
		locationOption.setOnceLocation(true);

		//设置定位参数
		locationClient.setLocationOption(locationOption);
		//启动定位
		locationClient.startLocation();
	}

	/**
	 * Static, so every instance of this activity in the process shares it. initData and
	 * showOrderDetail reset it before each new order is shown.
	 */
	private static boolean cameraFitted;
	/**
	 * Static Qiniu upload token, shared by every instance and read by the worker threads in
	 * uploadImage. It is valid until tokenExpires.
	 */
	private static String uploadToken;

	/**
	 * Moves the camera so that the courier, the shipper and the consignees all fit, with a
	 * 100-pixel padding. The flag is set first, so a status pair that matches no branch still
	 * counts as fitted.
	 */
	private void fitMapToOrder() {
		cameraFitted = true;

		int order_status = orderDetail.getOrder_status();
		int app_status = orderDetail.getApp_status();

		// The five branches run the same steps: they collect the non-null points, centre the
		// bounds on the courier when a fix exists, and move the camera with no animation.
		if (order_status == 2 && app_status == 2) {
			if (aMap == null) {
				return;
			}

			List<LatLng> locationsList = new ArrayList<>();
			if (currentLocation != null) {
				locationsList.add(currentLocation);
			}
			if (shipperLocation != null) {
				locationsList.add(shipperLocation);
			}
			if (consigneeLocations != null && consigneeLocations.size() > 0) {
				locationsList.addAll(consigneeLocations);
			}

			// With a fix, the bounds are mirrored around the courier so that the courier sits at
			// the centre of the view. Without one, they are the plain box around the order's
			// points.
			LatLngBounds bounds;
			if (currentLocation != null) {
				bounds = buildBoundsAround(currentLocation, locationsList);
			} else {
				bounds = buildBounds(locationsList);
			}

			aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));

		} else if (order_status == 3 && app_status == 3) {
			if (aMap == null) {
				return;
			}

			List<LatLng> locationsList = new ArrayList<>();
			if (currentLocation != null) {
				locationsList.add(currentLocation);
			}
			if (shipperLocation != null) {
				locationsList.add(shipperLocation);
			}
			if (consigneeLocations != null && consigneeLocations.size() > 0) {
				locationsList.addAll(consigneeLocations);
			}

			LatLngBounds bounds;
			if (currentLocation != null) {
				bounds = buildBoundsAround(currentLocation, locationsList);
			} else {
				bounds = buildBounds(locationsList);
			}

			aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
		} else if (order_status == 3 && app_status == 5) {
			if (aMap == null) {
				return;
			}

			List<LatLng> locationsList = new ArrayList<>();
			if (currentLocation != null) {
				locationsList.add(currentLocation);
			}
			if (shipperLocation != null) {
				locationsList.add(shipperLocation);
			}
			if (consigneeLocations != null && consigneeLocations.size() > 0) {
				locationsList.addAll(consigneeLocations);
			}

			LatLngBounds bounds;
			if (currentLocation != null) {
				bounds = buildBoundsAround(currentLocation, locationsList);
			} else {
				bounds = buildBounds(locationsList);
			}

			aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
		} else if (order_status == 4 && app_status == 8) {
			if (aMap == null) {
				return;
			}

			List<LatLng> locationsList = new ArrayList<>();
			if (currentLocation != null) {
				locationsList.add(currentLocation);
			}
			if (shipperLocation != null) {
				locationsList.add(shipperLocation);
			}
			if (consigneeLocations != null && consigneeLocations.size() > 0) {
				locationsList.addAll(consigneeLocations);
			}

			LatLngBounds bounds;
			if (currentLocation != null) {
				bounds = buildBoundsAround(currentLocation, locationsList);
			} else {
				bounds = buildBounds(locationsList);
			}

			aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
		} else if (order_status == 5 && app_status == 8) {
			if (aMap == null) {
				return;
			}

			List<LatLng> locationsList = new ArrayList<>();
			if (currentLocation != null) {
				locationsList.add(currentLocation);
			}
			if (shipperLocation != null) {
				locationsList.add(shipperLocation);
			}
			if (consigneeLocations != null && consigneeLocations.size() > 0) {
				locationsList.addAll(consigneeLocations);
			}

			LatLngBounds bounds;
			if (currentLocation != null) {
				bounds = buildBoundsAround(currentLocation, locationsList);
			} else {
				bounds = buildBounds(locationsList);
			}

			aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
		}
	}

	/**
	 * Clears the map before drawing, so repeated calls do not stack markers. Any other drawn
	 * items, including the courier marker, are removed too.
	 */
	private void refreshMarkers() {
		aMap.clear();
		// Null after pickup and for finished orders, so no shipper marker is drawn then.
		if (shipperLocation != null) {
			aMap.addMarker(new MarkerOptions().position(shipperLocation)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_order_delivery)))
			;
		}

		if (consigneeLocations != null) {
			for (int i = 0; i < consigneeLocations.size(); i++) {
				aMap.addMarker(new MarkerOptions().position(consigneeLocations.get(i))
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_order_end)))
				;
			}
		}

	}

	/**
	 * Needs a non-null currentLocation. Its only caller sets it just before the call.
	 */
	private void addCurrentLocationMarker() {
		refreshMarkers();

		// The title and the street-address snippet are what the default info window shows when
		// this marker is tapped.
		MarkerOptions markerOptions = new MarkerOptions();
		markerOptions.position(currentLocation);
		markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.amap_local_me));
		markerOptions.title("当前位置");
		markerOptions.snippet(address);
		markerOptions.visible(true);

		aMap.addMarker(markerOptions);

	}

	/**
	 * For each point p it also includes the point mirrored through the center, 2·center − p.
	 * Example: center (30, 120) and p (30.01, 120.02) give the mirror (29.99, 119.98), so the box
	 * spans 29.99–30.01 by 119.98–120.02 with the center exactly in the middle.
	 */
	private LatLngBounds buildBoundsAround(LatLng center, List<LatLng> points) {
		LatLngBounds.Builder builder = LatLngBounds.builder();

		if (center != null) {
			// 同时加入每个点关于中心点的对称点，使中心点位于视野正中
			for (int i = 0; i < points.size(); i++) {
				LatLng point = points.get(i);
				// Both coordinates are mirrored together, so the box grows evenly on opposite
				// sides of the center.
				LatLng oppositePoint = new LatLng(2 * center.latitude - point.latitude, 2 * center.longitude - point.longitude);
				builder.include(point);
				builder.include(oppositePoint);
			}
		}
		return builder.build();
	}

	/**
	 * The smallest box that holds every point in the list, with no re-centring.
	 */
	private LatLngBounds buildBounds(List<LatLng> points) {
		LatLngBounds.Builder builder = LatLngBounds.builder();
		for (int i = 0; i < points.size(); i++) {
			builder.include(points.get(i));
		}
		return builder.build();
	}

	/**
	 * Each resume restarts the map view, asks for a fresh fix, starts the poller after the
	 * configured delay and reloads the order. The map therefore always reflects the server's
	 * current status.
	 */
	@Override
	protected void onResume() {
		timber.log.Timber.d(tag, "onResume()");
		super.onResume();

		if(mMapView != null) {
			mMapView.onResume();
		}

		if (locationClient != null) {
			locationClient.startLocation();
		}

		// The first post starts the repeating cycle. onPause must remove it, or the task would
		// keep running while the screen is hidden.
		locationPoller.handler.postDelayed(locationPoller.pollTask, AppConstant.ConfigLimit.TIME_three_second);
		if (checkNetworkConnected()) {
			mPresenter.loadOrderDetail(orderId);
		}
	}

	@Override
	protected void onPause() {
		timber.log.Timber.d(tag, "onPause()");
		super.onPause();
		if(mMapView != null) {
			mMapView.onPause();
		}
		// This stops the client, but the poller is removed just below as well, so no fixes are
		// requested while paused.
		if (locationClient != null) {
			locationClient.stopLocation();
		}

		locationPoller.handler.removeCallbacks(locationPoller.pollTask);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * Posts the refresh event tagged for status listeners before the back navigation goes ahead.
	 */
	@Override
	public void onBackPressedSupport() {
		EventBus.getDefault().post("freshUserInfo", "com.quataro.zhuansongyuan.eventbus_refresh_status");
		super.onBackPressedSupport();
	}

	/**
	 * Posts the same refresh event and then releases the map view and the location client. The
	 * poller callback is removed, so its Handler no longer holds this activity.
	 */
	@Override
	protected void onDestroy() {
		timber.log.Timber.d(tag, "onDestroy()");

		EventBus.getDefault().post("freshUserInfo", "com.quataro.zhuansongyuan.eventbus_refresh_status");

		super.onDestroy();
		if(mMapView != null) {
			mMapView.onDestroy();
		}

		if (locationClient != null) {
			locationClient.onDestroy();
		}

		locationPoller.handler.removeCallbacks(locationPoller.pollTask);
	}

	/**
	 * Forwards the bundle to the map view, so its state can be restored by the onCreate call at
	 * the top.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		timber.log.Timber.d(tag, "onSaveInstanceState()");
		super.onSaveInstanceState(outState);
		if(mMapView != null) {
			mMapView.onSaveInstanceState(outState);
		}
	}

	/**
	 * Its Handler is created along with the activity on the main thread, so the poll task runs on
	 * the main thread.
	 */
	LocationPoller locationPoller = new LocationPoller();

	/**
	 * Holds the Handler and the task that asks for a new fix on a fixed interval, set in
	 * AppConstant.
	 */
	class LocationPoller {
		Handler handler = new Handler();
		Runnable pollTask = new Runnable() {
			@Override
			public void run() {
				// No fix is requested while the link is down, but the task still posts itself
				// again, so polling picks up once the connection comes back.
				if (checkLinkAvailable()) {
					pollLocation();
				}

				handler.postDelayed(this, AppConstant.ConfigLimit.TIME_three_second);
			}
		};
	}

	/**
	 * Does nothing until startLocation has created the client after the permissions are granted.
	 */
	private void pollLocation() {

		if (locationClient != null) {
			locationClient.startLocation();
		}
	}

	/**
	 * Returning null from both methods leaves the map's default info window in use.
	 */
	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {

	}

	@Override
	public void onMapClick(LatLng latLng) {

	}

	/**
	 * Returning false leaves the map's default marker-click handling in place.
	 */
	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}

	/**
	 * Lists every consignee with name, address and a fixed "contact" label. Tapping the label
	 * dials that consignee's phone.
	 */
	class ConsigneeAdapter extends RecyclerView.Adapter {

		private List<OrderDetail.ConsigneeBean> consignees;

		/**
		 * Keeps the list it is given, so getItemCount needs a non-null list.
		 */
		public ConsigneeAdapter(List<OrderDetail.ConsigneeBean> consignees) {
			this.consignees = consignees;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createHolder(parent, viewType);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindHolder((ConsigneeViewHolder) holder, position);
		}

		@Override
		public int getItemCount() {
			return consignees.size();
		}

		/**
		 * Inflates order_processing_address, which supplies tv_person, tv_phone and tv_address for
		 * the holder.
		 */
		public ConsigneeViewHolder createHolder(ViewGroup parent, int viewType) {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_processing_address, parent, false);
			return new ConsigneeViewHolder(itemView);
		}

		/**
		 * A new click listener is set on each bind, so a recycled row always dials the consignee
		 * at its current position.
		 */
		public void bindHolder(ConsigneeViewHolder holder, int position) {
			OrderDetail.ConsigneeBean consignee = consignees.get(position);
			holder.personView.setText(consignee.getPerson());
			holder.addressView.setText(consignee.getAddress());
			holder.phoneView.setText("联系收件人");
			holder.phoneView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (AppUtils.isRepeatedClick()) {
						return;
					}

					// The item was captured from the list at bind time. Only a null entry leads to
					// the busy message and a reload.
					if (consignee != null) {
						dialPhone(consignee.getTel());
					} else {
						com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "网络繁忙，请稍后再试");
						if (checkLinkAvailable()) {
							mPresenter.loadOrderDetail(orderId);
						}
					}
				}
			});
		}

		/**
		 * Looks up the three row views once per inflated row and gives the name a receive icon
		 * with a 4-pixel gap.
		 */
		class ConsigneeViewHolder extends RecyclerView.ViewHolder {

			TextView personView;
			TextView phoneView;
			TextView addressView;

			public ConsigneeViewHolder(View itemView) {
				super(itemView);

				personView = itemView.findViewById(R.id.tv_person);
				phoneView = itemView.findViewById(R.id.tv_phone);
				addressView = itemView.findViewById(R.id.tv_address);

				Drawable drawable = getResources().getDrawable(R.drawable.home_icon_receive_nor);
				//添加drawable 后添加一点与文字之间的距离
				personView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
				personView.setCompoundDrawablePadding(4);
			}

		}

	}

	/**
	 * Makes sure the shared image adapter exists before the dialog attaches it to its grid.
	 */
	private void prepareSubmitPopup(final int popupMode) {
		inflateImageAdapter();
		showSubmitPopup(popupMode, imageAdapter);
	}

	/**
	 * Builds the two-slot photo adapter on first use. Each slot shows its preview and delete icon
	 * only when it has an image, and tapping the slot picks a new picture for it.
	 */
	private void inflateImageAdapter() {
		if (imageAdapter == null) {
			imageAdapter = new BaseQuickAdapter<SubmitImageBean, BaseViewHolder>(R.layout.item_add_img_type_1, new ArrayList<SubmitImageBean>()) {
				@Override
				protected void convert(BaseViewHolder baseViewHolder, SubmitImageBean image) {
					//加载并显示 图片
					if (image.getImagePath() != null && !"".equals(image.getImagePath())) {
						// A slot with an image path shows the preview and the delete icon. An
						// empty slot hides both and keeps only the tappable area.
						baseViewHolder.setVisible(R.id.imageview_delete, true);
						baseViewHolder.setVisible(R.id.imageview, true);
						loadImage((ImageView) baseViewHolder.getView(R.id.imageview), image.getImagePath());

					} else {
						baseViewHolder.setVisible(R.id.imageview_delete, false);
						baseViewHolder.setVisible(R.id.imageview, false);
					}

					// Listeners are set on every convert call, so a reused view acts on the image
					// it currently shows.
					baseViewHolder.getView(R.id.imageview_delete).setOnClickListener((View view) -> clearImage(image,view));

					baseViewHolder.getView(R.id.rl_img).setOnClickListener((View view) -> onImageSlotClicked(image, view));

				}

				// Clears every path and the uploaded key for the slot. The slot then counts as
				// empty, and the submit checks require a new picture.
				private void clearImage(SubmitImageBean image, View view) {
					if (AppUtils.isRepeatedClick()) {
						return;
					}

					image.setPic_path(null);
					image.setSmall_path(null);
					image.setKey(null);
					image.setImagePath(null);
					// iID is the slot's index in submitImages, so the cleared bean goes back to
					// its own position.
					submitImages.set(image.getiID(), image);

					notifyDataSetChanged();
				}

				// Remembers which slot was tapped before asking for camera permissions. The
				// picture chosen later is written to this slot by onImageChosen.
				private void onImageSlotClicked(SubmitImageBean image, View view) {
					if (AppUtils.isRepeatedClick()) {
						return;
					}
					selectedImageIndex = image.getiID();
					mPresenter.requestCameraPermissions();

				}

			};
		}
	}

	/**
	 * Turns the content Uri into a file path with FileUtils before Glide loads it.
	 */
	private void loadImage(@NonNull ImageView imageView, @NonNull Uri imagePath) {
		String correctPath = FileUtils.getFilePath(hostActivity, imagePath);

		// The disk cache is turned off, so every load reads the file again. A new picture in a
		// slot is never drawn from an older cached copy.
		RequestOptions options = new RequestOptions()
				.placeholder(R.drawable.webapp_album_img_defaulte)
				.error(R.drawable.webapp_album_img_defaulte)
				.diskCacheStrategy(DiskCacheStrategy.NONE);
		// thumbnail(0.5f) first shows a half-size version while the full image loads.
		Glide.with(hostActivity).load(correctPath).apply(options).thumbnail(0.5f).into(imageView);
	}

	/**
	 * Called after each finished upload. It submits only when both slots are done, the network is
	 * up, and both the location and the order are known.
	 */
	private void submitIfAllUploaded() {
		if (!allImagesUploaded()) {
			return;
		}

		if (super.checkNetworkConnected()) {
			if (currentLocation == null || orderDetail == null) {
				com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "网络繁忙，请稍后再试");
				return;
			}

			submitOrderAction(verifyCode);
		}
	}

	/**
	 * Needs submitImages to exist with exactly two slots, as showSubmitPopup creates them.
	 */
	private boolean allImagesUploaded() {
		return submitImages.get(0).isSuccess() && submitImages.get(1).isSuccess();
	}

	/**
	 * Static upload configuration, built once by uploadPendingImages. It must be set before
	 * uploadImage runs.
	 */
	private static Configuration uploadConfig;

	/**
	 * Each call starts its own thread and UploadManager. Results come back only through
	 * uploadHandler, and position tells which slot they belong to.
	 */
	public static void uploadImage(final byte[] imageBytes, final int position, final Handler uploadHandler) {
		// The thread builds its own UploadManager from the shared configuration and reads the
		// static token when it runs. That token must therefore be set first.
		new Thread() {

			private UploadManager uploadManager;
			private SimpleDateFormat dateFormat;

			@Override
			public void run() {

				if (uploadManager == null) {
					uploadManager = new UploadManager(uploadConfig);
				}

				// The object key is "trip/" plus the MD5 of three random characters and a 12-digit
				// timestamp, plus ".jpg". The random part keeps two uploads made in the same
				// second from sharing a key.
				dateFormat = new SimpleDateFormat("yyMMddHHmmss");
				final String key = "trip/" + AppUtils.md5(AppUtils.randomString(3) + dateFormat.format(new Date())) + ".jpg";

				// The trailing null passes no upload options. Completion comes back through the
				// handler given to this method.
				uploadManager.put(imageBytes, key, uploadToken, new UpCompletionHandler() {
					@Override
					public void complete(String key, ResponseInfo info, JSONObject json) {

						//info.error中包含了错误信息，可打印调试

						try {

							if (info.isOK()) {
								timber.log.Timber.d("qiniuyun : Upload Success");
							} else {
								timber.log.Timber.d("qiniuyun : Upload Fail");
							}

							timber.log.Timber.d("qiniuyun : " + key + ",\r\n " + info + ",\r\n " + json);

							// A response with both hash and key sends message 3 with the slot
							// position and stored key. Anything else sends message 2 with the raw
							// response text.
							// json is null when the upload got no answer (network error or
							// timeout); info.error then says why.
							if (json != null && json.has("hash") && json.has("key")) {
								String img_key = json.getString("key");
								Bundle bundle = new Bundle();
								bundle.putInt("Key_postion", position);
								bundle.putString("Key_qiniuyun_img_key", img_key);
								Message message = new Message();
								message.what = 3;
								message.setData(bundle);
								uploadHandler.sendMessage(message);
							} else {
								Bundle bundle = new Bundle();
								bundle.putString("imgisfail", json != null ? json.toString() : info.error);
								Message message = new Message();
								message.what = 2;
								message.setData(bundle);
								uploadHandler.sendMessage(message);
							}

						} catch (JSONException e) {
							// A JSONException is only printed, and no message is sent. The slot
							// then keeps no key, and nothing dismisses the loading state.
							e.printStackTrace();
						}

					}
				}, null);

			}
		}.start();
	}

	/**
	 * The presenter delivers the token request's result here. A usable result needs HTTP success
	 * and non-null data, and it then starts the pending uploads.
	 */
	@Override
	public void showUploadToken(Response<BaseResponse<QiniuYunKeyBean>> response) {
		if (HttpResponseUtils.ResponseHandler.isSuccess(response) && response.body().getData() != null) {
			// The token is stored in a static field, so uploadImage's threads read it without it
			// being passed in.
			uploadToken = response.body().getData().getToken();
			// The popup compares this with System.currentTimeMillis(), so it is taken as epoch
			// milliseconds. A value at or before now makes the next submit fetch a new token.
			tokenExpires = response.body().getData().getExpires_timestamp();
			//获取到Token后 才执行上传
			uploadPendingImages();
		} else {
			HttpResponseUtils.ResponseHandler.handleErrorResponse(hostActivity, response);
		}
	}

	private long tokenExpires;

	/**
	 * Builds the shared upload configuration once and then starts one upload thread per slot that
	 * has not succeeded yet. Slots that are already uploaded are never sent again.
	 */
	private void uploadPendingImages() {
		if (uploadConfig == null) {
			// 上传配置
			String server = System.getProperty("app.server"); // 设了 app.server 时上传到这台机器，路径不变
			// When the app.server system property is unset, the zone is detected and URLs are used
			// unchanged. When it is set, zone0 is fixed and every URL keeps its raw path but takes
			// the property's value as its prefix.
			uploadConfig = new Configuration.Builder()
					.zone(server == null ? com.qiniu.android.common.AutoZone.autoZone : com.qiniu.android.common.FixedZone.zone0)
					.urlConverter(url -> server == null ? url : server + java.net.URI.create(url).getRawPath())
					.chunkSize(512 * 1024)        // 分片上传时，每片的大小
					.putThreshhold(1024 * 1024)   // 启用分片上传阀值
					.connectTimeout(10)           // 链接超时，单位秒
					.useHttps(true)               // 是否使用https上传域名
					.responseTimeout(60)          // 服务器响应超时，单位秒
					.build();
		}

		// The loop index is the slot position that the upload thread sends back in message 3.
		for (int i = 0; i < submitImages.size(); i++) {
			SubmitImageBean image = submitImages.get(i);
			if (image.isSuccess()) {
				continue;
			}

			// A slot without an image path reaches compressBitmap with a null bitmap.
			Bitmap bitmap = null;
			try {
				if (image.getImagePath() != null) {
					bitmap = BitmapUtils.loadBitmap(hostActivity, image.getImagePath());
				}

				uploadImage(BitmapUtils.compressBitmap(bitmap), i, uploadHandler);

			} catch (IOException e) {
				// A read failure shows a toast and hides the loading state, and the loop goes on
				// to the next slot.
				com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "图片读取失败，请重新选择");
				LoadingUtils.dismissLoading();
			}
		}
	}

	/**
	 * Created on the main thread, so the results that worker threads post arrive here on the main
	 * thread, where views and submitImages are safe to touch.
	 */
	Handler uploadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// Message 2 carries the failure text, either the server's JSON or the library's
				// error. It is shown as a toast, and the loading state is hidden.
				case 2:
					if (msg.getData() != null) {
						com.jess.arms.utils.ArmsUtils.makeText(hostActivity, msg.getData().getString("imgisfail"));

						LoadingUtils.dismissLoading();
					}
					break;
				// Message 3 stores the returned key in the slot named by its position and
				// refreshes the grid.
				case 3:
					Bundle imgData = msg.getData();
					int position = imgData.getInt("Key_postion");
					String qiniuKey = imgData.getString("Key_qiniuyun_img_key");
					SubmitImageBean image = submitImages.get(position);
					image.setKey(qiniuKey);
					submitImages.set(image.getiID(), image);
					imageAdapter.notifyDataSetChanged();
					// Every finished upload retries the submit. submitIfAllUploaded goes on only
					// once both slots report isSuccess.
					submitIfAllUploaded();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Asks for camera and storage access together before the picture chooser can open. The
	 * combined result goes to onCameraPermission.
	 */
	@SuppressLint("CheckResult")
	@Override
	public void requestCameraPermissions() {

		RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
		rxPermissions
				.requestEachCombined(
						Manifest.permission.CAMERA,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE
				)
				.subscribe(this::onCameraPermission);
	}

	/**
	 * Both denial branches pick the camera message when the name mentions the camera permission,
	 * and the storage message otherwise.
	 */
	private void onCameraPermission(Permission permission) throws Exception {
		// The same combined result, here for camera and storage. The picker opens only when all
		// are granted; the name lists all three, the camera first.
		if (permission.granted) {
			// `permission.name` is granted !
			openPicChooser();
			timber.log.Timber.d("%s is granted.", permission.name);

		} else if (permission.shouldShowRequestPermissionRationale) {
			// Denied permission without ask never again
			String message = "";
			if (permission.name.contains(Manifest.permission.CAMERA)) {
				message = getResources().getString(R.string.permissionstr_1);
			} else if (permission.name.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
				message = getResources().getString(R.string.permissionstr_2);
			}
			new AlertDialog.Builder(hostActivity)
					.setMessage(message)
					.setPositiveButton(getResources().getString(R.string.permissionstr_3), this::onCameraRationaleConfirm)
					.setNegativeButton(getResources().getString(R.string.cancel), OrderProcessingActivity::noopDialogDismiss)
					.setOnCancelListener(OrderProcessingActivity::noopDialogCancel)
					.show();
			timber.log.Timber.w("%s is denied. More info should be provided.", permission.name);
		} else {
			// Denied permission with ask never again
			// Need to go to the settings
			String message = "";
			if (permission.name.contains(Manifest.permission.CAMERA)) {
				message = getResources().getString(R.string.permissionstr_1);
			} else if (permission.name.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
				message = getResources().getString(R.string.permissionstr_2);
			}
			new AlertDialog.Builder(hostActivity)
					.setMessage(message)
					.setPositiveButton(getResources().getString(R.string.permissionstr_3), this::onCameraDeniedConfirm)
					.setNegativeButton(getResources().getString(R.string.cancel), OrderProcessingActivity::noopDialogDismiss)
					.setOnCancelListener(OrderProcessingActivity::noopDialogCancel)
					.show();
			timber.log.Timber.d("%s is denied.", permission.name);
		}
	}

	/**
	 * Both confirm handlers send the user to app settings to grant access by hand.
	 */
	private void onCameraRationaleConfirm(DialogInterface dialog, int which) {
		openAppSettings();
	}

	private void onCameraDeniedConfirm(DialogInterface dialog, int which) {
		openAppSettings();
	}

	/**
	 * These no-op handlers let the negative button and cancel just close the dialog.
	 */
	private static void noopDialogCancel(DialogInterface dialog) {
	}

	private static void noopDialogDismiss(DialogInterface dialog, int which) {
	}

	/**
	 * The result listener is set again on every call and then the chooser opens. Its result
	 * returns through onActivityResult to onImageChosen.
	 */
	private void openPicChooser() {
		if (picChooser == null) {
			picChooser = new PicChooserHelper(OrderProcessingActivity.this, PicChooserHelper.PicType.Cover);
		}
		picChooser.setOnChooseResultListener((type, uri) -> onImageChosen(type, uri));
		picChooser.choosePhoto();
	}

	/**
	 * Puts the chosen Uri into the slot picked earlier and clears that slot's old paths and key.
	 * An index outside the list shows a failure toast instead.
	 */
	private void onImageChosen(int type, Uri uri) {
		if (selectedImageIndex >= 0 && selectedImageIndex < submitImages.size()) {
			SubmitImageBean image = submitImages.get(selectedImageIndex);
			image.setImagePath(uri);
			image.setPic_path(null);
			image.setSmall_path(null);
			image.setKey(null);
			submitImages.set(selectedImageIndex, image);

			// Hands the same list back to the adapter, so both slots redraw with the new preview.
			imageAdapter.setNewData(submitImages);
			imageAdapter.loadMoreComplete();
		} else {
			com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "选择照片失败");
		}

	}

	/**
	 * Only results for the photo request are passed to the chooser. super still gets every result.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == PicChooserHelper.REQUEST_CHOOSE_PHOTO && picChooser != null) {
			picChooser.handleActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Opens the bottom dialog for popup mode 1 or 2, with two empty photo slots and a code field.
	 * In the click listener below, btnSubmit means this dialog's own button, not the field.
	 */
	private void showSubmitPopup(final int popupMode, final BaseQuickAdapter adapter) {
		// No dialog is shown while the activity is finishing, because its window would be gone.
		if (isFinishing()) {
			return;
		}

		// The main button stays disabled while the dialog is up. closeBottomDialog or the close
		// button brings it back through scheduleEnableSubmit.
		btnSubmit.setEnabled(false);

		View contentView = LayoutInflater.from(hostActivity).inflate(R.layout.res_layout_custom_bottom_popup, null);
		final TextView btnClose = contentView.findViewById(R.id.tv_close);
		final TextView tvTitle = contentView.findViewById(R.id.tv_title);
		MaxRecyclerView orderimageRecyclerView = contentView.findViewById(R.id.recyclerView);
		GridLayoutManager imageGridLayoutManager = new GridLayoutManager(hostActivity, 2);
		orderimageRecyclerView.setLayoutManager(imageGridLayoutManager);
		orderimageRecyclerView.setAdapter(adapter);
		orderimageRecyclerView.setNestedScrollingEnabled(false);

		final TextView tip1 = contentView.findViewById(R.id.tv_tip_1);
		final TextView tip2 = contentView.findViewById(R.id.tv_tip_2);
		final Button btnSubmit = contentView.findViewById(R.id.btn_submit);
		final VerificationCodeView etCodeView = contentView.findViewById(R.id.et_CodeView);

		// Each opening starts with two empty slots and no code, so nothing from a previous attempt
		// is submitted.
		submitImages = new ArrayList<>();
		verifyCode = null;
		submitImages.add(new SubmitImageBean(0, "上传照片", null));
		submitImages.add(new SubmitImageBean(1, "上传照片", null));
		adapter.setNewData(submitImages);
		adapter.loadMoreComplete();

		// popupMode comes from onViewClicked. 1 is pickup (order 3, app 3) and
		// 2 is delivery (order 3, app 5).
		if (popupMode == 1) {
			tvTitle.setText("取件确认");
			tip1.setText("1.请找发件人索取物品取件码");
			tip2.setText("2.别忘了对物品进行确认哦，来两张照片吧");
			btnSubmit.setText("提交开始行程");
		} else if (popupMode == 2) {
			tvTitle.setText("送达确认");
			tip1.setText("1.请找收件人索取物品收件码");
			tip2.setText("2.请确认物品的完整哦，来两张照片吧");
			btnSubmit.setText("提交结束行程");
		}

		// Resets the target slot to the first one until a slot is tapped.
		selectedImageIndex = 0;

		// The dialog object is reused unless a close set it to null. Its content is replaced with
		// the new view each time.
		if (bottomDialog == null) {
			bottomDialog = new Dialog(OrderProcessingActivity.this, R.style.dialogStyleInFromBottom);
		}

		bottomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		bottomDialog.setContentView(contentView);
		bottomDialog.setCanceledOnTouchOutside(false);
		// The dialog cannot be cancelled by back or an outside tap. Only the close button or a
		// successful submit dismisses it.
		bottomDialog.setCancelable(false);
		bottomDialog.show();

		//设置dialog的位置在底部
		android.view.Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		final int width = dm.widthPixels;
		//获取此窗口显示所用的参数，可以设置
		WindowManager.LayoutParams params = bottomDialog.getWindow().getAttributes();
		// Full width, content height, anchored to the bottom edge, with the screen behind dimmed
		// by 0.8.
		params.dimAmount = 0.8f;
		//宽度
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.BOTTOM;
		bottomDialog.getWindow().setAttributes(params);

		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppUtils.isRepeatedClick()) {
					return;
				}

				// Dismisses only while the activity is alive, but re-enabling is scheduled either
				// way.
				if (!isFinishing()) {
					bottomDialog.dismiss();
					bottomDialog = null;
				}

				scheduleEnableSubmit();

			}
		});

		// Checks the state, the code and the photos in order. It then submits at once, fetches a
		// token first, or uploads with the token it already has. Uploads end in uploadHandler,
		// which calls submitIfAllUploaded.
		btnSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (AppUtils.isRepeatedClick()) {
					return;
				}

				// A location fix and a loaded order are needed before any upload begins, because
				// the final submit uses both.
				if (currentLocation == null || orderDetail == null) {
					com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "网络繁忙，请稍后再试");
					return;
				}

				// The code is saved in the field, so a submit that runs later from uploadHandler
				// can still use it.
				verifyCode = etCodeView.getInputContent();

				if (TextUtils.isEmpty(verifyCode)) {
					if (popupMode == 1) {
						com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请输入取件码");

					} else if (popupMode == 2) {
						com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请输入收货码");
					}
					return;

				} else if (verifyCode.length() < 6) {
					// Any code shorter than 6 characters is rejected, so 5 digits fails here.
					if (popupMode == 1) {
						com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "取件码长度为6位数字");
					} else if (popupMode == 2) {
						com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "收货码长度为6位数字");
					}
					return;
				}

				// If both slots already hold uploaded images, for example after a failed submit,
				// the form is sent again without uploading.
				if (allImagesUploaded()) {
					if (!checkNetworkConnected()) {
						return;
					}
					//图片均已上传，直接提交
					submitOrderAction(verifyCode);
				} else {
					// A slot passes only if it is already uploaded or has a chosen picture waiting
					// to upload.
					if (!submitImages.get(0).isSuccess() && submitImages.get(0).getImagePath() == null) {
						com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请上传两张货物照片");
						return;
					}
					if (!submitImages.get(1).isSuccess() && submitImages.get(1).getImagePath() == null) {
						com.jess.arms.utils.ArmsUtils.makeText(hostActivity, "请上传两张货物照片");
						return;
					}
					// A missing or expired token leads to loadQiniuYunKey. Its result arrives in
					// showUploadToken, which then starts the uploads.
					if (TextUtils.isEmpty(uploadToken) || tokenExpires <= System.currentTimeMillis()) {
						if (!OrderProcessingActivity.super.checkNetworkConnected()) {
							return;
						}
						//请求Token 后返回上传
						mPresenter.loadQiniuYunKey();
					} else {
						//直接上传
						uploadPendingImages();
					}
				}
			}
		});

	}


	/**
	 * Maps the status pair to the submit mode: 3/3 sends 1, 3/5 sends 2, and any other pair sends
	 * nothing. It passes the position, the key of each slot and the code.
	 */
	private void submitOrderAction(String verifyCode) {
		// Needs currentLocation and orderDetail to be non-null. Both callers check them just
		// before calling.
		if (orderDetail.getOrder_status() == 3 && orderDetail.getApp_status() == 3) {
			mPresenter.submitOrderUpload(orderId, 1, "" + currentLocation.longitude, "" + currentLocation.latitude, submitImages.get(0).getKey(), submitImages.get(1).getKey(), verifyCode);

		} else if (orderDetail.getOrder_status() == 3 && orderDetail.getApp_status() == 5) {
			mPresenter.submitOrderUpload(orderId, 2, "" + currentLocation.longitude, "" + currentLocation.latitude, submitImages.get(0).getKey(), submitImages.get(1).getKey(), verifyCode);
		}
	}

}
