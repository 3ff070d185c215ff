/*
 * Holds one public string constant whose value equals its name, UPDATEINFO.
 */
package com.zensalin.zk.app.android.event;

public class EventBusConsts {

    public static final String UPDATEINFO = "UPDATEINFO";
}
