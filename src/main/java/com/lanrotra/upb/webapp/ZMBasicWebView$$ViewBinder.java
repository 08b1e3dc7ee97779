/*
 * Connects a ZMBasicWebView to its inflated layout. bind looks up three views by id in the source,
 * stores them in the target's fields and makes the reload icon call target.reload through a
 * debouncing click listener; unbind clears those fields. Each lookup is required, so a layout
 * missing zm_webview, rl_error or iv_error_reload makes bind fail instead of leaving a field null.
 */
package com.lanrotra.upb.webapp;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrotra.upb.R;

public class ZMBasicWebView$$ViewBinder<T extends ZMBasicWebView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zm_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.zm_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rl_error, "field 'error_layout'");
    target.error_layout = finder.castView(view, R.id.rl_error, "field 'error_layout'");
    view = finder.findRequiredView(source, R.id.iv_error_reload, "field 'iv_error_reload' and method 'reload'");
    target.iv_error_reload = finder.castView(view, R.id.iv_error_reload, "field 'iv_error_reload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.reload();
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.error_layout = null;
    target.iv_error_reload = null;
  }
}
