// Stand-in for XPopup (com.lxj:xpopup), written from this app's callers.
package com.lxj.xpopup;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;

/** Entry point: XPopup.get(host) returns a builder for one popup. */
public final class XPopup {
    private XPopup() {
    }

    /**
     * A builder. The host shows the popup when it is (or wraps) an Activity; anything else (an
     * adapter, for one) falls back to the activity of the popup view itself.
     */
    public static Builder get(Object host) {
        return new Builder(host);
    }

    public static final class Builder {
        private final Object host;
        private BasePopupView popup;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;
        private boolean autoOpenSoftInput;

        Builder(Object host) {
            this.host = host;
        }

        /** The show animation (not played). */
        public Builder popupAnimation(PopupAnimation animation) {
            return this;
        }

        /** The popup to show. */
        public Builder asCustom(BasePopupView popupView) {
            this.popup = popupView;
            return this;
        }

        /** Dismiss on back press (default true). */
        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        /** Dismiss on a touch outside the popup's layout (default true). */
        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** Focus the popup's first EditText and open the soft input on show (default false). */
        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            this.autoOpenSoftInput = autoOpenSoftInput;
            return this;
        }

        /**
         * A full-screen popup whose ImageView the loader fills (position 0);
         * the placeholder colour, stroke and radius are not drawn. A tap closes it.
         */
        public Builder asImageViewer(ImageView srcView, Object url, int placeholderColor, int placeholderStroke,
                         int placeholderRadius, XPopupImageLoader imageLoader) {
            BasePopupView viewer = new BasePopupView(srcView.getContext());
            viewer.setBackgroundColor(Color.BLACK);
            // A plain ImageView, so there is no pinch zoom and no transition from srcView, both of
            // which XPopup's image viewer has.
            ImageView image = new ImageView(srcView.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> viewer.dismiss());
            viewer.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageLoader.loadImage(0, url, image);
            this.popup = viewer;
            return this;
        }

        public BasePopupView show() {
            popup.dismissOnBackPressed = dismissOnBackPressed;
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            popup.autoOpenSoftInput = autoOpenSoftInput;
            Activity activity = activityOf(host);
            popup.show(activity != null ? activity : activityOf(popup.getContext()));
            return popup;
        }

        private static Activity activityOf(Object o) {
            while (o instanceof ContextWrapper && !(o instanceof Activity)) {
                o = ((ContextWrapper) o).getBaseContext();
            }
            return o instanceof Activity ? (Activity) o : null;
        }
    }
}
