/*
 * Stand-in for Umeng's MobclickAgent (com.umeng.analytics, the Umeng common SDK, not served
 * here). It collects, records and sends nothing: the page-collection mode is accepted and dropped.
 */
package com.umeng.analytics;

public class MobclickAgent {

    /**
     * Only AUTO is defined in this stub; Umeng's PageMode also has MANUAL and other values.
     */
    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
