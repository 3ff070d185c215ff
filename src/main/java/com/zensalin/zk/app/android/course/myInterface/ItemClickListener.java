/*
 * Callback contract passing a clicked item's data and its position to a listener.
 */
package com.zensalin.zk.app.android.course.myInterface;

public interface ItemClickListener {
    void onItemClick(Object itemData, int position);
}
