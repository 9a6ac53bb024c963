/*
 * Blocks selecting, copying and pasting text in an AppCompat edit field. Each of the three
 * constructors installs callbacks that refuse both the selection action mode and the insertion
 * action mode, and suggestions are switched off, so the field behaves the same whether it is built
 * in code or from XML.
 */
package in.co.dravelin.mobileapp.extra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText whose text cannot be selected, copied or pasted: the selection action mode never starts
 * and no suggestions are offered.
 */
public class CustomNonSelectableEditText extends AppCompatEditText {

    public CustomNonSelectableEditText(Context context) {
        super(context);
        setCustomSelectionActionModeCallback(new NoSelectionCallback());
        // Both callbacks are needed: the selection one covers a long-press on text, the insertion
        // one covers the paste popup shown at the cursor.
        setCustomInsertionActionModeCallback(new NoSelectionCallback());
    }

    public CustomNonSelectableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomSelectionActionModeCallback(new NoSelectionCallback());
        setCustomInsertionActionModeCallback(new NoSelectionCallback());
    }

    public CustomNonSelectableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomSelectionActionModeCallback(new NoSelectionCallback());
        setCustomInsertionActionModeCallback(new NoSelectionCallback());
    }

    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }

    // Returning false from onCreateActionMode cancels the selection or insertion (paste) mode.
    public static class NoSelectionCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Never reached for these modes, because onCreateActionMode has already refused them.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        /**
         * Nothing to release, since no mode is ever created.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    }
}
