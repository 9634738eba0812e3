/*
 * Builds the full-screen quote panel's view tree in code each time onCreateView runs, sizing every
 * part from the launcher's screen width, height and spacing values. Long-lived container views
 * come from the QuoteViews object held in DashboardPanel.sharedViews; most are cleared and
 * refilled so repeated calls don't stack children, and the background container is detached from
 * any former parent before the new root adopts it. The current quote is picked by the index in
 * DashboardPanel.prefStore and read from NoteStore.quotes for its text, author name and avatar
 * image. Theme-colored drawn views such as the corner frame, outlined heading, chevrons and the
 * share and copy shapes are created fresh and registered with Launcher.registry.
 */
package app.home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.button.ShapeView;
import app.ui.ChevronIconView;
import app.ui.CornerIconView;
import app.ui.CurvedTextView;
import app.ui.OutlineView;

import app.core.ActivityLauncher;
import util.NoteStore;

import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.R;

import quotes.Quote;
import quotes.QuoteViews;

/**
 * Keeps only the context field; quote data and screen metrics are read from static launcher,
 * dashboard and note stores each time the view is built.
 */
public class QuoteFragment extends Fragment {

    /**
     * Set from getContext() at the start of onCreateView and used to construct every new view
     * there; it stays null until that method runs.
     */
    public Context context;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only delegates to the base class; all view setup happens in onCreateView.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        // Captured first because every view built below is constructed with it.
        context = this.getContext();

        // Screen metrics and theme come from the static Launcher.instance, so that instance must
        // already exist; the worked numbers below assume a 1080 by 1920 px screen.
        int screenWidth = Launcher.instance.screenWidth ;
        int height = Launcher.instance.screenHeight ;
        String themeColor = Launcher.instance.getThemeColor();
        int spacing = Launcher.instance.spacing;

        RelativeLayout mainRelativeLayout = new RelativeLayout(context);
        // MATCH_PARENT lets the returned root fill whatever container holds the fragment, while
        // the children below use absolute pixel sizes and Y offsets.
        mainRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mainRelativeLayout.setBackgroundColor(Color.TRANSPARENT);


        RelativeLayout.LayoutParams bgBvParams;
        bgBvParams = new RelativeLayout.LayoutParams(screenWidth, height);  //we have given full screen layout params.
        // The background container is shared and outlives each call, so its params are replaced
        // with a fresh full-screen size every time.
        View quoteBackgroundBV = ((QuoteViews) DashboardPanel.sharedViews.quoteViews).getQuotesFullScreenBV();
        quoteBackgroundBV.setLayoutParams(bgBvParams);
        quoteBackgroundBV.setBackgroundColor(Color.TRANSPARENT);

        // A view can have only one parent and addView throws if one is still set, so the shared
        // background is first detached from the root built by an earlier call.
        if(((QuoteViews) DashboardPanel.sharedViews.quoteViews).getQuotesFullScreenBV().getParent()!= null){
            ((ViewGroup)((QuoteViews) DashboardPanel.sharedViews.quoteViews).getQuotesFullScreenBV().getParent()).removeView(((QuoteViews) DashboardPanel.sharedViews.quoteViews).getQuotesFullScreenBV());
        }
        mainRelativeLayout.addView(quoteBackgroundBV);

        //-------------------------------------------------------------------------------------------------------------------------------------------------------

        RelativeLayout.LayoutParams headingBvParams;
        View quoteHeadingBV= ((QuoteViews) DashboardPanel.sharedViews.quoteViews).getQuoteHeadingBV();
        // Heading strip is one tenth of the height, e.g. 1920/10 = 192 px tall, shifted down by
        // height/24 = 80 px.
        headingBvParams = new RelativeLayout.LayoutParams(screenWidth, height/10);
        quoteHeadingBV.setLayoutParams(headingBvParams);
        quoteHeadingBV.setY(height/24);
        // The rule is added after setLayoutParams but still takes effect because the view holds
        // this same params object.
        headingBvParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        //-------------------------------------------------------------------------------------------------------------------------------------------------------

