/*
 * Builds the add-note screen on top of the shared notes views that DashboardPanel.notesHolder
 * holds as a NotesLayoutHolder. A transparent root layout the width of the screen takes the
 * holder's full-screen notes view as its only child. The holder's other containers (start button,
 * add-note dialog, save button, title field, description field, list panel and heading button) are
 * emptied and refilled in place. Sizes and colours come from Launcher.instance, and every
 * custom-drawn view is registered with Launcher.registry. Whether the start button or the note
 * list is shown depends on how many entries NoteStore.notes holds.
 */
package app.home;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;

import app.button.ShapeView;
import app.ui.AddNoteView;
import app.ui.OutlineView;

import app.core.ActivityLauncher;
import util.NoteStore;
import util.PaintUtils;

import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.R;
import com.lw.futuristiclauncher3.customkeyboard.CustomKeyboard;

import java.util.ArrayList;

import app.util.MathUtil;

import notes.NotesLayoutHolder;

/**
 * Keeps the context, host activity, screen width and optional custom keyboard as public fields,
 * all filled in by onCreateView.
 */
public class AddNoteFragment extends Fragment {

    public Context context;
    public FragmentActivity activity;
    public int screenWidth;
    /**
     * Created only when the custom keyboard is enabled, otherwise it stays null; the later
     * registerEditText calls are guarded by the same check.
     */
    public CustomKeyboard keyboard;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Each call rebuilds the children of the shared holder views rather than creating new holders,
     * so repeated calls swap old content for new instead of stacking it.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup v) {

        // Cached in the field because most widths below are percentages of it.
        screenWidth = Launcher.instance.screenWidth;
        String hexColor = Launcher.instance.getThemeColor();
        // The leading "00" alpha makes the background a fully transparent version of the theme
        // colour. Color.parseColor accepts only #RRGGBB or #AARRGGBB, so this works only if
        // getThemeColor returns exactly six hex digits.
        String otherColor = "#00" + hexColor;

        context = getContext();
        // When mHost is null, activity stays null, and the custom keyboard below is then built with a
        // null activity.
        FragmentHostCallback host = mHost;
        if (host == null)
            activity = null;
        else
            activity = (FragmentActivity) host.mActivity;

        // The root spans screenWidth and the full height of its parent.
        RelativeLayout parentLayout = new RelativeLayout(context);
        parentLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, MATCH_PARENT));
        parentLayout.setBackgroundColor(Color.parseColor(otherColor));

        parentLayout.setOnLongClickListener(new ClearLongClickListener(this, 1));

        // The keyboard is built from the qwerty XML layout and receives the activity, which may be
        // null.
        if (ActivityLauncher.isCustomKeyboardEnabled())
            keyboard = new CustomKeyboard(activity, context, R.xml.qwerty_layout);


        View notesFullScreenBV = ((NotesLayoutHolder) DashboardPanel.notesHolder.content).getNotesFullScreenBV();
        notesFullScreenBV.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, MATCH_PARENT));


        // A View can have only one parent, and addView throws IllegalStateException for a child
        // that is still attached, so the shared view is first detached from its previous parent.
        if (((NotesLayoutHolder) DashboardPanel.notesHolder.content).getNotesFullScreenBV().getParent() != null)
            ((ViewGroup) ((NotesLayoutHolder) DashboardPanel.notesHolder.content).getNotesFullScreenBV().getParent())
                    .removeView(((NotesLayoutHolder) DashboardPanel.notesHolder.content).getNotesFullScreenBV());

        parentLayout.addView(notesFullScreenBV);


        // The start button is a centred square 40% of the screen width, e.g. 40 * 1080 / 100 = 432
        // px; multiplying before dividing keeps the integer result exact to the pixel.
        RelativeLayout addNoteStartButtonBV = ((NotesLayoutHolder) DashboardPanel.notesHolder.content).getAddNoteStartButtonBV();

        int length = 40 * screenWidth / 100;

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(length, length);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addNoteStartButtonBV.setLayoutParams(layoutParams);

        // Clearing first keeps earlier builds from leaving a duplicate label and button inside the
        // start button.
        addNoteStartButtonBV.removeAllViews();

        LinearLayout linearLayoutA = new LinearLayout(context);
        linearLayoutA.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        linearLayoutA.setGravity(Gravity.CENTER);
        int paddingDefault = Launcher.instance.padding;
        linearLayoutA.setPadding(paddingDefault, paddingDefault, paddingDefault, paddingDefault);
        linearLayoutA.setOrientation(LinearLayout.VERTICAL);
        addNoteStartButtonBV.addView(linearLayoutA);


        TextView addText = new TextView(context);

        RelativeLayout.LayoutParams addParams = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        addParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        addText.setGravity(Gravity.CENTER);
        addText.setLayoutParams(addParams);
        int paddingSmall = Launcher.instance.padding;
        // Only the top padding follows the launcher padding; the other three sides use a fixed 5
        // px.
        addText.setPadding(5, paddingSmall, 5, 5);
        addText.setText(context.getResources().getString(R.string.addnote));
        int textColor = Launcher.instance.getTextSizeIndex();
        ActivityLauncher.applyTextStyle(addText, 20, textColor, Launcher.instance.accentColor, Launcher.instance.getTypeface(), 1);
        linearLayoutA.addView(addText);


        // The round button is a square 12% of the screen width, e.g. 12 * 1080 / 100 = 129 px; len
        // repeats that value for its layout params.
        ShapeView addImageButton = new ShapeView(context, 12 * screenWidth / 100, 12 * screenWidth / 100, Launcher.instance.getThemeColor(), "00000000", 2);
        int len = 12 * screenWidth / 100;
        RelativeLayout.LayoutParams idParams = new RelativeLayout.LayoutParams(len, len);
        addImageButton.setLayoutParams(idParams);
        idParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayoutA.addView(addImageButton);

        addImageButton.setBackgroundColor(Color.TRANSPARENT);

        Launcher.registry.register(addImageButton);

        // The plus icon is 10% of the width (108 px for 1080), so it fits inside the 129 px button
        // with its padding.
        ImageView plusBlack = new ImageView(context);
        int size = 10 * screenWidth / 100;
        RelativeLayout.LayoutParams blackParams = new RelativeLayout.LayoutParams(size, size);
        blackParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        plusBlack.setLayoutParams(blackParams);
        plusBlack.setImageResource(R.drawable.add);
        int paddingMatter = Launcher.instance.padding;
        plusBlack.setPadding(paddingMatter, paddingMatter, paddingMatter, paddingMatter);
        addImageButton.addView(plusBlack);


        // One tenth of the screen height (e.g. 234 px for 2340) serves as the row unit: the height
        // of the counter bar and the title row, the side of the save button, and the step for the
        // description's offset.
        int counterNotes = Launcher.instance.screenHeight / 10;


        // The dialog container covers the whole screen in black, beneath the outlined frame.
        RelativeLayout addNotesBV = ((NotesLayoutHolder) DashboardPanel.notesHolder.content).getAddNotesDialogBV();
        addNotesBV.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight));
        addNotesBV.setBackgroundColor(Color.BLACK);


        Context dialogContext = context;
        String primaryColor = Launcher.instance.getThemeColor();
        OutlineView addNotesFGV = new OutlineView(2, dialogContext, primaryColor, "000000");
        addNotesFGV.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        // Index 0 puts the outline behind any children the holder view already has, in place of
        // the outline of an earlier call.
        if (addNotesBV.getChildAt(0) instanceof OutlineView) addNotesBV.removeViewAt(0);
        addNotesBV.addView(addNotesFGV, 0);

        addNotesFGV.setBackgroundColor(Color.TRANSPARENT);

        Launcher.registry.register(addNotesFGV);


        Context addNoteContext = context;
        // The counter bar gets the screen width less one row unit, e.g. 1080 - 234 = 846 px, the
        // same amount as the side of the square save button.
        int addNoteWidth = Launcher.instance.screenWidth - counterNotes;
        Typeface typeface = Launcher.instance.getTypeface();
        AddNoteView addCounterTV;
        addCounterTV = new AddNoteView(addNoteContext);
        addCounterTV.noteText = "";
        addCounterTV.attached = false;

        // Skipped only when both values are zero; then height, unit and textPaint stay unset and
        // noteText stays the empty string set above.
        if (addNoteWidth != 0 || counterNotes != 0) {
            addCounterTV.height = counterNotes;
            // unit is a sixtieth of the bar width, e.g. 846 / 60 = 14 with integer division.
            addCounterTV.unit = addNoteWidth / 60;
            addCounterTV.textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            addCounterTV.textPaint.setStyle(Paint.Style.FILL);


            addCounterTV.noteText = addCounterTV.getContext().getResources().getString(R.string.addnote);
        }



        addCounterTV.typeface = typeface;
        addCounterTV.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth - counterNotes, counterNotes));
        addCounterTV.setBackgroundColor(Color.TRANSPARENT);

        Launcher.registry.register(addCounterTV);

        addNotesFGV.addView(addCounterTV);



        // The save button is a check icon in a counterNotes square aligned to its parent's right
        // edge; addRule changes the same params object that setLayoutParams already applied.
        RelativeLayout saveNoteButtonBV = ((NotesLayoutHolder) DashboardPanel.notesHolder.content).getSaveNoteButtonBV();
        RelativeLayout.LayoutParams saveButtonParams = new RelativeLayout.LayoutParams(counterNotes, counterNotes);
        saveNoteButtonBV.setLayoutParams(saveButtonParams);
        saveNoteButtonBV.removeAllViews();
        saveButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        Context checkContext = context;

        ImageView checkAddBV = new ImageView(checkContext);

        RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        checkParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        checkAddBV.setLayoutParams(checkParams);
        checkAddBV.setImageResource(R.drawable.right_check);
        int checkPadding = Launcher.instance.padding;
        checkAddBV.setPadding(checkPadding, checkPadding, checkPadding, checkPadding);
        saveNoteButtonBV.addView(checkAddBV);




   /////////////////////////////////////////////////////Title Layout.////////////////////////////////

        RelativeLayout titleEditTextBV = ((NotesLayoutHolder) DashboardPanel.notesHolder.content).getTitleEditTextBV();
        // Old children are removed before the new outline is added at index 0, so only one title
        // field exists after each build.
        titleEditTextBV.removeAllViews();
        RelativeLayout titleEditTextBV2 = ((NotesLayoutHolder) DashboardPanel.notesHolder.content).getTitleEditTextBV();
        titleEditTextBV2.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, counterNotes));
        // The title row sits one row unit down, directly under the counter bar, e.g. at y = 234.
        titleEditTextBV2.setY(counterNotes);


        Context dialogContext2 = context;
        String primaryColor2 = Launcher.instance.getThemeColor();
        // Unlike the dialog outline, this one is given an eight-digit "00000000" colour.
        OutlineView addNotesFGV2 = new OutlineView(2, dialogContext2, primaryColor2, "00000000");
        addNotesFGV2.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        titleEditTextBV2.addView(addNotesFGV2, 0);

        addNotesFGV2.setBackgroundColor(Color.TRANSPARENT);

        Launcher.registry.register(addNotesFGV2);



        Context context2 = context;
        EditText editText = new EditText(context2);
        editText.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        editText.setHint(context.getResources().getString(R.string.title));
        editText.setHintTextColor(Color.LTGRAY);
        // Shifted down by a quarter of the launcher padding; the cast keeps the fraction instead
        // of truncating it.
        editText.setY((float) Launcher.instance.padding / 4);
        editText.setTypeface(Launcher.instance.getTypeface());
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        int padding = Launcher.instance.padding;
        // All four sides are padded with twice the launcher padding, the same as the description
        // field below.
        editText.setPadding(2 * padding, 2 * padding, 2 * padding, 2 * padding);
        editText.setTextColor(Color.WHITE);
        addNotesFGV2.addView(editText, 0);
        // Lets the custom keyboard serve this field when that keyboard is enabled.
        if (ActivityLauncher.isCustomKeyboardEnabled())
            keyboard.registerEditText(editText);



