/*
 * One page of the guide: it shows the guide image chosen by the "image" argument, cropped to fill
 * the page.
 */
package com.quataro.zhuansongyuan.mvp.ui.fragment.splash;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quataro.zhuansongyuan.R;

/**
 * Describe: 引导页的一页，显示第 "image" 张引导图
 */
public class WelcomeFragment extends Fragment {
    /**
     * The index into this array comes from the "image" argument, so valid values are 0 to 2.
     */
    public static int[] guideImages = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    public static Fragment newInstance(Bundle bundle) {
        WelcomeFragment fragment = new WelcomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // getInt returns 0 when the key is missing, so a bundle without "image" shows guide_1; a
        // value of 3 or more throws ArrayIndexOutOfBoundsException.
        imageView.setImageResource(guideImages[getArguments().getInt("image")]);
        return imageView;
    }
}
