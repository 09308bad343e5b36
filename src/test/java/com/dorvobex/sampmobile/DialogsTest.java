/*
 * Robolectric tests of the four dialog classes. Each dialog is shown over a freshly set-up
 * StoreActivity, and the tests check what it displays, whether it can be cancelled, and how
 * showing and dismissing change its state. Dialogs are reached through
 * ShadowDialog.getLatestDialog, which returns the most recently shown dialog.
 */
package com.dorvobex.sampmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.dorvobex.sampmobile.Activities.StoreActivity;
import com.dorvobex.sampmobile.Dialogs.BottomSheetInfo;
import com.dorvobex.sampmobile.Dialogs.DownloadDialog;
import com.dorvobex.sampmobile.Dialogs.InfoDialog;
import com.dorvobex.sampmobile.Dialogs.WaitDialog;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest{
    /**
     * JUnit creates a new test instance for each method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.setupActivity(StoreActivity.class);

    private static String text(Dialog dialog, int id){
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void infoDialogShowsItsTitleContentAndButtonsUntilDismissed(){
        InfoDialog infoDialog = new InfoDialog(activity);
        infoDialog.setTitle("Update");
        infoDialog.dialogShow();
        // The content is set after the dialog is shown and still appears, so the text view updates
        // on a visible dialog.
        infoDialog.setContent("A new version is out");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("Update", text(dialog, R.id.tvTitle));
        assertEquals("A new version is out", text(dialog, R.id.tvContent));
        assertTrue(infoDialog.getOkButton().isShown());
        assertEquals("Cancel", infoDialog.getCancelButton().getText().toString());

        infoDialog.dialogDismiss();
        assertFalse(dialog.isShowing());

        // Showing the dialog again after a dismiss keeps the title set earlier.
        infoDialog.dialogShow();
        assertEquals("Update", text(ShadowDialog.getLatestDialog(), R.id.tvTitle));
    }

    @Test
    public void waitDialogShowsUntilDismissed(){
        WaitDialog waitDialog = new WaitDialog(activity);
        waitDialog.dialogShow();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        waitDialog.dialogDismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void downloadDialogShowsDoneOverTotalAsAWholePercent(){
        DownloadDialog downloadDialog = new DownloadDialog(activity);
        downloadDialog.startProgress();
        // The argument is done and total joined by a comma. 25 of 200 is 12.5 percent, which is
        // shown as the whole number 12.
        downloadDialog.setProgress("25,200");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("12%", text(dialog, R.id.tvDownloadStatus));
        CircularProgressBar ring = dialog.findViewById(R.id.cpbDownload);
        assertEquals(12f, ring.getProgress(), 0f);
        // The ring runs on a 0 to 100 scale, so its progress equals the percent shown.
        assertEquals(100f, ring.getProgressMax(), 0f);
    }

    @Test
    public void bottomSheetClosesOnlyWhileCancelable(){
        BottomSheetInfo bottomSheetInfo = new BottomSheetInfo(activity);
        bottomSheetInfo.show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnBottomInfoClose).performClick();
        assertFalse(dialog.isShowing());

        bottomSheetInfo.setCancelable(false);
        // The second show reuses the same Dialog object, which is why the earlier reference is
        // checked again.
        bottomSheetInfo.show();
        dialog.findViewById(R.id.btnBottomInfoClose).performClick();
        // While the sheet is not cancelable, neither the close button nor dismiss() hides it.
        bottomSheetInfo.dismiss();
        assertTrue(dialog.isShowing());

        bottomSheetInfo.setCancelable(true);
        bottomSheetInfo.dismiss();
        assertFalse(dialog.isShowing());
    }
}
