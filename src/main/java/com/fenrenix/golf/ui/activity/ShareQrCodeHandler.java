/*
 * Handler that dismisses the share screen's wait dialog when a message with what 2022 arrives; it
 * ignores every other message code.
 */
package com.fenrenix.golf.ui.activity;

import android.os.Handler;
import android.os.Message;

class ShareQrCodeHandler extends Handler
{
    final ShareQrCodeActivity activity;

    ShareQrCodeHandler(ShareQrCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 2022:
            {
                activity.dismissWaitDialog();
                break;
            }
        }
    }
}
