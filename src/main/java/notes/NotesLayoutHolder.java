package notes;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.home.ClearLongClickListener;
import app.launcher.pages.PageTouchListener;

import com.lw.futuristiclauncher3.Launcher;

import util.NoteStore;

/**
 * Long-lived containers of the notes page. AddNoteFragment sizes them and fills them with fresh
 * children on every build; this class creates them once, nests them, wires the buttons and keeps
 * the list of saved notes. The list's scroll view and the page's own long press would take every
 * touch, so the notes screen hands each to the page's gestures first, and a long press anywhere on
 * it, the list included, opens the options.
 */
public final class NotesLayoutHolder {

    private final Context context;
    private final RelativeLayout notesFullScreenBV, addNoteStartButtonBV, showNotesBV, addNotesDialogBV;
    private final RelativeLayout addNoteHeadingButtonBV, titleEditTextBV, descriptionEditTextBV, saveNoteButtonBV;
    private final LinearLayout notesList;

    public NotesLayoutHolder(Context context) {
        this.context = context;
        PageTouchListener gestures = new PageTouchListener(this, Launcher.instance, 1);
        notesFullScreenBV = new RelativeLayout(context) {
            @Override
            public boolean dispatchTouchEvent(MotionEvent event) {
                gestures.onTouch(this, event);
                return super.dispatchTouchEvent(event);
            }
        };
        notesFullScreenBV.setOnLongClickListener(new ClearLongClickListener(this, 1));
        addNoteStartButtonBV = new RelativeLayout(context);
        showNotesBV = new RelativeLayout(context);
        addNotesDialogBV = new RelativeLayout(context);
        addNoteHeadingButtonBV = new RelativeLayout(context);
        titleEditTextBV = new RelativeLayout(context);
        descriptionEditTextBV = new RelativeLayout(context);
        saveNoteButtonBV = new RelativeLayout(context);

        // AddNoteFragment decides which of these shows.
        addNoteStartButtonBV.setVisibility(View.GONE);
        showNotesBV.setVisibility(View.GONE);
        addNotesDialogBV.setVisibility(View.GONE);
        notesFullScreenBV.addView(addNoteStartButtonBV);
        notesFullScreenBV.addView(showNotesBV);
        notesFullScreenBV.addView(addNotesDialogBV);

        // The list sits below the heading button, whose height AddNoteFragment sets later; the
        // BELOW rule follows it by id.
        addNoteHeadingButtonBV.setId(View.generateViewId());
        showNotesBV.addView(addNoteHeadingButtonBV);
        ScrollView scrollView = new ScrollView(context);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        scrollParams.addRule(RelativeLayout.BELOW, addNoteHeadingButtonBV.getId());
        scrollView.setLayoutParams(scrollParams);
        scrollView.setFillViewport(true);
        notesList = new LinearLayout(context);
        notesList.setOnLongClickListener(new ClearLongClickListener(this, 1));
        notesList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(notesList, new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        showNotesBV.addView(scrollView);

        addNotesDialogBV.addView(titleEditTextBV);
        addNotesDialogBV.addView(descriptionEditTextBV);
        addNotesDialogBV.addView(saveNoteButtonBV);
        // Taps on the open dialog must not reach the list behind it.
        addNotesDialogBV.setClickable(true);

        addNoteStartButtonBV.setOnClickListener(v -> openDialog());
        addNoteHeadingButtonBV.setOnClickListener(v -> openDialog());
        saveNoteButtonBV.setOnClickListener(v -> save());

        rebuildList();
    }

    public RelativeLayout getNotesFullScreenBV() {
        return notesFullScreenBV;
    }

    public RelativeLayout getAddNoteStartButtonBV() {
        return addNoteStartButtonBV;
    }

    public RelativeLayout getShowNotesBV() {
        return showNotesBV;
    }

    public RelativeLayout getAddNoteHeadingButtonBV() {
        return addNoteHeadingButtonBV;
    }

    public RelativeLayout getAddNotesDialogBV() {
        return addNotesDialogBV;
    }

    public RelativeLayout getTitleEditTextBV() {
        return titleEditTextBV;
    }

    public RelativeLayout getDescriptionEditTextBV() {
        return descriptionEditTextBV;
    }

    public RelativeLayout getSaveNoteButtonBV() {
        return saveNoteButtonBV;
    }

    private void openDialog() {
        addNotesDialogBV.setVisibility(View.VISIBLE);
        addNotesDialogBV.bringToFront();
    }

    /**
     * AddNoteFragment rebuilds the two fields on every call, so they are looked up at save time.
     * Nothing is stored when both are empty.
     */
    private void save() {
        EditText titleField = findEditText(titleEditTextBV);
        EditText descriptionField = findEditText(descriptionEditTextBV);
        String title = titleField == null ? "" : titleField.getText().toString();
        String description = descriptionField == null ? "" : descriptionField.getText().toString();
        if (title.isEmpty() && description.isEmpty()) {
            return;
        }
        NoteStore.addNote(title, description);
        if (titleField != null) {
            titleField.setText("");
        }
        if (descriptionField != null) {
            descriptionField.setText("");
        }
        addNotesDialogBV.setVisibility(View.GONE);
        addNoteStartButtonBV.setVisibility(View.GONE);
        showNotesBV.setVisibility(View.VISIBLE);
        rebuildList();
    }

    // The first EditText at or under view, depth first.
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // One row per saved note: the title above the description.
    private void rebuildList() {
        notesList.removeAllViews();
        for (Object o : NoteStore.notes) {
            String[] note = (String[]) o;
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = Launcher.instance.padding;
            row.setPadding(2 * padding, padding, 2 * padding, padding);
            row.addView(noteText(note[0]));
            row.addView(noteText(note[1]));
            notesList.addView(row);
        }
    }

    private TextView noteText(String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(Launcher.instance.getTypeface());
        return textView;
    }
}
