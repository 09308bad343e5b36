/*
 * Holds one inflated layout with a title, a message and OK and cancel buttons, and shows it in a
 * non-cancelable AlertDialog. Callers set the text, attach handlers to the buttons from the
 * getters and call dialogShow; the same view and buttons are reused by every dialog it creates.
 */
package com.dorvobex.sampmobile.Dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorvobex.sampmobile.R;

public class InfoDialog{
    private Activity activity;
    private AlertDialog alertDialog;
    private TextView title, content;
    private Button buttonOk, buttonCancel;

    private View view;

    public InfoDialog(Activity activity){
        this.activity = activity;

        view = this.activity.getLayoutInflater().inflate(R.layout.dialog_info, null);

        title = view.findViewById(R.id.tvTitle);
        content = view.findViewById(R.id.tvContent);
        buttonOk = view.findViewById(R.id.btnDialogOk);
        buttonCancel = view.findViewById(R.id.btnDialogCancel);
    }

    /**
     * Each call builds a new AlertDialog around the same view, which can have only one parent, so
     * the view is taken out of the previous dialog, which must be dismissed first.
     */
    public void dialogShow(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.activity);

        if(view.getParent() != null){
            ((ViewGroup) view.getParent()).removeView(view);
        }

        alertDialogBuilder.setView(view);
        // Back presses cannot close it, so the caller's button handlers must call dialogDismiss.
        alertDialogBuilder.setCancelable(false);

        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void setTitle(String text){
        title.setText(text);
    }

    public void setContent(String text){
        content.setText(text);
    }

    /**
     * alertDialog is set only by dialogShow, so calling this first throws NullPointerException; it
     * closes only the most recently built dialog.
     */
    public void dialogDismiss(){
        alertDialog.dismiss();
    }

    public Button getOkButton(){
        return buttonOk;
    }

    public Button getCancelButton(){
        return buttonCancel;
    }
}
