package com.lxj.xpopup.b;

import android.support.annotation.NonNull;
import android.widget.ImageView;

/**
 * 希望从外部自定义图片加载策略，实现此接口
 */
public interface i {
    /**
     * Called with the item position, its source object and the target view.
     */
    void a(int position, @NonNull Object url, @NonNull ImageView imageView);
}
