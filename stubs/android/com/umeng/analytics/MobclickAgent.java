/*
 * Stand-in for Umeng's MobclickAgent (com.umeng.analytics, the Umeng common SDK, not served
 * here). It collects and sends nothing; it only keeps the page-collection mode it was given.
 */
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static volatile PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