////////////////////////////////////////////Description Layout.////////////////////////////////////////////////////////


        RelativeLayout descriptionEditTextBV = ((NotesLayoutHolder) DashboardPanel.notesHolder.content).getDescriptionEditTextBV();
        // Cleared first for the same reason as the title row, so each build leaves a single
        // description field.
        descriptionEditTextBV.removeAllViews();

        RelativeLayout descriptionEditTextBV2 = ((NotesLayoutHolder) DashboardPanel.notesHolder.content).getDescriptionEditTextBV();
        descriptionEditTextBV2.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, MATCH_PARENT));
        int descriptionTop = counterNotes + counterNotes;
        // Placed two row units down, below the counter bar and title row, e.g. at y = 468; the
        // same value is reused as the minimum height.
        descriptionEditTextBV2.setY(descriptionTop);
        descriptionEditTextBV2.setMinimumHeight(descriptionTop);

        int h1 = 71 * Launcher.instance.screenHeight / 100;
        // h1 is 71% of the screen height; MathUtil.proportion combines it with the screen width
        // and the numbers 55 and 100, and the status bar height is subtracted. The result sizes
        // the description container and caps the field's height.
        int height = MathUtil.proportion(Launcher.instance.screenWidth, 55, 100, h1) - ActivityLauncher.getStatusBarHeight();

        Context dialogContext3 = context;


        RelativeLayout addNotesFGV3 = new RelativeLayout(dialogContext3);
        PaintUtils.setSize(MATCH_PARENT, height, addNotesFGV3);

        descriptionEditTextBV2.addView(addNotesFGV3, 0);

        addNotesFGV3.setBackgroundColor(Color.TRANSPARENT);


        Context context3 = context;
        EditText editText2 = new EditText(context3);
        editText2.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        editText2.setHint(context.getResources().getString(R.string.description));
        editText2.setTypeface(Launcher.instance.getTypeface());
        editText2.setHintTextColor(Color.LTGRAY);
        editText2.setBackgroundColor(Color.TRANSPARENT);
        // START with no vertical flag means top-start, so multi-line text begins at the top
        // instead of being centred like the title.
        editText2.setGravity(Gravity.START);
        int padding2 = Launcher.instance.padding;
        editText2.setPadding(2 * padding2, 2 * padding2, 2 * padding2, 2 * padding2);
        editText2.setTextColor(Color.WHITE);
        editText2.setMinimumHeight(descriptionTop);
        editText2.setMaxHeight(height);
        addNotesFGV3.addView(editText2, 0);
        editText2.setBackgroundColor(Color.TRANSPARENT);
        if (ActivityLauncher.isCustomKeyboardEnabled())
            keyboard.registerEditText(editText2);



        // The heading button is a square of a tenth of DashboardPanel.pagerHeight, and its plus is
        // half that, e.g. 100 and 50 for a pager height of 1000.
        int height2 = (DashboardPanel.pagerHeight / 10);
        // The note-list panel spans the screen width and the whole dashboard pager height, with a
        // transparent background.
        View showNotesBV = ((NotesLayoutHolder) DashboardPanel.notesHolder.content).getShowNotesBV();
        showNotesBV.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, DashboardPanel.pagerHeight));
        showNotesBV.setBackgroundColor(Color.TRANSPARENT);



        RelativeLayout addNoteHeadingButtonBV = ((NotesLayoutHolder) DashboardPanel.notesHolder.content).getAddNoteHeadingButtonBV();

        RelativeLayout.LayoutParams plusButtonParams = new RelativeLayout.LayoutParams(height2, height2);
        addNoteHeadingButtonBV.setLayoutParams(plusButtonParams);
        // Cleared so each build holds one plus button.
        addNoteHeadingButtonBV.removeAllViews();
        plusButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        int plusHeadingSize = height2 / 2;
        Context plusContext = context;
        ShapeView addImageButton2 = new ShapeView(plusContext, plusHeadingSize, plusHeadingSize, Launcher.instance.getThemeColor(), "00000000", 3);
        RelativeLayout.LayoutParams plusButtonParams3 = new RelativeLayout.LayoutParams(plusHeadingSize, plusHeadingSize);
        addImageButton2.setLayoutParams(plusButtonParams3);
        // Called before layout, when the view's left is still 0, so this becomes a translation of
        // -2 * padding that moves the right-aligned plus that far to the left.
        addImageButton2.setX((float)(-2 * Launcher.instance.padding));
        plusButtonParams3.addRule(RelativeLayout.CENTER_VERTICAL);
        plusButtonParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        addNoteHeadingButtonBV.addView(addImageButton2);

        addImageButton2.setBackgroundColor(Color.TRANSPARENT);

        Launcher.registry.register(addImageButton2);


        Context context3a = context;
        ImageView plusBlack2 = new ImageView(context3a);
        RelativeLayout.LayoutParams blackParams3 = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        blackParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
        plusBlack2.setLayoutParams(blackParams3);
        plusBlack2.setImageResource(R.drawable.add);
        int paddingThick = Launcher.instance.padding;
        plusBlack2.setPadding(paddingThick, paddingThick, paddingThick, paddingThick);
        addImageButton2.addView(plusBlack2, 0);



        // With no notes yet only the start button shows, otherwise the notes header.
        ArrayList noteSchemaArrayList = NoteStore.notes;
        // When NoteStore.notes is null, neither visibility is changed and both views keep whatever
        // state they had before.
        if (noteSchemaArrayList != null) {

            if (noteSchemaArrayList.size() == 0) {
                View addNoteStartBV = ((NotesLayoutHolder) DashboardPanel.notesHolder.content).getAddNoteStartButtonBV();
                addNoteStartBV.setVisibility(View.VISIBLE);
            } else {
                View showNotesBV1 = ((NotesLayoutHolder) DashboardPanel.notesHolder.content).getShowNotesBV();
                showNotesBV1.setVisibility(View.VISIBLE);
            }
        }

        // Only the full-screen notes view is attached to the returned root; the other holder views
        // were changed in place within their own parents.
        return parentLayout;
    }
}
