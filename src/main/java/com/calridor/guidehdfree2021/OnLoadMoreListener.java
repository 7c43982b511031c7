/*
 * Declares one no-argument callback, onLoadMore, with no return value.
 */
package com.calridor.guidehdfree2021;

public interface OnLoadMoreListener {
    void onLoadMore();
}
