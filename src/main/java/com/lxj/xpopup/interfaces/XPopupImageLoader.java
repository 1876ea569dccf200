/*
 * Callback contract that loads the image for a list position and source object into the given
 * ImageView.
 */
package com.lxj.xpopup.interfaces;

import android.support.annotation.NonNull;
import android.widget.ImageView;

/**
 * 希望从外部自定义图片加载策略，实现此接口
 */
public interface XPopupImageLoader {
    void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView);
}
