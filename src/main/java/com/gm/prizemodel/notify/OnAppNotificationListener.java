/*
 * Completion callbacks; other() follows the installed-app scan through AppNotificationUtils.
 */
package com.gm.prizemodel.notify;

public interface OnAppNotificationListener {
    void onApp();
    void other();
}
