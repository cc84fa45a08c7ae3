package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import java.io.File;

import lio.tauhid.miniscanner.R;

/* A runnable class to run after every successful save to file process */
public final class FileSavedRunnable implements Runnable {
    /**
     * saveToFile passes the directory, so the message names the folder.
     */
    public final File file;
    public final Dialog dialog;

    public FileSavedRunnable(File file, Dialog dialog) {
        this.file = file;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        String message = "Text file successfully saved to " + file.getAbsolutePath();
        // The views are looked up when the runnable runs, in the progress dialog that saveToFile
        // showed, even if another dialog has been opened since. It needs the ids from custom_dialog.
        ImageView done = dialog.findViewById(R.id.done);
        TextView responseTv = dialog.findViewById(R.id.responseTv);
        ConstraintLayout layout = dialog.findViewById(R.id.layout);
        Button finishBtn = dialog.findViewById(R.id.finishBtn);
        Drawable doneD = done.getDrawable();
        ProgressBar progressBar = dialog.findViewById(R.id.progress);
        // Swaps the progress spinner for the result layout.
        progressBar.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        responseTv.setText(message);
        // The compat type is checked first; the framework AnimatedVectorDrawable exists only from
        // Lollipop on.
        if (doneD instanceof AnimatedVectorDrawableCompat) {
            ((AnimatedVectorDrawableCompat) doneD).start();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && doneD instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) doneD).start();
        }

        finishBtn.setOnClickListener(new CloseSavedDialogListener());

    }
}
