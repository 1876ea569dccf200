// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.github.CymChad:BaseRecyclerViewAdapterHelper),
// written from this app's callers: a row's views by id, and setters that return the holder.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return (V) itemView.findViewById(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /** setImageResource */
    public BaseViewHolder a(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /** setVisible: false takes the view out of the row. */
    public BaseViewHolder a(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** setBackgroundColor */
    public BaseViewHolder b(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /** setBackgroundRes */
    public BaseViewHolder c(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /** The callers give the alpha from 0 (clear) to 255 (opaque). */
    public BaseViewHolder setAlpha(int viewId, float value) {
        getView(viewId).setAlpha(value / 255);
        return this;
    }
}
