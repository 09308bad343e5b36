/*
 * Wraps a BottomSheetDialog that shows a text message with confirm, cancel and close buttons.
 * Callers set the text, attach their own handlers to the confirm and cancel buttons obtained
 * through the getters, then call show; only the close button is wired here, to dismiss.
 */
package com.dorvobex.sampmobile.Dialogs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dorvobex.sampmobile.R;

public class BottomSheetInfo{
    private BottomSheetDialog bottomSheetDialog;
    private Button confirm, cancel;
    private ImageButton btnBottomInfoClose;
    private TextView tvInfoContent;
    /**
     * Mirrors the dialog's cancelable flag so dismiss can honour it; starts true.
     */
    private Boolean isCancelable = true;

    public BottomSheetInfo(Activity activity){
        bottomSheetDialog = new BottomSheetDialog(activity, R.style.Transparent);

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_sheet, null);

        confirm = view.findViewById(R.id.btnConfirm);
        cancel = view.findViewById(R.id.btnCancel);
        tvInfoContent = view.findViewById(R.id.tvInfoContent);

        btnBottomInfoClose = view.findViewById(R.id.btnBottomInfoClose);
        btnBottomInfoClose.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                dismiss();
            }
        });

        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet);
        bottomSheetDialog.setContentView(view);
    }

    /**
     * Turning this off makes the sheet ignore outside touches and back presses, and also makes
     * dismiss, including the close button, do nothing.
     */
    public void setCancelable(Boolean setCancelable){
        isCancelable = setCancelable;
        bottomSheetDialog.setCanceledOnTouchOutside(setCancelable);
        bottomSheetDialog.setCancelable(setCancelable);
    }

    public Button getConfirmButton(){
        return confirm;
    }

    public Button getCancelButton(){
        return cancel;
    }

    public void setContent(String content) {
        tvInfoContent.setText(content);
    }

    public void show(){
        bottomSheetDialog.show();
    }

    /**
     * Calls from code go through the same check, so a non-cancelable sheet stays open until
     * setCancelable(true) is called.
     */
    public void dismiss(){
        if(isCancelable) {
            bottomSheetDialog.dismiss();
        }
    }
}
