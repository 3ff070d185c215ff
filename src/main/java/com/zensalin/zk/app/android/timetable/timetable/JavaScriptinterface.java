package com.zensalin.zk.app.android.timetable.timetable;

/**
 * @describe ：js和java 交互类
 */
public class JavaScriptinterface {
}
