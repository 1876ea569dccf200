/*
 * Drives the rider application against the test backend: choosing a city, supplying three ID
 * photos from the gallery or the camera, and submitting. It also checks how the screen looks in
 * each review state, and covers the training-info and deposit screens. Other screens are only
 * checked as a route asked for or an intent started. The city screen is therefore built directly,
 * and its result, like the gallery and camera answers, is fed back through onActivityResult. What
 * got recorded is read off the backend Account's auth, city, idCardKeys and deposit fields.
 */
package com.quataro.zhuansongyuan.mvp.ui.activity.applyrider;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.core.BasePopupView;
import com.quataro.zhuansongyuan.MainScreenTest;
import com.quataro.zhuansongyuan.R;
import com.quataro.zhuansongyuan.host.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applying to become a rider, choosing the city, training info and the deposit (issue 8). */
public class RiderApplicationTest extends MainScreenTest {

    private static ApplyRiderActivity openApply(String buttonText) throws Exception {
        ApplyRiderActivity apply = Robolectric.buildActivity(ApplyRiderActivity.class).setup().get();
        Button submit = apply.findViewById(R.id.btnSubmit);
        // The button text depends on the application state loaded for the rider, so waiting for
        // the expected text also waits for that load.
        waitUntil(() -> buttonText.equals(submit.getText().toString()));
        return apply;
    }

    /** A small real image file on the device, as the gallery hands it over. */
    private static Uri photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // Only the first pixel is set, from the low 24 bits of the name's hash, so photos with
        // different names usually differ in content.
        image.setRGB(0, 0, name.hashCode() & 0xffffff);
        javax.imageio.ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    private static View slot(ApplyRiderActivity apply, int i) {
        RecyclerView list = apply.findViewById(R.id.max_recyclerview_2);
        // Returns the image view in the i-th child of the photo grid. Slots 0, 1 and 2 take the
        // front, back and hand-held ID photos, as the order of the missing-photo messages shows.
        return list.getChildAt(i).findViewById(R.id.imageview);
    }

