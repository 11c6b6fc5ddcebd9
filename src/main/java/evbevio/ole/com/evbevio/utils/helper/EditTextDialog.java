/*
 * Shows a dialog with one text field, prefilled from initialValue. onCreateDialog reads the title,
 * message and initial value once, when it builds the AlertDialog, so the setters have to be called
 * before the dialog is shown. Submit passes the field's current text to the listener, and both
 * buttons close the dialog.
 */
package evbevio.ole.com.evbevio.utils.helper;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

/**
 * Asks for one line of text; submit hands it to the listener and closes, cancel only closes.
 */
public class EditTextDialog extends DialogFragment {

    public interface Actions {
        void OnSubmitClickListener(String text);
    }

    private String title;
    private String message;
    private String initialValue;
    private Actions listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText editText = new EditText(getContext());
        editText.setText(initialValue);
        return new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setView(editText)
                .setPositiveButton("Submit", (dialog, which) -> {
                    // With no listener set, Submit only closes the dialog and the typed text is
                    // dropped.
                    if (listener != null) {
                        listener.OnSubmitClickListener(editText.getText().toString());
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }

    /**
     * Takes effect only if called before onCreateDialog runs; a dialog already built keeps its old
     * title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    public void setListener(Actions listener) {
        this.listener = listener;
    }
}
