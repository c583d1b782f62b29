/*
 * OK-button handler for the vote page's JavaScript alert dialog. Confirming the JsResult lets the
 * page's alert() call return.
 */
package com.fenrenix.golf.ui.activity;

import android.content.DialogInterface;
import android.webkit.JsResult;

class VoteJsAlertConfirmListener implements DialogInterface.OnClickListener
{
    final VoteWebChromeClient owner;
    final JsResult result;

    VoteJsAlertConfirmListener(VoteWebChromeClient owner, JsResult result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        result.confirm();
    }
}