        int index = DashboardPanel.prefStore.getQuoteIndex();
        RelativeLayout.LayoutParams avatarBvParams;

        ((QuoteViews) DashboardPanel.sharedViews.quoteViews).getAuthorImageBV().removeAllViews();
        RelativeLayout quoteAvatarBV= ((QuoteViews) DashboardPanel.sharedViews.quoteViews).getAuthorImageBV();
        // Square avatar of one fifth of the width, e.g. 1080/5 = 216 px, placed at height/6 = 320
        // px from the top.
        avatarBvParams = new RelativeLayout.LayoutParams(screenWidth / 5, screenWidth / 5);
        quoteAvatarBV.setLayoutParams(avatarBvParams);
        avatarBvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        quoteAvatarBV.setBackgroundColor(Color.TRANSPARENT);
        quoteAvatarBV.setY(height/6);

        RelativeLayout quoteAvatarB = new RelativeLayout(context);
        RelativeLayout.LayoutParams quoteAvatarBParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        quoteAvatarB.setBackgroundColor(Color.TRANSPARENT);
        quoteAvatarB.setLayoutParams(quoteAvatarBParams);
        quoteAvatarBV.addView(quoteAvatarB);

        ImageView quoteAvatar = new ImageView(context);
        quoteAvatar.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ((RelativeLayout.LayoutParams) quoteAvatar.getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        // Padding of one spacing unit on each side insets the picture inside the square frame.
        quoteAvatar.setPadding(spacing, spacing, spacing, spacing);
        quoteAvatarB.addView(quoteAvatar);

        String authorInitials = ((Quote) NoteStore.quotes.get(index)).author; //get author's name

        // Each branch is an exact, case-insensitive match against one fixed author name mapped to
        // its own drawable, so any difference in spelling or punctuation falls through to the else
        // branch; calling equalsIgnoreCase on the literal also makes a null author yield false
        // instead of throwing.
        if("A. P. J. Abdul Kalam".equalsIgnoreCase(authorInitials)){
            quoteAvatar.setImageResource(R.drawable.quote_apj);
        }else if ("William Shakespeare".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_william_shakespeare);
        }else if ("Swami Vivekananda".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_swami_vivekanand);
        }else if ("Abraham Lincoln".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_abraham_lincoln);
        }
        else if ("Buddha".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_buddha);
        }
        else if ("Nelson Mandela".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_nelson_mandela);
        }
        else if ("Albert Einstein".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_albert_einstein);
        }
        else if ("Aristotle".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_aristotle);
        }
        else if ("Henry Ford".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_henry_ford);
        }
        else if ("Plato".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_plato);
        }
        else if ("Thomas Edison".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_thomas_edison);
        }
        else if ("Oscar Wilde".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_oscar_wilde);
        }
        else if ("Martin Luther King Jr".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_martin_luther);
        }
        else if ("Mahatma Gandhi".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_gandhi);
        }
        else if ("Mother Teresa".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_mother_teresa);
        }
        else if ("Walt Whitman".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_walt_whitman);
        }
        else if ("Stephen King".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_stephen_king);
        }
        else if ("Napoleon Hill".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_napoleon_hill);
        }
        else if ("Jim Rohn".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_jim_rohn);
        }
        else if ("Robert Frost".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_robert_frost);
        }
        else if ("Steve Jobs".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_steve_jobs);
        }
        else if ("Benjamin Franklin".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_benjamin_franklin);
        }
        else if ("Bruce Lee".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_bruce_lee);

        }else if ("Elon Musk".equalsIgnoreCase(authorInitials)) {
            quoteAvatar.setImageResource(R.drawable.quote_elon_musk);
        }
        else {
            // Fallback image for any author without a dedicated drawable, a null author included.
            quoteAvatar.setImageResource(R.drawable.contacts);
        }


        //-------------------------------------------------------------------------------------------------------------------------------------------------------

        RelativeLayout.LayoutParams txtMainFrameParams;
        RelativeLayout.LayoutParams txtFrameParams;

        ((QuoteViews) DashboardPanel.sharedViews.quoteViews).getQuoteDataBV().removeAllViews();

        RelativeLayout quoteTextBV = ((QuoteViews) DashboardPanel.sharedViews.quoteViews).getQuoteDataBV();
        // Text box is six sevenths of the width by one third of it, e.g. 1080*6/7 = 925 px
        // (integer division drops the remainder) by 360 px, placed at height/3 = 640 px.
        int quoteTextBVW =(screenWidth*6)/7;
        int quoteTextBVH =(screenWidth/3);
        txtMainFrameParams = new RelativeLayout.LayoutParams(quoteTextBVW, quoteTextBVH);
        quoteTextBV.setLayoutParams(txtMainFrameParams);
        quoteTextBV.setY(height/3);
        quoteTextBV.setBackgroundColor(Color.TRANSPARENT);
        txtMainFrameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        RelativeLayout quoteTxtF = new RelativeLayout(context);
        // The frame takes the container's width but repeats the explicit height, so the TextView
        // below centers within the same 360 px box.
        txtFrameParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, quoteTextBVH);
        quoteTxtF.setLayoutParams(txtFrameParams);
        txtFrameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        quoteTextBV.addView(quoteTxtF);

        TextView quoteTextView = new TextView(context);
        RelativeLayout.LayoutParams quoteTextViewParams = new RelativeLayout.LayoutParams(quoteTextBVW, quoteTextBVH);
        quoteTextViewParams.setMargins(0, 0, 0, spacing);
        quoteTextViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Three spacing units of horizontal padding keep the text off the frame edges, leaving 925
        // px minus six spacing units for the text itself.
        quoteTextView.setPadding(spacing*3, 0, spacing*3, 0);
        quoteTextView.setLayoutParams(quoteTextViewParams);
        quoteTextView.setGravity(Gravity.CENTER);
        // This offset, together with the bottom margin of one spacing unit, pushes the text
        // slightly below the frame top.
        quoteTextView.setY(spacing);
        // Caps the quote at five lines so a long quote can't grow past the fixed-height box.
        quoteTextView.setMaxLines(5);
        quoteTextView.setBackgroundColor(Color.TRANSPARENT);
        quoteTextView.setTextColor(Color.WHITE);
        quoteTextView.setTypeface(Launcher.instance.getTypeface());
        // Adds 10 dp of extra space per line, converted to pixels with the display density, and
        // scales the line height by 0.6.
        quoteTextView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()), 0.6f);
        quoteTextView.setText(((Quote) NoteStore.quotes.get(index)).text); //setting the quote text
        quoteTxtF.addView(quoteTextView);

        //-------------------------------------------------------------------------------------------------------------------------------------------------------

        RelativeLayout.LayoutParams authorNameViewParams;
        ((QuoteViews) DashboardPanel.sharedViews.quoteViews).getAuthorNameBV().removeAllViews();

        // Cleared just before for the same reuse reason as the other shared containers.
        RelativeLayout authorNameBV= ((QuoteViews) DashboardPanel.sharedViews.quoteViews).getAuthorNameBV();
        // The author box shares the text box width and is height/2 = 960 px tall at height/2.6,
        // about 738 px, so the name centered in it lands near 738 + 480 = 1218 px, below the text
        // box that ends at 640 + 360 = 1000 px.
        authorNameViewParams = new RelativeLayout.LayoutParams(quoteTextBVW, height/2);
        authorNameBV.setLayoutParams(authorNameViewParams);
        authorNameViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        authorNameBV.setY(height / 2.6f);

        RelativeLayout authorNameFrame = new RelativeLayout(context);
        RelativeLayout.LayoutParams authorNameTxtFParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        authorNameFrame.setLayoutParams(authorNameTxtFParams);
        authorNameBV.addView(authorNameFrame);

        TextView authorTextView = new TextView(context);
        RelativeLayout.LayoutParams authorTextViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // The name is only as tall as its text and is centered vertically in the tall frame, which
        // sets its position on screen.
        authorTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        authorTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        authorTextView.setPadding(spacing*3, 0, spacing*3, 0);
        authorTextView.setLayoutParams(authorTextViewParams);

        // The index is read a second time; it matches the one used above unless the stored value
        // changes in between.
        int quoteNumber= DashboardPanel.prefStore.getQuoteIndex();

        authorTextView.setText(((Quote) NoteStore.quotes.get(quoteNumber)).author); //setting the quote author's name
        int textSize = 13;

        // Base size 13 is passed with the launcher's text size index, a white color string and the
        // launcher typeface, and ActivityLauncher.applyTextStyle applies the sizing and styling.
        ActivityLauncher.applyTextStyle(authorTextView, textSize, Launcher.instance.getTextSizeIndex(), "ffffff", Launcher.instance.getTypeface(), 0);
        authorNameFrame.addView(authorTextView);

        //-------------------------------------------------------------------------------------------------------------------------------------------------------

        RelativeLayout.LayoutParams highlightParams;

        // The corner frame covers 90% of the width and 58% of the height, e.g. 972 by 1113 px
        // (1920*58/100 = 1113.6 truncated), from height/8 = 240 px; the same sizes go to its
        // constructor and to its layout params.
        int highlighterBVW= (screenWidth*90)/100;
        int highlighterBVH=(height * 58)/100;

        String highlighterCornerColor = Launcher.instance.getThemeColor();
        CornerIconView highlighterCorner = new CornerIconView(context, highlighterCornerColor, highlighterBVW, highlighterBVH);
        highlightParams = new RelativeLayout.LayoutParams(highlighterBVW, highlighterBVH);
        highlighterCorner.setBackgroundColor(Color.TRANSPARENT);
        highlightParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        highlighterCorner.setY(height/8);
        highlighterCorner.setLayoutParams(highlightParams);
        mainRelativeLayout.addView(highlighterCorner);
        // Registered with Launcher.registry like each other theme-colored drawn view created here.
        Launcher.registry.register(highlighterCorner);

        //-------------------------------------------------------------------------------------------------------------------------------------------------------
        RelativeLayout.LayoutParams headingTextViewParams;
        Resources res = Launcher.instance.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // The stroke is a sixtieth of the display width and then a quarter of that, with integer
        // division at each step, e.g. 1080/60 = 18, then 18/4 = 4 px; it uses the resources'
        // display metrics, not screenWidth.
        int outLinerStroke = (dm.widthPixels/60)/4;
        OutlineView outlineView = new OutlineView(outLinerStroke, context, themeColor, "00000000");
        // screenWidth - quoteTextBVH is two thirds of the width because quoteTextBVH is
        // screenWidth/3, e.g. 1080 - 360 = 720 px.
        headingTextViewParams = new RelativeLayout.LayoutParams(screenWidth-quoteTextBVH, LayoutParams.WRAP_CONTENT);
        outlineView.setLayoutParams(headingTextViewParams);
        headingTextViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        outlineView.setY(height/60);
        outlineView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.registry.register(outlineView);

        // Heading text height is one eighteenth of the screen height, e.g. 1920/18 = 106 px, and
        // the text is centered inside the wrap-content outline.
        int headingH= height/18;
        int alignment=1;
        Typeface font= Launcher.instance.getTypeface();
        CurvedTextView mainHeProgressViewText = new CurvedTextView(screenWidth-quoteTextBVH, headingH, alignment, context, font);
        // The variable is reassigned here; the outline keeps the earlier params object it already
        // holds.
        headingTextViewParams = new RelativeLayout.LayoutParams(screenWidth-quoteTextBVH, headingH);
        headingTextViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mainHeProgressViewText.setLayoutParams(headingTextViewParams);
        outlineView.addView(mainHeProgressViewText);


        mainHeProgressViewText.setBackgroundColor(Color.TRANSPARENT);
        Launcher.registry.register(mainHeProgressViewText);
        // Added to the root after the corner frame, so the outline and its curved heading draw on
        // top of it.
        mainRelativeLayout.addView(outlineView);


        //-------------------------------------------------------------------------------------------------------------------------------------------------------

        int buttonSize = screenWidth / 10;
        int buttonBody = (screenWidth * 2) / 3;
        int buttonHead = (height*70)/100;

        RelativeLayout backButtonBV = ((QuoteViews) DashboardPanel.sharedViews.quoteViews).getPreviousButtonBV();
        RelativeLayout.LayoutParams backButtonBvParams2 = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        backButtonBV.setLayoutParams(backButtonBvParams2);
        backButtonBV.removeAllViews();
        // Mirroring around the Y axis flips the chevron drawn inside, so the same ChevronIconView
        // drawing faces the opposite way from the one in the next button.
        backButtonBV.setRotationY(180f);
        backButtonBV.setY(buttonHead);
        backButtonBV.setX(buttonBody);

        RelativeLayout backButton = new RelativeLayout(context);
        RelativeLayout.LayoutParams backButtonParams2 = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        backButton.setLayoutParams(backButtonParams2);
        backButton.setBackgroundColor(Color.TRANSPARENT);
        backButtonBV.addView(backButton);

        // The chevron is three quarters as wide as the button and as tall as it, e.g. 81 by 108
        // px.
        int bButtonSize = buttonSize*3/4;
        ChevronIconView rightArrow = new ChevronIconView(bButtonSize, buttonSize, context, themeColor);
        RelativeLayout.LayoutParams rightArrowParams = new RelativeLayout.LayoutParams(bButtonSize, buttonSize);
        rightArrow.setLayoutParams(rightArrowParams);
        rightArrowParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rightArrow.setBackgroundColor(Color.TRANSPARENT);
        rightArrow.setGravity(Gravity.CENTER);
        backButton.addView(rightArrow);

        Launcher.registry.register(rightArrow);


        //---------------------------   --------------------------------    ---------------------------------    -----------------------------------------------

        int space =(screenWidth)/8;

        RelativeLayout frontButtonBV = ((QuoteViews) DashboardPanel.sharedViews.quoteViews).getNextButtonBV();
        RelativeLayout.LayoutParams frontButtonBvParams2 = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        frontButtonBV.setLayoutParams(frontButtonBvParams2);
        frontButtonBV.removeAllViews();
        frontButtonBV.setY(buttonHead);
        // The next button sits at 720 + 135 = 855 px, leaving 855 - (720 + 108) = 27 px between it
        // and the previous button.
        frontButtonBV.setX(buttonBody + space);

        RelativeLayout frontButton = new RelativeLayout(context);
        LinearLayout.LayoutParams frontButtonParams2 = new LinearLayout.LayoutParams(buttonSize, buttonSize);
        frontButton.setLayoutParams(frontButtonParams2);
        frontButton.setBackgroundColor(Color.TRANSPARENT);
        frontButtonBV.addView(frontButton);

        ChevronIconView leftArrow = new ChevronIconView( bButtonSize,buttonSize, context, themeColor);
        RelativeLayout.LayoutParams leftArrowParams = new RelativeLayout.LayoutParams(bButtonSize, buttonSize);
        leftArrow.setLayoutParams(leftArrowParams);
        leftArrow.setBackgroundColor(Color.TRANSPARENT);
        leftArrowParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        frontButton.addView(leftArrow);

        Launcher.registry.register(leftArrow);

        //-------------------------------------------------------------------------------------------------------------------------------------------------------

        RelativeLayout.LayoutParams shareButtonBvParams;
        RelativeLayout.LayoutParams shareButtonParams;

        RelativeLayout shareButtonBV = ((QuoteViews) DashboardPanel.sharedViews.quoteViews).getShareButtonBV();
        shareButtonBvParams = new RelativeLayout.LayoutParams(space, space);
        shareButtonBV.setLayoutParams(shareButtonBvParams);
        shareButtonBV.removeAllViews();
        // Share and copy containers align to the bottom of their parent, and only their X offsets
        // place them side by side.
        shareButtonBvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        shareButtonBV.setBackgroundColor(Color.TRANSPARENT);
        // The share button starts buttonSize from the left edge, e.g. 108 px.
        shareButtonBV.setX(buttonSize);

        // A stroke of a quarter spacing unit is shared by the share and copy shapes.
        int strokeW =spacing/4;

        ShapeView shareButton = new ShapeView(context, space, space, themeColor, "00000000", strokeW);
        shareButtonParams = new RelativeLayout.LayoutParams(space, space);
        shareButton.setLayoutParams(shareButtonParams);
        shareButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        shareButton.setBackgroundColor(Color.TRANSPARENT);
        shareButtonBV.addView(shareButton);
        Launcher.registry.register(shareButton);

        ImageView shareIcon = new ImageView(context);
        shareIcon.setImageResource(R.drawable.set_share);
        RelativeLayout.LayoutParams shareViewParams = new RelativeLayout.LayoutParams(space, space);
        shareViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        shareIcon.setLayoutParams(shareViewParams);
        // Nudged left by spacing/6 (integer division), then padded by one and a half spacing units
        // on each side, which shrinks the drawable inside the 135 px square.
        shareIcon.setX(-spacing/6);
        int shareIconPadding = spacing*3/2;
        shareIcon.setPadding(shareIconPadding, shareIconPadding, shareIconPadding, shareIconPadding);
        shareIcon.setBackgroundColor(Color.TRANSPARENT);
        shareButton.addView(shareIcon);


