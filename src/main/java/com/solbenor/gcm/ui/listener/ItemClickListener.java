/*
 * Binds a fixed position to a click handler: each click calls the callback with the position
 * captured at construction and the clicked view.
 */
package com.solbenor.gcm.ui.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
  final ClickCallback callback;

  final int position;

  public ItemClickListener(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    callback._internalCallbackOnClick(position, view);
  }

  public interface ClickCallback {
    void _internalCallbackOnClick(int position, View view);
  }
}
