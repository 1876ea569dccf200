/*
 * Marker model interface that extends IModel and adds no methods of its own.
 */
package com.quataro.zhuansongyuan.mvp.contract;

import com.jess.arms.mvp.IModel;

public interface PlaceholderApi extends IModel {
}