    /** Taps the slot, grants the permissions asked for, chooses the gallery and returns a photo. */
    private static void pick(ApplyRiderActivity apply, int i, Uri uri) throws Exception {
        // All three permissions are granted before the slot is tapped, so the flow does not depend
        // on answering a permission request.
        shadowOf(apply).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(slot(apply, i));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_choice_photo));
        // The gallery never opens: the started intent is only checked to be a pick request, and
        // the chosen Uri is handed back as the result's data.
        Intent asked = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        apply.onActivityResult(5012, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Taps the slot, takes a photo: the camera writes it where the picker's Uri points. */
    private static void shoot(ApplyRiderActivity apply, int i) throws Exception {
        shadowOf(apply).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(slot(apply, i));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_take_photo));
        Intent asked = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        // The camera intent names where the picture must go, and the test writes a generated
        // image's bytes there itself, which is why the result carries no data.
        Uri output = asked.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream out = apply.getContentResolver().openOutputStream(output)) {
            out.write(java.nio.file.Files.readAllBytes(new File(photo("camera").getPath()).toPath()));
        }
        apply.onActivityResult(5011, Activity.RESULT_OK, null);
    }

    /** Chooses the first open city on the city screen and hands its answer to the apply screen. */
    private static void chooseCity(ApplyRiderActivity apply) throws Exception {
        tap(apply.findViewById(R.id.ll_city));
        assertRouteAskedFor("/app/squrabapplyriderarouter/simpleopencity");
        // The route is only recorded, not followed, so the city screen is built here directly.
        SimpleOpenCityActivity city = Robolectric.buildActivity(SimpleOpenCityActivity.class).setup().get();
        RecyclerView list = city.findViewById(R.id.sq_recyclerview);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("武汉市", text(list.getChildAt(0), R.id.tvName));
        tap(list.getChildAt(0));
        assertTrue(city.isFinishing());
        // The city screen's result code and intent are passed unchanged to the apply screen, just
        // as a return from that screen would deliver them.
        apply.onActivityResult(124, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("武汉市", text(apply.getWindow().getDecorView(), R.id.tv_city));
    }

    @Test
    public void anApplicationWithThreePhotosIsUploadedAndSentForReview() throws Exception {
        Backend.Account account = rider("13900000801");
        ApplyRiderActivity apply = openApply("提交认证");
        tap(apply.findViewById(R.id.btnSubmit));
        // Submitting before a city is chosen only warns, and nothing is sent.
        assertEquals("请先选择接单城市", toast());
        chooseCity(apply);
        pick(apply, 0, photo("front"));
        pick(apply, 1, photo("back"));
        shoot(apply, 2);
        tap(apply.findViewById(R.id.btnSubmit));
        waitUntil(apply::isFinishing);
        assertEquals("提交成功，请耐心等待客服审核", toast());
        // The account records 0, the under-review state the state test sets up by hand, and city 1
        // for the chosen city.
        assertEquals(0, account.auth);
        assertEquals(1, account.city);
        // Every uploaded photo's key must start with id_card/ and be held in the backend's
        // storage.
        for (String key : account.idCardKeys) {
            assertTrue(key, key.startsWith("id_card/") && backend.stored(key));
        }
    }

    @Test
    public void anUploadThatGetsNoAnswerIsShownAndNothingIsSent() throws Exception {
        Backend.Account account = rider("13900000804");
        ApplyRiderActivity apply = openApply("提交认证");
        chooseCity(apply);
        pick(apply, 0, photo("front4"));
        pick(apply, 1, photo("back4"));
        pick(apply, 2, photo("hand4"));
        // Makes uploads configured through the apply screen's uploadConfiguration get no answer.
        // The returned port appears in the upload's error, so the toast can be matched against it,
        // and the finally block turns this off again for later tests.
        int port = uploadsGetNoAnswer(ApplyRiderActivity.class, "uploadConfiguration", true);
        try {
            tap(apply.findViewById(R.id.btnSubmit));
            // the upload's own error is shown, and the apply waits for a retry
            waitUntil(() -> toast() != null && toast().contains(String.valueOf(port)));
            assertFalse(apply.isFinishing());
            // A fresh rider starts at -2, and the value is unchanged, so no application was
            // recorded.
            assertEquals(-2, account.auth);
        } finally {
            uploadsGetNoAnswer(ApplyRiderActivity.class, "uploadConfiguration", false);
        }
    }

    @Test
    public void eachMissingPhotoIsAskedForInOrderAndNothingIsSent() throws Exception {
        Backend.Account account = rider("13900000802");
        ApplyRiderActivity apply = openApply("提交认证");
        chooseCity(apply);
        tap(apply.findViewById(R.id.btnSubmit));
        assertEquals("请上传身份证正面照", toast());
        pick(apply, 0, photo("front2"));
        tap(apply.findViewById(R.id.btnSubmit));
        assertEquals("请上传身份证反面照", toast());
        pick(apply, 1, photo("back2"));
        tap(apply.findViewById(R.id.btnSubmit));
        assertEquals("请上传手持身份证照片", toast());
        assertEquals(-2, account.auth);
        // No photo keys were sent, so the account still has none.
        assertEquals(null, account.idCardKeys);
    }

    @Test
    public void theScreenFollowsTheApplicationState() throws Exception {
        // under review: nothing can be changed, the photos open in the preview
        Backend.Account account = rider("13900000803");
        // City 2 is shown as 长沙市, as the wait below confirms.
        account.city = 2;
        account.idCardKeys = new String[]{"id_card/a.jpg", "id_card/b.jpg", "id_card/c.jpg"};
        account.auth = 0;
        ApplyRiderActivity apply = openApply("资料审核中");
        assertFalse(apply.findViewById(R.id.btnSubmit).isEnabled());
        waitUntil(() -> "长沙市".equals(text(apply.getWindow().getDecorView(), R.id.tv_city)));
        tap(apply.findViewById(R.id.ll_city));
        assertEquals("资料审核中，请耐心等待", toast());
        tap(slot(apply, 0));
        ViewGroup decor = (ViewGroup) apply.getWindow().getDecorView();
        // Tapping a photo under review opens a preview popup, which is added as the decor view's
        // last child.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof BasePopupView);

        // passed
        account.auth = 1;
        // The same account is opened in a new screen, which reads the changed state when it loads.
        ApplyRiderActivity passed = openApply("已通过审核");
        assertFalse(passed.findViewById(R.id.btnSubmit).isEnabled());
        tap(passed.findViewById(R.id.ll_city));
        assertEquals("您已通过审核", toast());

        // rejected: the photos on record count as uploaded, so a new submit sends their keys at
        // once; the backend refuses keys that its storage does not hold
        account.auth = -1;
        ApplyRiderActivity rejected = openApply("重新提交");
        assertTrue(rejected.findViewById(R.id.btnSubmit).isEnabled());
        tap(rejected.findViewById(R.id.btnSubmit));
        waitUntil(() -> "请上传身份证照片".equals(toast()));
        // The refused submit leaves the account in the rejected state.
        assertEquals(-1, account.auth);
    }

    @Test
    public void trainingInfoComesFromTheBackendAndTheCallTapsDial() throws Exception {
        // The rider's city is set to 2 before the screen opens, and the training address then
        // shown is in that city.
        rider("13900000804").city = 2;
        RiderTrainActivity train = Robolectric.buildActivity(RiderTrainActivity.class).setup().get();
        View root = train.getWindow().getDecorView();
        waitUntil(() -> text(root, R.id.tv_address).contains("长沙市芙蓉区培训中心"));
        assertEquals("客服电话：073155550100", text(root, R.id.tv_quataro_phone));
        assertEquals("李培训：13900000002", text(root, R.id.tv_manager_phone));
        tap(train.findViewById(R.id.tv_manager_phone));
        Intent dial = shadowOf(train).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    @Test
    public void withoutTrainingInfoTheFallbackNumberIsShownAndDialled() throws Exception {
        rider("13900000805");
        // Overwrites the saved access token with another value. The screen then ends up with no
        // training info, so it shows the fallback service number and hides the manager line.
        com.quataro.zhuansongyuan.app.utils.SharedPrefUtils.put(RuntimeEnvironment.getApplication(),
                com.quataro.zhuansongyuan.app.data.api.AppConstant.Api.ACCESS_TOKEN, "stale");
        RiderTrainActivity train = Robolectric.buildActivity(RiderTrainActivity.class).setup().get();
        View root = train.getWindow().getDecorView();
        waitUntil(() -> text(root, R.id.tv_address).equals("培训地址：请联系客服"));
        assertEquals("客服电话：02755500100", text(root, R.id.tv_quataro_phone));
        assertEquals(View.GONE, train.findViewById(R.id.tv_manager_phone).getVisibility());
        tap(train.findViewById(R.id.tv_quataro_phone));
        assertEquals("tel:02755500100", shadowOf(train).getNextStartedActivity().getDataString());
    }

    @Test
    public void anUnpaidDepositIsNotRecorded() throws Exception {
        Backend.Account account = rider("13900000806");
        ApplyDepositActivity deposit = Robolectric.buildActivity(ApplyDepositActivity.class).setup().get();
        tap(deposit.findViewById(R.id.btnSubmit));
        // PayTask is not set to paid here, so the payment fails, the screen stays open and the
        // account's deposit keeps -1.
        waitUntil(() -> "支付未完成".equals(toast()));
        assertFalse(deposit.isFinishing());
        assertEquals(-1, account.deposit);
    }

    @Test
    public void aPaidDepositIsConfirmedToTheBackendAndTheScreenCloses() throws Exception {
        Backend.Account account = rider("13900000807");
        ApplyDepositActivity deposit = Robolectric.buildActivity(ApplyDepositActivity.class).setup().get();
        assertEquals("押金：300 元", text(deposit.getWindow().getDecorView(), R.id.tv_money));
        // Makes the payment step report success, so the screen goes on to confirm the deposit with
        // the backend.
        PayTask.setPaid(true);
        tap(deposit.findViewById(R.id.btnSubmit));
        waitUntil(deposit::isFinishing);
        assertEquals("押金缴纳成功", toast());
        assertEquals(1, account.deposit);
    }
}
