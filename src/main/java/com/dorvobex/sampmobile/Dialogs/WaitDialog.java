/*
 * Shows a non-cancelable, untitled dialog with the wait layout on a transparent background between
 * dialogShow and dialogDismiss; the same Dialog instance is reused across calls.
 */
package com.dorvobex.sampmobile.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.dorvobex.sampmobile.R;

public class WaitDialog{
    private Dialog alertDialog;

    public WaitDialog(Activity activity){
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_wait, null);

        alertDialog = new Dialog(activity);
        // Only dialogDismiss can close it, since back presses and outside taps are ignored.
        alertDialog.setCancelable(false);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(view);
        alertDialog.getWindow().setBackgroundDrawable((new ColorDrawable(Color.TRANSPARENT)));
    }

    public void dialogShow(){
        alertDialog.show();
    }

    public void dialogDismiss(){
        alertDialog.dismiss();
    }
}
