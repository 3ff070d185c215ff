/*
 * Declares an empty package-private class with no members.
 */
package com.zensalin.zk.app.android.base;

class NetworkStatusLayout {
}
