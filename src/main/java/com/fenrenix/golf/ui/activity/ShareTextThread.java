/*
 * Fetches share settings in the background and fills the order screen's shareText from the
 * returned template. It posts what 2022 as soon as the request returns, success or not, so
 * OrderHandler closes the wait dialog. The template is filled and stored only on success.
 */
package com.fenrenix.golf.ui.activity;

import com.fenrenix.golf.api.SystemSetRequest;

class ShareTextThread extends Thread {
    
    String nickname = null;
    String siteName = null;
    String dateText = null;
    final GolfClubListOrderActivity activity;
    
    ShareTextThread(GolfClubListOrderActivity activity, String nickname, String siteName, String dateText) {
        super();
        this.activity = activity;
        this.nickname = nickname;
        this.siteName = siteName;
        this.dateText = dateText;
    }
    
    @Override
    public void run() {
        SystemSetRequest service = new SystemSetRequest();
        service.execute();
        
        activity.handler.sendEmptyMessage(2022);
        if (service.isSuccess()) {
            String shareText = service.getShareText();
            // These are literal replacements, e.g. "%nick booked %site" with nick X and site Y
            // becomes "X booked Y".
            shareText = shareText.replace("%site", siteName);
            shareText = shareText.replace("%date", dateText);
            shareText = shareText.replace("%nick", nickname);
            // The regex \\\\n matches a backslash followed by n, so a literal two-character \n in
            // the template becomes a real line break, and \r is handled the same way.
            shareText = shareText.replaceAll("\\\\n", "\n");
            shareText = shareText.replaceAll("\\\\r", "\r");
            activity.shareText = shareText;
        }
    }
}
