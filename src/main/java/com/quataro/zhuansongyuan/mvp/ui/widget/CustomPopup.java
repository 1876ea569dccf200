/*
 * Centred dialog with a title, a content line and two buttons. Callers set texts, colours and one
 * listener first. onCreate then applies each to its TextView, keeping the layout's own text or
 * colour wherever nothing was given.
 */
package com.quataro.zhuansongyuan.mvp.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.quataro.zhuansongyuan.R;

/**
 * 居中的提示弹窗：标题、内容、取消和确定按钮
 */
public class CustomPopup extends CenterPopupView {
    private String title, content, cancelText, confirmText;
    private int titleColor, contentColor, cancelColor, confirmColor;
    /**
     * One listener serves both buttons, so it must tell them apart by view id, tv_cancel or
     * tv_sure.
     */
    private View.OnClickListener listener;

    public CustomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_popup;
    }

    /**
     * An empty text keeps the layout's own.
     */
    public void setTexts(String title, String content, String cancelText, String confirmText) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    /**
     * A colour of 0 keeps the layout's own.
     */
    public void setColors(int titleColor, int contentColor, int cancelColor, int confirmColor) {
        this.titleColor = titleColor;
        this.contentColor = contentColor;
        this.cancelColor = cancelColor;
        this.confirmColor = confirmColor;
    }

    public void setOnClickListeners(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        // The fields are read only in this method, so the setters must run before onCreate for
        // their values to show.
        super.onCreate();
        apply(R.id.tv_title, title, titleColor, false);
        apply(R.id.tv_content, content, contentColor, false);
        apply(R.id.tv_cancel, cancelText, cancelColor, true);
        apply(R.id.tv_sure, confirmText, confirmColor, true);
    }

    private void apply(int id, String text, int color, boolean clickable) {
        TextView view = findViewById(id);
        // null also counts as empty here, so texts that were never set keep the layout's own.
        if (!TextUtils.isEmpty(text)) view.setText(text);
        // Because 0 means "keep", the fully transparent colour 0x00000000 cannot be set this way.
        if (color != 0) view.setTextColor(color);
        // A null listener is passed through as is, which leaves the button with no click handler.
        if (clickable) view.setOnClickListener(listener);
    }
}
