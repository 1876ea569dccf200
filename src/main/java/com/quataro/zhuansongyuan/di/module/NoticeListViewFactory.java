/*
 * Provides the NoticeListContract.View2 stored in one NoticeListModule, bound through the
 * constructor or create; each get call goes through provideView to provideViewChecked, which reads
 * getView and null-checks it.
 */
package com.quataro.zhuansongyuan.di.module;

import com.quataro.zhuansongyuan.mvp.contract.NoticeListContract;

public final class NoticeListViewFactory implements dagger.internal.Factory<NoticeListContract.View2> {
  private final NoticeListModule module;

  public NoticeListViewFactory(NoticeListModule module) {
    this.module = module;
  }

  @Override
  public NoticeListContract.View2 get() {
    return provideView(module);
  }

  public static NoticeListContract.View2 provideView(NoticeListModule module) {
    return provideViewChecked(module);
  }

  public static NoticeListViewFactory create(NoticeListModule module) {
    return new NoticeListViewFactory(module);
  }

  public static NoticeListContract.View2 provideViewChecked(NoticeListModule module) {
    // When getView returns null, checkNotNull throws NullPointerException with this message rather
    // than letting null reach the consumer.
    return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
