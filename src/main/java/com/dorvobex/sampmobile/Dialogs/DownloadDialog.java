/*
 * Shows a non-cancelable, untitled dialog on a transparent background with a title, a percent
 * label and a circular progress bar. Callers call startProgress, feed setProgress with progress
 * strings while work runs, and end with dissmisProgress.
 */
package com.dorvobex.sampmobile.Dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.dorvobex.sampmobile.R;

public class DownloadDialog{
    private Activity activity;
    private Dialog alertDialog;
    private TextView tvTitle, tvCompleted;
    private CircularProgressBar progressBar;

    private View view;

    public DownloadDialog(Activity activity){
        this.activity = activity;

        view = this.activity.getLayoutInflater().inflate(R.layout.dialog_download, null);


        tvTitle = view.findViewById(R.id.tvDialogTitle);
        tvCompleted = view.findViewById(R.id.tvDownloadStatus);
        progressBar = view.findViewById(R.id.cpbDownload);

        alertDialog = new Dialog(this.activity);
        // Back presses and outside taps cannot close it, so dissmisProgress is the only way out.
        alertDialog.setCancelable(false);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(view);
        alertDialog.getWindow().setBackgroundDrawable((new ColorDrawable(Color.TRANSPARENT)));
    }

    public void startProgress(){
        alertDialog.show();
    }

    public void dissmisProgress(){
        alertDialog.dismiss();
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }

    /**
     * Expects "done,total"; e.g. "512,2048" gives 512*100/2048 = 25, shown as 25%, with any
     * fraction truncated. A string without a comma throws ArrayIndexOutOfBoundsException and
     * non-numbers throw NumberFormatException.
     */
    public void setProgress(String splitProgress){
        String[] process = splitProgress.split(",");
        int status = (int) ((Double.parseDouble(process[0]) * 100) / Double.parseDouble(process[1]));
        tvCompleted.setText(status + "%");
        progressBar.setProgress(status);
    }
}