//-------------------------------------------------------------------------------------------------------------------------------------------------------

        RelativeLayout.LayoutParams copyButtonBvParams;
        RelativeLayout.LayoutParams copyButtonParams;

        RelativeLayout copyButtonBV = ((QuoteViews) DashboardPanel.sharedViews.quoteViews).getCopyButtonBV();
        copyButtonBvParams = new RelativeLayout.LayoutParams(space, space);
        copyButtonBV.setLayoutParams(copyButtonBvParams);
        copyButtonBV.removeAllViews();
        copyButtonBvParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        copyButtonBV.setBackgroundColor(Color.TRANSPARENT);
        // The copy button sits at screenWidth/3 minus one spacing unit, e.g. 360 - spacing px,
        // which keeps it right of the share button ending at 108 + 135 = 243 px as long as spacing
        // stays below 117.
        copyButtonBV.setX(quoteTextBVH-spacing);

        ShapeView copyButton = new ShapeView(context, space, space, themeColor, "00000000", strokeW);
        copyButtonParams = new RelativeLayout.LayoutParams(space, space);
        copyButton.setLayoutParams(copyButtonParams);
        copyButton.setBackgroundColor(Color.TRANSPARENT);
        copyButtonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        copyButtonBV.addView(copyButton);
        Launcher.registry.register(copyButton);

        ImageView copyIcon = new ImageView(context);
        copyIcon.setImageResource(R.drawable.copy);
        RelativeLayout.LayoutParams copyViewParams = new RelativeLayout.LayoutParams(space, space);
        copyViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        copyIcon.setLayoutParams(copyViewParams);
        // The copy icon gets less padding than the share icon, one spacing unit, so its drawable
        // shows larger in the same square.
        copyIcon.setPadding(spacing, spacing, spacing, spacing);
        copyIcon.setBackgroundColor(Color.TRANSPARENT);
        copyButton.addView(copyIcon);

        //-------------------------------------------------------------------------------------------------------------------------------------------------------

        return mainRelativeLayout;
    }
}
