/*
 * A RecyclerView holder that accepts any View subclass as its item view.
 */
package com.branenex.latestvideostatus.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GenericViewHolder<V extends View> extends RecyclerView.ViewHolder {
    public GenericViewHolder(V view) {
        super(view);
    }
}
