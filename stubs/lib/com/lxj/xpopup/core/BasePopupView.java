// Stand-in for XPopup (com.lxj:xpopup), written from this app's callers.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A popup shown as a full-size overlay on the activity's window decor view, over a dimmed
 * background. Its layout (getImplLayoutId) is inflated on the first show, followed by onCreate.
 */
public class BasePopupView extends FrameLayout {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput;
    private boolean created;
    private View content;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        setFocusableInTouchMode(true);
    }

    /** The popup's layout; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated on the first show. */
    protected void onCreate() {
    }

    /** Adds the inflated layout to this overlay. */
    protected void addContent(View content) {
        addView(content);
    }

    /** Shows the popup on the activity's window. */
    public void show(Activity activity) {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addContent(content);
            }
            onCreate();
        }
        if (getParent() != null) return;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        if (autoOpenSoftInput) {
            EditText input = findEditText(this);
            if (input != null) {
                input.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    /** Dismisses the popup (removes it from the window). */
    public void dismiss() {
        // Removes the view at once; XPopup plays the dismiss animation first and removes the view
        // after it.
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Takes every touch that reaches the overlay; a tap outside the content may dismiss it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && dismissOnTouchOutside && !inContent(event)) dismiss();
        return true;
    }

    private boolean inContent(MotionEvent event) {
        if (content == null) return false;
        float x = event.getX();
        float y = event.getY();
        return x >= content.getLeft() && x < content.getRight() && y >= content.getTop() && y < content.getBottom();
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
