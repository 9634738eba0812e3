/*
 * Builds a futuristic launcher home screen out of nested RelativeLayouts. The constructor stores
 * the context, the activity and the shared PrefStore, then seeds a few preference keys. buildPanel
 * creates panelLayout around contentLayout and fills it with corner dials, the clock and date, a
 * central music ring flanked by brightness and volume gauges, arrows, a battery gauge and hidden
 * music and weather panels. It then calls buildDial and buildMusicControls, which depend on the
 * child order already in place. Views are kept in fields and mostly also passed to
 * Launcher.registry, and the animate, hide and show helpers read those fields, so they must run
 * after buildPanel.
 */
package app.home;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import anim.AnimUtil;
import app.button.ShapeView;
import app.click.ClickHandler;
import app.core.ActivityLauncher;
import app.core.AppHolder;
import app.core.PrefStore;
import app.core.ViewConfig;
import app.core.WidgetRegistry;
import app.music.MusicView;
import util.PaintUtils;
import app.ring.MusicRing;
import app.ring.MusicSpinner;

import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.R;
import com.lw.futuristiclauncher3.customkeyboard.CustomKeyboardView1;
import com.lw.futuristiclauncher3.customkeyboard.CustomKeyboardView2;

import java.util.ArrayList;
import java.util.List;

import app.util.ColorUtil;
import app.util.MathUtil;

import app.ui.VolumeGaugeView;
import app.ui.ArrowArcView;
import app.ui.ArcView;
import app.ui.BatteryGaugeView;
import app.ui.ArcGaugeView;
import app.ui.CurvedTextView;
import app.ui.TemperatureView;
import app.ui.OutlineView;
import app.ui.ArcIconView;
import app.ui.DialRing;
import app.ui.LauncherActionHandler;
import app.ui.ScaleDialView;
import app.ui.TemperatureDialView;
import app.ui.DateView;
import app.ui.TextClockView;
import app.ui.WidgetActionHandler;

/**
 * Instance state is the set of view fields that buildPanel fills. The static fields are shared by
 * every instance, so constructing a second panel replaces prefStore for all of them.
 */
public final class DashboardPanel
{
  /**
   * Assigned by the constructor. buildPanel reads the animation flag from it and hands it to the
   * scale and temperature dial views.
   */
  public static PrefStore prefStore;
  /**
   * buildMusicControls casts musicView to MusicView at every use, so the object held here must be
   * a MusicView or each cast throws ClassCastException.
   */
  public static SharedViews sharedViews;
  /** Holds the long-lived NotesLayoutHolder in content; assigned with sharedViews. */
  public static SharedViews notesHolder;
  public static EditText searchField;
  public static int pagerHeight;

  /**
   * The MusicRing made in buildPanel, which is also the parent of the MusicSpinner; it stays null
   * until buildPanel runs.
   */
  public MusicRing ringView;
  /**
   * Circular panel holding the scale dial and two temperature views; it starts GONE unless the
   * page pair in buildPanel matches a music branch.
   */
  public ShapeView musicPanel;
  public RelativeLayout contentLayout;
  /**
   * Right-hand gauge, shifted +sideOffset from centre; it holds the sound icon and the media
   * volume plus and minus buttons.
   */
  public VolumeGaugeView volumeIcon;
  /**
   * arrowLeft is translated to the right of centre and rotated 180°, and arrowRight is translated
   * to the left, so the two mirror each other around the ring.
   */
  public ArrowArcView arrowLeft;
  public ArrowArcView arrowRight;
  public RelativeLayout musicLayout;
  /**
   * Arc below the ring centre; buildPanel adds it GONE and nothing in this class makes it visible.
   */
  public ArcView homeView;
  /**
   * Created GONE in buildPanel and inserted at child index 2 of contentLayout, after buildDial has
   * placed its two layers.
   */
  public ShapeView weatherPanel;
  /**
   * Battery arc placed above the ring centre; its touches go to LauncherActionHandler with code 0.
   */
  public BatteryGaugeView batteryIcon;
  public ImageView musicButton;
  public ImageView weatherButton;
  /**
   * resolver and window are captured in buildPanel from the context and the activity, so both are
   * null before it runs.
   */
  public ContentResolver resolver;
  public Window window;
  /**
   * Holds the value ActivityLauncher.getBrightness returns, read once in buildPanel and used as
   * the brightness gauge's starting level; nothing here refreshes it.
   */
  public int statusBarHeight;
  /**
   * Left-hand gauge, shifted -sideOffset from centre; it holds the brightness icon and the plus
   * and minus buttons wired to BrightnessCallListener.
   */
  public ArcGaugeView brightnessIcon;
  /**
   * Root returned by buildPanel: screen width wide, MATCH_PARENT high, with contentLayout as its
   * only direct child.
   */
  public RelativeLayout panelLayout;
  public final String appListType = "THEME_APP_LIST_TYPE_SIDE";
  public final int pageCount = 4;
  public final int dashboardPage = 1;
  public final int appListPage = 3;
  public final int noPage = 5;
  public final int dialPadPage = 2;
  public final String colorHex = "01FDD7";
  public final String fontPath = "fonts/Alata-Regular.ttf";
  public final String whiteHex = "FFFFFF";
  public final int rotationAngle = 90;
  public final int unsetValue = -1;
  public final int marginSmall = 15;
  public final int marginMedium = 20;
  public final int sizeBig = 100;
  public final int sizeNormal = 100;
  public final int sizeSmall = 55;
  public final int sizeMedium = 55;
  public final int sizeLarge = 100;
  public final int iconCount = 3;
  public final String accentColor = "01FDD7";
  /**
   * Read from Launcher.instance in the constructor rather than from its arguments.
   */
  public final String launcherTheme;
  public final int radius = 33;
  public final float scaleFactor = 0.1f;
  /**
   * buildPanel compares currentPage and previousPage only at the moment it builds the panels. With
   * the defaults "music" and "weather" no branch matches, so musicPanel and weatherPanel both
   * start GONE. Changing these fields later does not re-run that choice.
   */
  public String currentPage = "music";
  public String previousPage = "weather";
  /**
   * context comes from the constructor's first Launcher and activity from its second; buildPanel
   * uses activity only to fetch the Window.
   */
  public final Context context;
  public final Activity activity;

  /**
   * Launcher.instance must already be set, because launcherTheme is read from it and not from
   * activity1 or mainIn. The static prefStore is replaced on every construction.
   */
  public DashboardPanel(Launcher activity1, Launcher mainIn, PrefStore mainPrefStore)
  {
    AppHolder.get();
    launcherTheme = Launcher.instance.getLauncherTheme();
    context = activity1;
    activity = mainIn;
    prefStore = mainPrefStore;

    // Each construction writes these fixed values, turning on the colour flags for the white and
    // line icon sets with colour ffffff and storing the app name and an empty icon pack name.
    prefStore.setInt(R.string.pref_key__dialog_no, 1);
    prefStore.setString(R.string.pref_key__app_name, activity1.getString(R.string.app_name));
    prefStore.setString(R.string.pref_key__iconpack_xml_name, "");
    prefStore.setBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
    prefStore.setColor(R.string.pref_key__white_icon_color, "ffffff");
    prefStore.setBoolean(R.string.pref_key__is_color_set_on_line_icon, true);
    prefStore.setColor(R.string.pref_key__line_icon_color, "ffffff");
  }

  /**
   * Requires buildPanel to have run, since both fields are null before. homeView and weatherPanel
   * start GONE, so the fade is only seen once they are visible.
   */
  public static void animateHeader(DashboardPanel panel)
  {
    panel.homeView.startAnimation(AnimUtil.fadeIn());
    panel.weatherPanel.startAnimation(AnimUtil.fadeIn());
  }

  /**
   * Entrance set for the ring and the five side controls. animateOut plays exit animations on the
   * same six views, so calling the two in turn swaps the controls' motion.
   */
  public static void animateControls(DashboardPanel panel)
  {
    panel.ringView.startAnimation(AnimUtil.scaleIn());
    panel.brightnessIcon.startAnimation(AnimUtil.slideInRight());
    panel.arrowRight.startAnimation(AnimUtil.slideInRight());
    panel.volumeIcon.startAnimation(AnimUtil.slideInLeft());
    panel.arrowLeft.startAnimation(AnimUtil.slideInLeft());
    panel.batteryIcon.startAnimation(AnimUtil.spinIn());
  }

  /**
   * Uses GONE, so the hidden controls take no space. ringView is left visible. showControls
   * restores exactly these five views.
   */
  public static void hideControls(DashboardPanel panel)
  {
    panel.brightnessIcon.setVisibility(View.GONE);
    panel.arrowRight.setVisibility(View.GONE);
    panel.volumeIcon.setVisibility(View.GONE);
    panel.arrowLeft.setVisibility(View.GONE);
    panel.batteryIcon.setVisibility(View.GONE);
  }

  /**
   * Returns a fresh ViewConfig for ActivityLauncher.createIcon. width and height are the cell size
   * in pixels and iconSize is used for both icon percentages; buildDial passes 90 for the arc
   * slots and 70 for the row above. Spacing, icon shape, typeface and iconOption come from
   * Launcher.instance.
   */
  public static ViewConfig createConfig(int width, int height, int iconSize)
  {
    ViewConfig config = new ViewConfig();
    config.width = width;
    config.height = height;
    Launcher launcher = Launcher.instance;
    config.spacing = launcher.spacing;
    // Box size 95%, icon scale 80, zero margins, labels off and both click kinds on are the same
    // for every caller; only the size and iconSize vary.
    config.boxWidthPercent = 95;
    config.boxHeightPercent = 95;
    config.iconWidthPercent = iconSize;
    config.iconHeightPercent = iconSize;
    config.iconShape = launcher.getIconShape();
    config.textColor = "FFFFFF";
    config.typeface = Launcher.instance.getTypeface();
    config.iconOption = Launcher.instance.iconOption;
    config.labelEnabled = false;
    config.marginX = 0;
    config.marginY = 0;
    config.iconScale = 80;
    config.tag = null;
    config.clickable = true;
    config.longClickable = true;
    return config;
  }

  /**
   * The first layout becomes VISIBLE and the other two GONE. If the same layout is passed first
   * and again later, it ends GONE because the GONE calls run after.
   */
  public static void showOnlyLayout(RelativeLayout layout, RelativeLayout layout1, RelativeLayout layout2)
  {
    layout.setVisibility(View.VISIBLE);
    layout1.setVisibility(View.GONE);
    layout2.setVisibility(View.GONE);
  }

  /**
   * Builds the bottom app dial. An ArcIconView frame turned 180° mirrors the clock frame at the top and
   * holds icons from appList slots 0–2, and a row above it holds slots 4–7. This must run after
   * contentLayout has at least one child, because both layers are inserted at fixed indices 0 and
   * 1.
   */
  public final void buildDial()
  {
    // Reads appList, screen width, theme colour and spacing from Launcher.instance. Slots 0–2 and
    // 4–7 are passed to createIcon; slot 3 is not used here.
    Launcher launcher = Launcher.instance;
    List list = launcher.appList;
    int screenWidth = launcher.screenWidth;
    String color = launcher.getThemeColor();
    int spacing = Launcher.instance.spacing;

    // For screenWidth 1080 and spacing 20: dialWidth 648, dialIconSize 129, itemSize 129 - 10 =
    // 119, padding 6, dialHeight 180.
    int dialWidth = screenWidth * 3 / 5;
    int dialIconSize = dialWidth / 5;
    int itemSize = dialIconSize - spacing / 2;
    int padding = itemSize / 18;
    int dialHeight = screenWidth / 6;

    ArcIconView frame = new ArcIconView(dialWidth, dialHeight, context, color);
    RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(dialWidth, dialHeight);
    frameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    frameParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    frame.setLayoutParams(frameParams);
    // Rotating the frame 180° puts its arc the other way up from the top frame. Each child layout
    // below is also turned 180°, so 180 + 180 = 360 and the icons inside appear upright.
    frame.setRotation(180f);
    frame.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.register(frame);

    RelativeLayout leftLayout = new RelativeLayout(context);
    RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
    leftParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    leftLayout.setLayoutParams(leftParams);
    leftLayout.setBackgroundColor(Color.TRANSPARENT);
    // Without this counter-rotation the slot-0 icon would render upside down inside the rotated
    // frame.
    leftLayout.setRotation(180f);
    frame.addView(leftLayout);
    leftLayout.addView(ActivityLauncher.createIcon(list, 0, createConfig(itemSize, itemSize, 90), 2));

    RelativeLayout rightLayout = new RelativeLayout(context);
    RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
    rightParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    rightLayout.setLayoutParams(rightParams);
    rightLayout.setBackgroundColor(Color.TRANSPARENT);
    // With the numbers above sideOffset = 6 * 11 + 119 = 185. The -185 shift is in the frame's own
    // coordinates, so after the frame's 180° turn this slot appears to the right of the centred
    // slot 0.
    int sideOffset = padding * 11 + itemSize;
    rightLayout.setX(-sideOffset);
    rightLayout.setRotation(180f);
    frame.addView(rightLayout);
    rightLayout.addView(ActivityLauncher.createIcon(list, 1, createConfig(itemSize, itemSize, 90), 2));

    RelativeLayout centerLayout = new RelativeLayout(context);
    RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
    centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    centerLayout.setLayoutParams(centerParams);
    centerLayout.setBackgroundColor(Color.TRANSPARENT);
    // +185 in frame coordinates, which the rotated frame shows on the left side.
    centerLayout.setX(sideOffset);
    centerLayout.setRotation(180f);
    frame.addView(centerLayout);
    centerLayout.addView(ActivityLauncher.createIcon(list, 2, createConfig(itemSize, itemSize, 90), 2));

    // Index 0 makes the frame the first child drawn, beneath every view buildPanel has already
    // added.
    contentLayout.addView(frame, 0);

    RelativeLayout bottomDialLayout = new RelativeLayout(context);
    // One and a half icons tall: 129 / 2 + 129 = 193 pixels for the numbers above.
    RelativeLayout.LayoutParams bottomDialParams = new RelativeLayout.LayoutParams(dialWidth, dialIconSize / 2 + dialIconSize);
    bottomDialParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    bottomDialParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    bottomDialLayout.setLayoutParams(bottomDialParams);
    // Lifts the row by screenWidth / 6, the same as dialHeight (180), so the row sits on top of
    // the rotated frame rather than over it.
    bottomDialLayout.setY(-screenWidth / 6);
    bottomDialLayout.setBackgroundColor(Color.TRANSPARENT);

    // The four cells form a shallow arc: the first and fourth are at the top, the middle two are
    // ALIGN_PARENT_BOTTOM. With a 193-pixel-high row they sit 193 - 129 = 64 pixels lower.
    RelativeLayout firstCircle = new RelativeLayout(context);
    firstCircle.setLayoutParams(new RelativeLayout.LayoutParams(dialIconSize, dialIconSize));
    firstCircle.setBackgroundColor(Color.TRANSPARENT);
    bottomDialLayout.addView(firstCircle);
    firstCircle.addView(ActivityLauncher.createIcon(list, 4, createConfig(dialIconSize, dialIconSize, 70), 1));

    RelativeLayout secondCircle = new RelativeLayout(context);
    RelativeLayout.LayoutParams secondCircleParams = new RelativeLayout.LayoutParams(dialIconSize, dialIconSize);
    secondCircleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    secondCircle.setLayoutParams(secondCircleParams);
    secondCircle.setBackgroundColor(Color.TRANSPARENT);
    // X = 129 / 3 + 129 = 172 with the numbers above.
    secondCircle.setX(dialIconSize / 3 + dialIconSize);
    bottomDialLayout.addView(secondCircle);
    secondCircle.addView(ActivityLauncher.createIcon(list, 5, createConfig(dialIconSize, dialIconSize, 70), 1));

    RelativeLayout thirdCircle = new RelativeLayout(context);
    RelativeLayout.LayoutParams thirdCircleParams = new RelativeLayout.LayoutParams(dialIconSize, dialIconSize);
    thirdCircleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    thirdCircle.setLayoutParams(thirdCircleParams);
    thirdCircle.setBackgroundColor(Color.TRANSPARENT);
    int doubleSize = dialIconSize * 2;
    // doubleSize 258, so X = 86 + 258 = 344, one step further than the second cell.
    thirdCircle.setX(doubleSize / 3 + doubleSize);
    bottomDialLayout.addView(thirdCircle);
    thirdCircle.addView(ActivityLauncher.createIcon(list, 6, createConfig(dialIconSize, dialIconSize, 70), 1));

    RelativeLayout fourthCircle = new RelativeLayout(context);
    RelativeLayout.LayoutParams fourthCircleParams = new RelativeLayout.LayoutParams(dialIconSize, dialIconSize);
    // ALIGN_PARENT_RIGHT puts this cell at 648 - 129 = 519, balancing the first cell at 0.
    fourthCircleParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    fourthCircle.setLayoutParams(fourthCircleParams);
    fourthCircle.setBackgroundColor(Color.TRANSPARENT);
    bottomDialLayout.addView(fourthCircle);
    fourthCircle.addView(ActivityLauncher.createIcon(list, 7, createConfig(dialIconSize, dialIconSize, 70), 1));

    // Index 1 places the row directly above the frame and still beneath every other child of
    // contentLayout.
    contentLayout.addView(bottomDialLayout, 1);
  }

  /**
   * Builds the whole view tree and returns panelLayout. Order matters: buildDial runs after the
   * other children so its inserts at indices 0 and 1 land underneath, weatherPanel goes in at
   * index 2 after that, and buildMusicControls runs last so musicLayout is on top. Each call
   * creates new views and registers them with Launcher.registry again.
   */
  public final RelativeLayout buildPanel()
  {
    Context context = this.context;
    panelLayout = new RelativeLayout(context);
    RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
    panelLayout.setLayoutParams(panelParams);

    // Both keyboard views take the theme colour through static setters before any of the panel's
    // views exist.
    CustomKeyboardView1.setColor(Launcher.instance.getThemeColor());
    CustomKeyboardView2.setColor(Launcher.instance.getThemeColor());

    Launcher launcher = Launcher.instance;
    int screenWidth = launcher.screenWidth;
    int screenHeight = launcher.screenHeight;
    String colorHex = launcher.getThemeColor();
    int spacing = Launcher.instance.spacing;
    // The brightness reading is stored in statusBarHeight and later becomes brightnessView.level.
    statusBarHeight = ActivityLauncher.getBrightness();
    resolver = context.getContentResolver();
    window = activity.getWindow();

    contentLayout = new RelativeLayout(context);
    RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
    contentLayout.setLayoutParams(contentParams);
    contentLayout.setBackgroundColor(Color.TRANSPARENT);
    panelLayout.addView(contentLayout);

    // For 1080 x 2000 with spacing 20: dialSize 135, line1 5, iconSize 90.
    int dialSize = screenWidth / 8;
    int line1 = spacing / 4;
    ShapeView topLeftDial = new ShapeView(context, dialSize, dialSize, colorHex, "000000", line1);
    RelativeLayout.LayoutParams topLeftParams = new RelativeLayout.LayoutParams(dialSize, dialSize);
    // screenHeight / 5 is integer division before the float conversion, so 2000 gives 400 and any
    // fraction is dropped.
    float topY = screenHeight / 5;
    topLeftDial.setY(topY);
    float leftX = spacing * 3;
    topLeftDial.setX(leftX);
    topLeftDial.setLayoutParams(topLeftParams);
    Launcher.registry.register(topLeftDial);
    topLeftDial.setBackgroundColor(Color.TRANSPARENT);

    musicButton = new ImageView(context);
    int iconSize = screenWidth / 12;
    RelativeLayout.LayoutParams musicIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
    musicIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    musicButton.setImageResource(R.drawable.music_node);
    musicButton.setLayoutParams(musicIconParams);
    musicButton.setBackgroundColor(Color.TRANSPARENT);
    topLeftDial.addView(musicButton);
    // The listener gets this panel and code 2; the codes 1–5 used in this method are what tell the
    // corner and label listeners apart.
    musicButton.setOnClickListener(new ButtonClickListener(this, 2));
    contentLayout.addView(topLeftDial);

    ShapeView topRightDial = new ShapeView(context, dialSize, dialSize, colorHex, "000000", line1);
    RelativeLayout.LayoutParams secondDialParams = new RelativeLayout.LayoutParams(dialSize, dialSize);
    secondDialParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    topRightDial.setY(topY);
    // A negative X with ALIGN_PARENT_RIGHT pulls the dial inward by spacing * 3 (60), mirroring
    // leftX on the left edge.
    float rightX = -spacing * 3;
    topRightDial.setX(rightX);
    topRightDial.setLayoutParams(secondDialParams);
    topRightDial.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.register(topRightDial);

    weatherButton = new ImageView(context);
    RelativeLayout.LayoutParams weatherIconParams = PaintUtils.createParams(iconSize, iconSize, RelativeLayout.CENTER_IN_PARENT);
    weatherButton.setImageResource(R.drawable.weather_icon_white);
    weatherButton.setLayoutParams(weatherIconParams);
    weatherButton.setBackgroundColor(Color.TRANSPARENT);
    topRightDial.addView(weatherButton);
    weatherButton.setOnClickListener(new ButtonClickListener(this, 3));
    contentLayout.addView(topRightDial);

    ShapeView bottomLeftDial = new ShapeView(context, dialSize, dialSize, colorHex, "000000", line1);
    RelativeLayout.LayoutParams layout2Params = PaintUtils.createParams(dialSize, dialSize, RelativeLayout.ALIGN_PARENT_BOTTOM);
    // A negative Y with ALIGN_PARENT_BOTTOM lifts the dial 400 pixels above the bottom edge for a
    // 2000-pixel screen, mirroring topY.
    float bottomY = -screenHeight / 5;
    bottomLeftDial.setY(bottomY);
    bottomLeftDial.setX(leftX);
    bottomLeftDial.setLayoutParams(layout2Params);
    bottomLeftDial.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.register(bottomLeftDial);

    ImageView settingsButton = new ImageView(context);
    RelativeLayout.LayoutParams settingsIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
    settingsIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    settingsButton.setImageResource(R.drawable.settings);
    settingsButton.setLayoutParams(settingsIconParams);
    settingsButton.setBackgroundColor(Color.TRANSPARENT);
    bottomLeftDial.addView(settingsButton);
    settingsButton.setOnClickListener(new ButtonClickListener(this, 4));
    contentLayout.addView(bottomLeftDial);

    ShapeView bottomRightDial = new ShapeView(context, dialSize, dialSize, colorHex, "000000", line1);
    RelativeLayout.LayoutParams dialer2Params = new RelativeLayout.LayoutParams(dialSize, dialSize);
    dialer2Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    dialer2Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    bottomRightDial.setY(bottomY);
    bottomRightDial.setX(rightX);
    bottomRightDial.setLayoutParams(dialer2Params);
    bottomRightDial.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.register(bottomRightDial);

    ImageView dialerButton = new ImageView(context);
    RelativeLayout.LayoutParams dialerIconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
    dialerIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    dialerButton.setImageResource(R.drawable.dialer_icon);
    dialerButton.setLayoutParams(dialerIconParams);
    dialerButton.setBackgroundColor(Color.TRANSPARENT);
    bottomRightDial.addView(dialerButton);
    dialerButton.setOnClickListener(new ButtonClickListener(this, 5));
    contentLayout.addView(bottomRightDial);

    // Corner pieces are 216 x 360 for a 1080-wide screen. The top two are rotated ±180° and the
    // bottom two are not, so the pieces mirror top to bottom, with OutlineView and DialRing
    // alternating across the corners.
    int cornerWidth = screenWidth / 5;
    int cornerHeight = screenWidth / 3;
    OutlineView dialTop = new OutlineView(cornerWidth, cornerHeight, context, colorHex);
    dialTop.setLayoutParams(new RelativeLayout.LayoutParams(cornerWidth, cornerHeight));
    dialTop.setRotation(-180f);
    dialTop.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.register(dialTop);
    contentLayout.addView(dialTop);

    DialRing dialSide = new DialRing(cornerWidth, cornerHeight, 0, context, colorHex);
    RelativeLayout.LayoutParams dialSideParams = new RelativeLayout.LayoutParams(cornerWidth, cornerHeight);
    dialSideParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    dialSide.setLayoutParams(dialSideParams);
    dialSide.setRotation(180f);
    dialSide.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.register(dialSide);
    contentLayout.addView(dialSide);

    DialRing dialBottomLeft = new DialRing(cornerWidth, cornerHeight, 0, context, colorHex);
    RelativeLayout.LayoutParams dialBottomLeftParams = new RelativeLayout.LayoutParams(cornerWidth, cornerHeight);
    dialBottomLeftParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    dialBottomLeft.setLayoutParams(dialBottomLeftParams);
    dialBottomLeft.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.register(dialBottomLeft);
    contentLayout.addView(dialBottomLeft);

    OutlineView dialBottomRight = new OutlineView(cornerWidth, cornerHeight, context, colorHex);
    RelativeLayout.LayoutParams dialBottomRightParams = new RelativeLayout.LayoutParams(cornerWidth, cornerHeight);
    dialBottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    dialBottomRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    dialBottomRight.setLayoutParams(dialBottomRightParams);
    dialBottomRight.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.register(dialBottomRight);
    contentLayout.addView(dialBottomRight);

    // Same 3/5 x 1/6 size as the frame in buildDial; this one is not rotated and sits at the top,
    // so the two frames mirror each other.
    int frameWidth = screenWidth * 3 / 5;
    int frameHeight = screenWidth / 6;
    ArcIconView dialFrame = new ArcIconView(frameWidth, frameHeight, context, colorHex);
    RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(frameWidth, frameHeight);
    frameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    dialFrame.setLayoutParams(frameParams);
    dialFrame.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.register(dialFrame);

    // For a 1080-wide screen: height 720, so the clock box is 432 x 120.
    int height = screenWidth * 2 / 3;
    int boxWidth = height * 3 / 5;
    int boxHeight = height / 6;
    Typeface clockTypeface = Launcher.instance.getTypeface();
    TextClockView clockView = new TextClockView(context);
    clockView.hourText = "";
    clockView.minuteText = "";
    clockView.dateText = "";
    clockView.dayText = "";
    clockView.touched = false;
    clockView.context = context;
    clockView.typeface = clockTypeface;
    // The paint and path are created only when at least one dimension is non-zero; with both zero
    // the clock keeps them unset.
    if (boxWidth != 0 || boxHeight != 0) {
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, smoothing the text edges.
      clockView.paint = new Paint(1);
      clockView.paint.setStyle(Paint.Style.FILL);
      float textWidth = boxWidth;
      // Text size is one ninth of the box width: 432 / 9 = 48.
      clockView.paint.setTextSize(textWidth / 9.0f);
      clockView.paint.setColor(Color.WHITE);
      clockView.paint.setTextAlign(Paint.Align.CENTER);
      clockView.path = new Path();
      // baseline for the clock text
      float baseline = boxHeight / 20.0f + boxHeight * 3 / 4.0f;
      clockView.path.moveTo(0f, baseline);
      clockView.path.lineTo(textWidth, baseline);
    }
    // Touches go to LauncherActionHandler with the clock, its box size and code 1; the battery
    // gauge uses the same handler with code 0.
    clockView.setOnTouchListener(new LauncherActionHandler(clockView, context, boxWidth, boxHeight, context, 1));
    RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(boxWidth, boxHeight);
    timeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    clockView.setLayoutParams(timeParams);
    clockView.setBackgroundColor(Color.TRANSPARENT);
    dialFrame.addView(clockView);
    // The registry keeps this clock in a dedicated field, separate from the generic register
    // calls.
    Launcher.registry.clockView = clockView;
    contentLayout.addView(dialFrame);

    // For a 1080-wide screen: 480 x 77; offset 480 / 35 = 13 and text size 13 * 3 = 39.
    int dateWidth = screenWidth * 4 / 9;
    int dateHeight = screenWidth / 14;
    Typeface dateTypeface = Launcher.instance.getTypeface();
    DateView textClockView = new DateView(context);
    textClockView.attached = false;
    textClockView.weekday = "";
    textClockView.day = "";
    textClockView.month = "";
    textClockView.typeface = dateTypeface;
    if (dateWidth != 0 || dateHeight != 0) {
      textClockView.w = dateWidth;
      textClockView.h = dateHeight;
      textClockView.offset = dateWidth / 35;
      textClockView.paint = new Paint(1);
      textClockView.paint.setStyle(Paint.Style.FILL);
      textClockView.paint.setColor(Color.WHITE);
      textClockView.paint.setTextSize(textClockView.offset * 3);
      textClockView.paint.setTextAlign(Paint.Align.CENTER);
    }
    textClockView.setOnTouchListener(new WidgetActionHandler(textClockView, context, dateWidth, dateHeight, 0));
    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(dateWidth, dateHeight);
    textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    textClockView.setLayoutParams(textParams);
    // frameHeight (180) puts the date just below the top frame, which starts at y 0.
    textClockView.setY(frameHeight);
    textClockView.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.textClockView = textClockView;
    contentLayout.addView(textClockView);

    // Sized from screen height, not width: 2000 gives musicRingWidth 1000, tripleWidth 3000 and
    // musicButtonWidth 600.
    int musicRingWidth = screenHeight * 50 / 100;
    int tripleWidth = musicRingWidth * 3;
    int musicButtonWidth = tripleWidth / 5;
    MusicRing ring = new MusicRing(context);
    ring.pressed = false;
    ring.color = colorHex;
    if (musicButtonWidth != 0 || musicButtonWidth != 0) {
      ring.ringWidth = musicButtonWidth;
      ring.ringHeight = musicButtonWidth;
      ring.strokeWidth = musicButtonWidth / 30;
      // The chained assignment sets both centre coordinates to half the width, 300 for a 600-pixel
      // ring; strokeWidth is 600 / 30 = 20.
      ring.centerY = ring.centerX = musicButtonWidth / 2;
      ring.paint = new Paint(1);
      ring.rectF = new RectF();
      new Path();
      new RectF();
      new RectF();
    }
    ringView = ring;
    RelativeLayout.LayoutParams musicRingParams = new RelativeLayout.LayoutParams(musicButtonWidth, musicButtonWidth);
    ringView.setLayoutParams(musicRingParams);
    // The rule still takes effect after setLayoutParams because the view holds this same params
    // object.
    musicRingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    ringView.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.register(ringView);

    // Defaults to true when the key is absent; the value is copied onto the spinner and is not
    // read again here.
    boolean animationEnabled = prefStore.getBoolean(R.string.pref_key__animation_status, true);
    // tripleWidth / 10 equals half of musicButtonWidth up to rounding (3000 / 10 = 300 = 600 / 2).
    // RotateAnimation's pivot is in pixels, so the spinner turns about its own centre.
    float centerX = tripleWidth / 10;
    MusicSpinner musicSpinner = new MusicSpinner(context);
    musicSpinner.pressed = false;
    musicSpinner.color = colorHex;
    if (musicButtonWidth != 0 || musicButtonWidth != 0) {
      musicSpinner.size = musicButtonWidth;
      musicSpinner.strokeWidth = musicButtonWidth / 30;
      musicSpinner.centerY = musicSpinner.centerX = musicButtonWidth / 2;
      musicSpinner.paint = new Paint(1);
      musicSpinner.rectF = new RectF();
      new Path();
      new RectF();
      new RectF();
    }
    musicSpinner.animationEnabled = animationEnabled;
    RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, centerX, centerX);
    musicSpinner.rotateAnimation = rotateAnimation;
    rotateAnimation.setInterpolator(new LinearInterpolator());
    // -1 is Animation.INFINITE; with a linear interpolator the spinner makes one constant-speed
    // turn every 20 seconds. The animation is only attached here, not started.
    rotateAnimation.setRepeatCount(-1);
    rotateAnimation.setDuration(20000L);
    // Code 4 identifies the spinner to WidgetActionHandler; the date view uses code 0.
    musicSpinner.setOnTouchListener(new WidgetActionHandler(musicSpinner, context, musicButtonWidth, musicButtonWidth, 4));
    musicSpinner.setLayoutParams(new RelativeLayout.LayoutParams(musicButtonWidth, musicButtonWidth));
    musicSpinner.setBackgroundColor(Color.TRANSPARENT);
    ringView.addView(musicSpinner);
    Launcher.registry.register(musicSpinner);
    WidgetRegistry registry = Launcher.registry;
    // The list is created lazily and never cleared here, so each buildPanel call appends one more
    // spinner.
    if (registry.spinnerViews == null) {
      registry.spinnerViews = new ArrayList<>();
    }
    registry.spinnerViews.add(musicSpinner);
    contentLayout.addView(ringView);

    // From musicRingWidth 1000: ringHeight 600, ringSize 10, ringOffset 450, ringThickness 300,
    // ringPadding 200, ringMargin 800.
    int ringHeight = musicRingWidth * 60 / 100;
    int ringSize = ringHeight / 60;
    int ringOffset = ringHeight * 3 / 4;
    int ringThickness = ringHeight / 2;
    int ringPadding = ringHeight / 3;
    int ringMargin = ringHeight + ringPadding;
    ArcGaugeView brightnessView = new ArcGaugeView(context);
    brightnessView.attached = false;
    // The gauge geometry is set only when the thickness or margin is non-zero, the same guard
    // style as the clock and date.
    if (ringThickness != 0 || ringMargin != 0) {
      brightnessView.size = ringMargin;
      brightnessView.colorCode = colorHex;
      brightnessView.level = statusBarHeight;
      // With ringThickness 300: centerX 450, stroke 10, and radii 380, 480, 400 and 390 as
      // multiples of that stroke.
      brightnessView.centerX = ringThickness / 2 + ringThickness;
      int thickness = ringThickness / 30;
      brightnessView.strokeWidth = thickness;
      brightnessView.radius = thickness * 38;
      brightnessView.outerRadius = thickness * 48;
      brightnessView.glowRadius = thickness * 40;
      brightnessView.innerRadius = thickness * 39;
      brightnessView.arcBounds = new RectF();
      brightnessView.arcPaint = new Paint(1);
      brightnessView.arcPath = new Path();
    }
    brightnessIcon = brightnessView;
    // A 300 x 800 gauge centred in contentLayout and then moved sideOffset = 150 + 200 = 350
    // pixels to the left.
    RelativeLayout.LayoutParams brightnessViewParams = PaintUtils.createParams(ringThickness, ringMargin, RelativeLayout.CENTER_IN_PARENT);
    int sideOffset = ringHeight / 4 + ringPadding;
    brightnessIcon.setX(-sideOffset);
    brightnessIcon.setLayoutParams(brightnessViewParams);
    brightnessIcon.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.brightnessView = brightnessIcon;

    ImageView brightnessPlus = new ImageView(context);
    int brightnessIconSize = ringHeight / 10;
    RelativeLayout.LayoutParams brightnessParams = new RelativeLayout.LayoutParams(brightnessIconSize, brightnessIconSize);
    brightnessParams.addRule(RelativeLayout.CENTER_VERTICAL);
    // buttonX = 450 - 340 = 110. upY = -300 puts plus above the gauge's vertical centre, and downY
    // below puts minus the same distance under it.
    float buttonX = ringOffset - ringSize * 34;
    brightnessPlus.setX(buttonX);
    int negativeSize = -ringSize;
    float upY = negativeSize * 30;
    brightnessPlus.setY(upY);
    brightnessPlus.setImageResource(R.drawable.plus_white);
    brightnessPlus.setLayoutParams(brightnessParams);
    // The 10-pixel padding shrinks the drawable inside its 60-pixel box, leaving a larger tap area
    // than the icon.
    brightnessPlus.setPadding(ringSize, ringSize, ringSize, ringSize);
    brightnessPlus.setBackgroundColor(Color.TRANSPARENT);

    ImageView brightnessImage = new ImageView(context);
    int brightnessIconSize2 = ringHeight / 11;
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(brightnessIconSize2, brightnessIconSize2);
    params.addRule(RelativeLayout.CENTER_VERTICAL);
    brightnessImage.setImageResource(R.drawable.brightness);
    brightnessImage.setX(ringSize * 3);
    brightnessImage.setLayoutParams(params);
    brightnessImage.setBackgroundColor(Color.TRANSPARENT);
    brightnessIcon.addView(brightnessImage);
    // Code 0 marks the plus button and code 1 the minus button for BrightnessCallListener.
    brightnessPlus.setOnClickListener(new BrightnessCallListener(this, context, 0));
    brightnessIcon.addView(brightnessPlus);

    ImageView brightnessMinus = new ImageView(context);
    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(brightnessIconSize, brightnessIconSize);
    params2.addRule(RelativeLayout.CENTER_VERTICAL);
    brightnessMinus.setX(buttonX);
    float downY = ringSize * 30;
    brightnessMinus.setY(downY);
    brightnessMinus.setPadding(ringSize, ringSize, ringSize, ringSize);
    brightnessMinus.setImageResource(R.drawable.minus_white);
    brightnessMinus.setLayoutParams(params2);
    brightnessMinus.setBackgroundColor(Color.TRANSPARENT);
    brightnessMinus.setOnClickListener(new BrightnessCallListener(this, context, 1));
    brightnessIcon.addView(brightnessMinus);
    contentLayout.addView(brightnessIcon);

    // -ringHeight / 3 = -200, used to pull the volume buttons left: 32 * 10 - 200 = 120.
    int volumeOffset = -ringHeight / 3;
    VolumeGaugeView gaugeView = new VolumeGaugeView(context);
    gaugeView.attached = false;
    gaugeView.label = colorHex;
    if (ringThickness != 0 || ringMargin != 0) {
      gaugeView.height = ringMargin;
      // The negative value, -150 for ringThickness 300, is stored as computed.
      gaugeView.width = -ringThickness / 2;
      int thickness2 = ringThickness / 30;
      gaugeView.diameter = thickness2;
      gaugeView.radius = thickness2 * 38;
      gaugeView.ringRadius = thickness2 * 48;
      gaugeView.outerRadius = thickness2 * 40;
      gaugeView.innerRadius = thickness2 * 39;
      gaugeView.bounds = new RectF();
      gaugeView.paint = new Paint(1);
      gaugeView.path = new Path();
    }
    volumeIcon = gaugeView;
    RelativeLayout.LayoutParams volumeViewParams = PaintUtils.createParams(ringThickness, ringMargin, RelativeLayout.CENTER_IN_PARENT);
    // +350, the mirror of the brightness gauge's -350.
    volumeIcon.setX(sideOffset);
    volumeIcon.setLayoutParams(volumeViewParams);
    volumeIcon.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.register(volumeIcon);

    ImageView volumePlus = new ImageView(context);
    RelativeLayout.LayoutParams volumeIconParams = PaintUtils.createParams(brightnessIconSize, brightnessIconSize, RelativeLayout.CENTER_VERTICAL);
    float volumeButtonX = ringSize * 32 + volumeOffset;
    volumePlus.setX(volumeButtonX);
    volumePlus.setY(upY);
    volumePlus.setImageResource(R.drawable.plus_white);
    volumePlus.setPadding(ringSize, ringSize, ringSize, ringSize);
    volumePlus.setLayoutParams(volumeIconParams);
    volumePlus.setBackgroundColor(Color.TRANSPARENT);

    ImageView soundImage = new ImageView(context);
    int volumeIconSize = ringHeight / 14;
    RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(volumeIconSize, volumeIconSize);
    params3.addRule(RelativeLayout.CENTER_VERTICAL);
    params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    soundImage.setImageResource(R.drawable.set_sound);
    soundImage.setLayoutParams(params3);
    // Aligned to the gauge's right edge and then pulled 40 pixels inward.
    soundImage.setX(negativeSize * 4);
    soundImage.setBackgroundColor(Color.TRANSPARENT);
    volumeIcon.addView(soundImage);
    // The buttons step the media volume, and the system shows the level.
    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    volumePlus.setOnClickListener(v -> audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI));
    volumeIcon.addView(volumePlus);

    ImageView volumeMinus = new ImageView(context);
    RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(brightnessIconSize, brightnessIconSize);
    params4.addRule(RelativeLayout.CENTER_VERTICAL);
    volumeMinus.setX(volumeButtonX);
    volumeMinus.setY(downY);
    volumeMinus.setPadding(ringSize, ringSize, ringSize, ringSize);
    volumeMinus.setImageResource(R.drawable.minus_white);
    volumeMinus.setLayoutParams(params4);
    volumeMinus.setBackgroundColor(Color.TRANSPARENT);
    // The lambda captures audioManager, so that local must stay effectively final.
    volumeMinus.setOnClickListener(v -> audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI));
    volumeIcon.addView(volumeMinus);
    contentLayout.addView(volumeIcon);

    // Arrows are 300 x 800 for musicButtonWidth 600, with arrowOffset 150 + 150 = 300; arrowRight
    // moves 300 left of centre and arrowLeft 300 right.
    int arrowWidth = musicButtonWidth / 2;
    int arrowHeight = musicButtonWidth / 3 + musicButtonWidth;
    arrowRight = new ArrowArcView(arrowWidth, arrowHeight, context, colorHex);
    RelativeLayout.LayoutParams arrowRightParams = PaintUtils.createParams(arrowWidth, arrowHeight, RelativeLayout.CENTER_IN_PARENT);
    int quarter = musicButtonWidth / 4;
    int arrowOffset = quarter + quarter;
    arrowRight.setX(-arrowOffset);
    arrowRight.setLayoutParams(arrowRightParams);
    arrowRight.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.register(arrowRight);
    contentLayout.addView(arrowRight);

    arrowLeft = new ArrowArcView(arrowWidth, arrowHeight, context, colorHex);
    RelativeLayout.LayoutParams arrowLeftParams = PaintUtils.createParams(arrowWidth, arrowHeight, RelativeLayout.CENTER_IN_PARENT);
    arrowLeft.setX(arrowOffset);
    arrowLeft.setLayoutParams(arrowLeftParams);
    arrowLeft.setRotation(180f);
    arrowLeft.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.register(arrowLeft);
    contentLayout.addView(arrowLeft);

    // From musicButtonWidth 600: key4 750, key5 375, size7 187 + 375 = 562.
    int key4 = musicButtonWidth * 5 / 4;
    int key5 = key4 / 2;
    int size7 = key4 / 4 + key5;
    Typeface typeface2 = Launcher.instance.getTypeface();
    BatteryGaugeView batteryView = new BatteryGaugeView(context);
    batteryView.percentText = "";
    batteryView.label = "";
    batteryView.attached = false;
    batteryView.context = context;
    // The label and text paint are set only inside this guard, so with both sizes zero the label
    // stays "".
    if (size7 != 0 || key5 != 0) {
      batteryView.size = size7;
      batteryView.typeface = typeface2;
      batteryView.colorCode = colorHex;
      int thickness3 = key5 / 30;
      batteryView.strokeWidth = thickness3;
      // With key5 375: outerBase 656, so centerY = 46 + 656 = 702; stroke 12 gives radii 456, 576,
      // 480 and 468.
      int outerBase = key5 * 7 / 4;
      batteryView.centerY = key5 / 8 + outerBase;
      batteryView.arcRadius = thickness3 * 38;
      batteryView.glowRadius = thickness3 * 48;
      batteryView.ringRadius = thickness3 * 40;
      batteryView.radius = thickness3 * 39;
      batteryView.centerY2 = MathUtil.scaleValue(thickness3, 5, 4, key5 / 3);
      // 375 / 6 - 12 / 4 = 62 - 3 = 59.
      batteryView.markerRadius = key5 / 6 - thickness3 / 4;
      batteryView.centerX2 = size7 / 2;
      batteryView.arcBounds = new RectF();
      batteryView.arcPaint = new Paint(1);
      batteryView.arcPath = new Path();
      batteryView.textPaint = new Paint(1);
      batteryView.textPaint.setStyle(Paint.Style.FILL);
      batteryView.textPaint.setTextAlign(Paint.Align.CENTER);
      batteryView.textPaint.setTextSize(size7 / 10.0f);
      batteryView.textPaint.setColor(Color.WHITE);
      batteryView.label = context.getResources().getString(R.string.battery);
    }
    batteryView.setOnTouchListener(new LauncherActionHandler(batteryView, context, size7, key5, context, 0));
    batteryIcon = batteryView;
    RelativeLayout.LayoutParams batteryParams = PaintUtils.createParams(size7, key5, RelativeLayout.CENTER_IN_PARENT);
    // -750 * 2 / 3 = -500, then 750 / 11 = 68 is added, so the gauge sits 432 pixels above centre.
    int batteryY = -key4 * 2 / 3;
    batteryIcon.setY(key4 / 11 + batteryY);
    batteryIcon.setLayoutParams(batteryParams);
    batteryIcon.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.batteryView = batteryIcon;
    contentLayout.addView(batteryIcon);

    // 800 x 800 for musicRingWidth 1000, stroke 20 / 5 = 4; the fill is the theme colour with
    // alpha 00.
    int height2 = musicRingWidth * 4 / 5;
    int line2 = height2 / 40;
    String transparentColor = ColorUtil.withAlpha("00", colorHex);
    int stroke2 = line2 / 5;
    musicPanel = new ShapeView(context, height2, height2, colorHex, transparentColor, stroke2);
    RelativeLayout.LayoutParams mainMusicParams = new RelativeLayout.LayoutParams(height2, height2);
    musicPanel.setLayoutParams(mainMusicParams);
    mainMusicParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    musicPanel.setBackgroundColor(Color.TRANSPARENT);
    musicPanel.setVisibility(View.GONE);
    Launcher.registry.register(musicPanel);

    // The scale dial is 480 x 200 at the top centre; both temperature views are 640 x 400, one
    // bottom-aligned and one centred.
    int scaleWidth = height2 * 3 / 5;
    int scaleHeight = height2 / 4;
    ScaleDialView scaleDialView = new ScaleDialView(context, scaleWidth, scaleHeight, colorHex, Launcher.instance.getTypeface(), prefStore);
    RelativeLayout.LayoutParams scaleParams = new RelativeLayout.LayoutParams(scaleWidth, scaleHeight);
    scaleParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    scaleDialView.setLayoutParams(scaleParams);
    scaleDialView.setBackgroundColor(Color.TRANSPARENT);
    // These three views go through registerText, not register like the other shapes.
    Launcher.registry.registerText(scaleDialView);
    musicPanel.addView(scaleDialView);

    int dialWidth = height2 * 4 / 5;
    int dialHeight = height2 / 2;
    TemperatureDialView temperatureDialView = new TemperatureDialView(context, dialWidth, dialHeight, colorHex, Launcher.instance.getTypeface(), prefStore);
    RelativeLayout.LayoutParams temperatureParams = new RelativeLayout.LayoutParams(dialWidth, dialHeight);
    temperatureParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    temperatureParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    temperatureDialView.setLayoutParams(temperatureParams);
    temperatureDialView.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.registerText(temperatureDialView);
    musicPanel.addView(temperatureDialView);

    TemperatureView centerPanelView = new TemperatureView(context, dialWidth, dialHeight, colorHex, Launcher.instance.getTypeface(), prefStore);
    RelativeLayout.LayoutParams centerPanelParams = new RelativeLayout.LayoutParams(dialWidth, dialHeight);
    centerPanelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    centerPanelView.setLayoutParams(centerPanelParams);
    centerPanelView.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.registerText(centerPanelView);
    musicPanel.addView(centerPanelView);

    // Only the pairs home/music and music/home show the panel and swap the corner icons; for
    // example, current "music" with previous "home" gives the music icon at top left and home at
    // top right.
    if (currentPage.equals("home") && previousPage.equals("music")) {
      musicPanel.setVisibility(View.VISIBLE);
      musicButton.setImageResource(R.drawable.home);
      weatherButton.setImageResource(R.drawable.music_node);
    } else if (currentPage.equals("music") && previousPage.equals("home")) {
      musicPanel.setVisibility(View.VISIBLE);
      musicButton.setImageResource(R.drawable.music_node);
      weatherButton.setImageResource(R.drawable.home);
    } else {
      musicPanel.setVisibility(View.GONE);
    }
    // Added before labelFrame, so the label is drawn over the panel where they overlap.
    contentLayout.addView(musicPanel);

    // For musicRingWidth 1000: a 285 x 125 frame placed 500 pixels below centre.
    int labelWidth = musicRingWidth * 2 / 7;
    int labelHeight = musicRingWidth / 8;
    ShapeView labelFrame = new ShapeView(labelWidth, labelHeight, context, colorHex);
    RelativeLayout.LayoutParams labelFrameParams = PaintUtils.createParams(labelWidth, labelHeight, RelativeLayout.CENTER_IN_PARENT);
    labelFrame.setY(musicRingWidth / 2);
    labelFrame.setLayoutParams(labelFrameParams);
    labelFrame.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.register(labelFrame);

    CurvedTextView labelView = new CurvedTextView(labelWidth, labelHeight, 0, context, Launcher.instance.getTypeface());
    labelView.setLayoutParams(new RelativeLayout.LayoutParams(labelWidth, labelHeight));
    labelView.setY(spacing / 2);
    labelView.setGravity(Gravity.CENTER);
    labelView.setBackgroundColor(Color.TRANSPARENT);
    labelFrame.addView(labelView);
    Launcher.registry.register(labelView);
    // Code 1 identifies the label to ButtonClickListener.
    labelView.setOnClickListener(new ButtonClickListener(this, 1));
    contentLayout.addView(labelFrame);

    // By now contentLayout already has many children, so buildDial's inserts at indices 0 and 1
    // put both dial layers beneath everything else.
    buildDial();

    // Evaluated left to right in ints: 1000 * 110 / 100 = 1100, then * 4 / 5 = 880; stroke 22 / 5
    // = 4.
    int width3 = musicRingWidth * 110 / 100 * 4 / 5;
    int line3 = width3 / 40;
    int stroke3 = line3 / 5;
    weatherPanel = new ShapeView(context, width3, width3, colorHex, "00000000", stroke3);
    RelativeLayout.LayoutParams weatherPanelWidthParams = new RelativeLayout.LayoutParams(width3, width3);
    weatherPanel.setLayoutParams(weatherPanelWidthParams);
    weatherPanelWidthParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    weatherPanel.setBackgroundColor(Color.TRANSPARENT);
    weatherPanel.setVisibility(View.GONE);
    Launcher.registry.register(weatherPanel);

    // Mirrors the music branches: home/weather or weather/home reveals the panel and puts the
    // weather icon on one corner button and home on the other.
    if (currentPage.equals("home") && previousPage.equals("weather")) {
      weatherPanel.setVisibility(View.VISIBLE);
      musicButton.setImageResource(R.drawable.home);
      weatherButton.setImageResource(R.drawable.weather_icon_white);
    } else if (currentPage.equals("weather") && previousPage.equals("home")) {
      weatherPanel.setVisibility(View.VISIBLE);
      musicButton.setImageResource(R.drawable.weather_icon_white);
      weatherButton.setImageResource(R.drawable.home);
    } else {
      weatherPanel.setVisibility(View.GONE);
    }
    // After buildDial, indices 0 and 1 hold the two dial layers, so index 2 puts the weather panel
    // just above them and below the corner dials and the ring.
    contentLayout.addView(weatherPanel, 2);

    // 800 x 266 for musicRingWidth 1000, placed 310 pixels below centre.
    int width4 = musicRingWidth * 80 / 100;
    int arcY = musicRingWidth * 31 / 100;
    int arcHeight = width4 / 3;
    String arcColor = Launcher.instance.getThemeColor();
    homeView = new ArcView(width4, arcHeight, context, arcColor);
    RelativeLayout.LayoutParams linearParams = PaintUtils.createParams(width4, arcHeight, RelativeLayout.CENTER_IN_PARENT);
    homeView.setY(arcY);
    homeView.setLayoutParams(linearParams);
    homeView.setVisibility(View.GONE);
    homeView.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.register(homeView);
    contentLayout.addView(homeView);

    // Runs last, so musicLayout is the topmost child of contentLayout.
    buildMusicControls(screenWidth, screenHeight, spacing, contentLayout, colorHex);

    return panelLayout;
  }

  /**
   * Builds the music layer, hidden at first, inside layout. It re-parents the view held by
   * sharedViews and lays out the player controls around a circle. sharedViews must be
   * assigned before buildPanel runs, since it is dereferenced here without a check. Each button
   * container is emptied with removeAllViews before its new children are added, so a repeated call
   * replaces the shapes and icons instead of stacking them.
   */
  public final void buildMusicControls(int width, int height, int span, RelativeLayout layout, String color)
  {
    Context context = this.context;
    // A new musicLayout is made on every call; it is added GONE as the last child of layout.
    musicLayout = new RelativeLayout(context);
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
    musicLayout.setLayoutParams(params);
    musicLayout.setBackgroundColor(Color.TRANSPARENT);
    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    musicLayout.setVisibility(View.GONE);
    layout.addView(musicLayout);

    // The shared MusicView itself becomes the only child of musicLayout, full width and
    // MATCH_PARENT height.
    View musicPanelView = (MusicView) sharedViews.musicView;
    RelativeLayout.LayoutParams mainLayout2Width = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
    mainLayout2Width.addRule(RelativeLayout.CENTER_IN_PARENT);
    musicPanelView.setLayoutParams(mainLayout2Width);
    musicPanelView.setBackgroundColor(Color.TRANSPARENT);
    // A View can have only one parent, and addView throws IllegalStateException if it already has
    // one. This view comes through the static sharedViews and outlives a rebuild, so it is
    // detached from its old parent first.
    if (musicPanelView.getParent() != null) {
      ((ViewGroup) musicPanelView.getParent()).removeView(musicPanelView);
    }
    musicLayout.addView(musicPanelView);

    // The base view and the song list back view only get params and background here; this method
    // adds neither to a parent.
    View musicView = ((MusicView) sharedViews.musicView).getMusicBaseView();
    RelativeLayout.LayoutParams mainLayout3Width = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    mainLayout3Width.addRule(RelativeLayout.CENTER_IN_PARENT);
    musicView.setLayoutParams(mainLayout3Width);
    musicView.setBackgroundColor(Color.TRANSPARENT);

    View musicViewView2 = ((MusicView) sharedViews.musicView).getMusicSongListBackView();
    RelativeLayout.LayoutParams mainLayout5Width = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    mainLayout5Width.addRule(RelativeLayout.CENTER_IN_PARENT);
    musicViewView2.setLayoutParams(mainLayout5Width);

    // For 1080 x 2000: capacity 120 (the small button size), builderOffset 400, album box 200.
    int capacity = width / 9;
    int builderOffset = height / 5;
    int albumArtSize = builderOffset / 2;

    ((MusicView) sharedViews.musicView).getAlbumButtonView().removeAllViews();
    RelativeLayout albumShape1 = ((MusicView) sharedViews.musicView).getAlbumButtonView();
    RelativeLayout.LayoutParams albumShape2 = new RelativeLayout.LayoutParams(albumArtSize, albumArtSize);
    albumShape1.setLayoutParams(albumShape2);
    // Y 0 clears any earlier translation; centring comes from the rule added below on the same
    // params object.
    albumShape1.setY(0);
    albumShape2.addRule(RelativeLayout.CENTER_IN_PARENT);
    albumShape1.setBackgroundColor(Color.TRANSPARENT);

    int line = span / 5;
    // This local musicButton hides the field of the same name, so the field's corner ImageView is
    // not touched here.
    ShapeView musicButton = new ShapeView(context, albumArtSize, albumArtSize, color, ColorUtil.withAlpha("00", color), line);
    musicButton.setLayoutParams(new RelativeLayout.LayoutParams(albumArtSize, albumArtSize));
    musicButton.setBackgroundColor(Color.TRANSPARENT);
    albumShape1.addView(musicButton);
    Launcher.registry.register(musicButton);

    ImageView albumArt = new ImageView(context);
    RelativeLayout.LayoutParams albumArtParams = new RelativeLayout.LayoutParams(albumArtSize, albumArtSize);
    albumArtParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    albumArt.setLayoutParams(albumArtParams);
    albumArt.setScaleType(ImageView.ScaleType.CENTER_CROP);
    albumArt.setAdjustViewBounds(true);
    int padding = Launcher.instance.spacing / 2;
    albumArt.setPadding(padding, padding, padding, padding);
    albumArt.setImageResource(R.drawable.music_node);
    musicButton.addView(albumArt);

    // the player buttons sit on a circle around the panel centre
    int middle = width / 2;
    // For 1080 x 2000: centre (540, 976) and orbitRadius 360 - 30 = 330.
    int myTopY = height / 2 - capacity / 5;
    int orbitRadius = height * 18 / 100 - capacity / 4;
    double centerX = middle;
    double outerLine = orbitRadius;
    // Angles are in radians; Math.PI (180°) places the playlist button through ColorUtil's circle
    // helpers.
    int outerX0 = (int) ColorUtil.circleX(Math.PI, outerLine, centerX);
    double centerY = myTopY;
    int outerY0 = (int) ColorUtil.circleY(Math.PI, outerLine, centerY);

    // radius1 (150) sizes the list and play buttons; subtracting radius4 (60) from a 120-pixel
    // button's position centres it on its point.
    int radius1 = capacity * 5 / 4;
    int radius2 = capacity * 2 / 3;
    int radius4 = capacity / 2;
    ((MusicView) sharedViews.musicView).getSongsListButtonView().removeAllViews();
    RelativeLayout listShapeOuter1 = ((MusicView) sharedViews.musicView).getSongsListButtonView();
    PaintUtils.setSize(radius1, radius1, listShapeOuter1);
    // The list box is shifted by radius2 - line (80 - 4) rather than half its 150 size.
    listShapeOuter1.setX(outerX0 - radius2 + line);
    listShapeOuter1.setY(outerY0 - radius4);
    listShapeOuter1.setBackgroundColor(Color.TRANSPARENT);

    ShapeView listShape = new ShapeView(context, radius1, radius1, Launcher.instance.getThemeColor(), "000000", Launcher.instance.spacing / 5);
    RelativeLayout.LayoutParams listMainLayout1Width = new RelativeLayout.LayoutParams(radius1, radius1);
    listShape.setLayoutParams(listMainLayout1Width);
    listMainLayout1Width.addRule(RelativeLayout.CENTER_IN_PARENT);
    listShape.setBackgroundColor(Color.TRANSPARENT);
    listShapeOuter1.addView(listShape);
    Launcher.registry.register(listShape);

    int iconPadding = span / 2;
    ImageView listArt = new ImageView(context);
    int listArtSize = radius1 * 5 / 8;
    RelativeLayout.LayoutParams listAppNodeParams = new RelativeLayout.LayoutParams(listArtSize, listArtSize);
    listArt.setLayoutParams(listAppNodeParams);
    listAppNodeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    listArt.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
    listArt.setImageResource(R.drawable.playlist);
    listShapeOuter1.addView(listArt);

    // 3.839724354387525 is 220° in radians; X is computed inline as sin · r + centre: sin 220° ≈
    // -0.643, so 540 - 212 = 328.
    int repeatX = (int) (Math.sin(3.839724354387525) * outerLine + centerX);
    int repeatY = (int) ColorUtil.circleY(3.839724354387525, outerLine, centerY);
    ((MusicView) sharedViews.musicView).getRepeatButtonView().removeAllViews();
    RelativeLayout mainLayoutO2 = ((MusicView) sharedViews.musicView).getRepeatButtonView();
    PaintUtils.setSize(capacity, capacity, mainLayoutO2);
    mainLayoutO2.setX(repeatX - radius4);
    mainLayoutO2.setY(repeatY - radius4);
    mainLayoutO2.setBackgroundColor(Color.TRANSPARENT);

    ShapeView repeatShape = new ShapeView(context, capacity, capacity, Launcher.instance.getThemeColor(), "000000", Launcher.instance.spacing / 5);
    RelativeLayout.LayoutParams repeatMusic2Width = new RelativeLayout.LayoutParams(capacity, capacity);
    repeatShape.setLayoutParams(repeatMusic2Width);
    repeatMusic2Width.addRule(RelativeLayout.CENTER_IN_PARENT);
    repeatShape.setBackgroundColor(Color.TRANSPARENT);
    mainLayoutO2.addView(repeatShape);
    Launcher.registry.register(repeatShape);

    ImageView repeatIcon = new ImageView(context);
    int smallIconSize = capacity * 3 / 4;
    RelativeLayout.LayoutParams repeatAppNodeParams = new RelativeLayout.LayoutParams(smallIconSize, smallIconSize);
    repeatIcon.setLayoutParams(repeatAppNodeParams);
    repeatAppNodeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    repeatIcon.setImageResource(R.drawable.repeate_image);
    repeatIcon.setPadding(span, span, span, span);
    mainLayoutO2.addView(repeatIcon);

    // 2.443460952792061 is 140°: offsets +212 and -253, so the button centre is about (752, 723)
    // and its box starts at (692, 663).
    double shuffleX = Math.sin(2.443460952792061) * outerLine;
    double shuffleY = Math.cos(2.443460952792061) * outerLine;
    ((MusicView) sharedViews.musicView).getShuffleButtonView().removeAllViews();
    RelativeLayout mainLayoutPlay2 = ((MusicView) sharedViews.musicView).getShuffleButtonView();
    PaintUtils.setSize(capacity, capacity, mainLayoutPlay2);
    mainLayoutPlay2.setX((int) (shuffleX + centerX) - radius4);
    mainLayoutPlay2.setY((int) (shuffleY + centerY) - radius4);
    mainLayoutPlay2.setBackgroundColor(Color.TRANSPARENT);

    ShapeView shuffleShape = new ShapeView(context, capacity, capacity, Launcher.instance.getThemeColor(), "000000", Launcher.instance.spacing / 5);
    RelativeLayout.LayoutParams shuffleMusic4Width = new RelativeLayout.LayoutParams(capacity, capacity);
    shuffleShape.setLayoutParams(shuffleMusic4Width);
    shuffleMusic4Width.addRule(RelativeLayout.CENTER_IN_PARENT);
    shuffleShape.setBackgroundColor(Color.TRANSPARENT);
    mainLayoutPlay2.addView(shuffleShape);
    Launcher.registry.register(shuffleShape);

    ImageView shuffleIcon = new ImageView(context);
    RelativeLayout.LayoutParams shuffleAppNodeParams = new RelativeLayout.LayoutParams(smallIconSize, smallIconSize);
    shuffleIcon.setLayoutParams(shuffleAppNodeParams);
    shuffleAppNodeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    shuffleIcon.setImageResource(R.drawable.shuffel_image);
    shuffleIcon.setPadding(span, span, span, span);
    mainLayoutPlay2.addView(shuffleIcon);

    // sin 0 = 0, so playX is the centre 540; the box then starts at 540 - 80 + 10 = 470.
    int playX = (int) (Math.sin(0.0) * outerLine + centerX);
    int playY = (int) ColorUtil.circleY(0.0, outerLine, centerY);
    ((MusicView) sharedViews.musicView).getPlayButtonView().removeAllViews();
    RelativeLayout mainLayoutPlay = ((MusicView) sharedViews.musicView).getPlayButtonView();
    PaintUtils.setSize(radius1, radius1, mainLayoutPlay);
    mainLayoutPlay.setX(playX - radius2 + iconPadding);
    mainLayoutPlay.setY(playY - radius4);

    ShapeView playShape = new ShapeView(context, radius1, radius1, Launcher.instance.getThemeColor(), "000000", Launcher.instance.spacing / 5);
    RelativeLayout.LayoutParams playMusic3Width = new RelativeLayout.LayoutParams(radius1, radius1);
    playShape.setLayoutParams(playMusic3Width);
    playMusic3Width.addRule(RelativeLayout.CENTER_IN_PARENT);
    playShape.setBackgroundColor(Color.TRANSPARENT);
    mainLayoutPlay.addView(playShape);
    Launcher.registry.register(playShape);

    ImageView playIcon = new ImageView(context);
    RelativeLayout.LayoutParams playAppNodeParams = new RelativeLayout.LayoutParams(listArtSize, listArtSize);
    playIcon.setLayoutParams(playAppNodeParams);
    playAppNodeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    playIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
    playIcon.setImageResource(R.drawable.play);
    // The play, next and previous icons go inside their ShapeView, while the list, repeat and
    // shuffle icons are added to the outer container.
    playShape.addView(playIcon);

    // 0.6981317007977318 is 40°: X ≈ 540 + 212 = 752 and Y ≈ 976 + 253 = 1229; the previous button
    // uses -40°, giving X ≈ 327 at the same height.
    double nextX = Math.sin(0.6981317007977318) * outerLine;
    int nextY = (int) (Math.cos(0.6981317007977318) * outerLine + centerY);
    ((MusicView) sharedViews.musicView).getNextButtonView().removeAllViews();
    RelativeLayout mainLayoutNext2 = ((MusicView) sharedViews.musicView).getNextButtonView();
    PaintUtils.setSize(capacity, capacity, mainLayoutNext2);
    mainLayoutNext2.setX((int) (nextX + centerX) - radius4);
    mainLayoutNext2.setY(nextY - radius4);
    // "#00" makes the background fully transparent whatever the hex; color must be six hex digits
    // or Color.parseColor throws IllegalArgumentException.
    mainLayoutNext2.setBackgroundColor(Color.parseColor("#00" + color));

    ShapeView nextShape = new ShapeView(context, capacity, capacity, Launcher.instance.getThemeColor(), "000000", Launcher.instance.spacing / 5);
    RelativeLayout.LayoutParams nextMusic3Width = new RelativeLayout.LayoutParams(capacity, capacity);
    nextShape.setLayoutParams(nextMusic3Width);
    nextMusic3Width.addRule(RelativeLayout.CENTER_IN_PARENT);
    nextShape.setBackgroundColor(Color.TRANSPARENT);
    mainLayoutNext2.addView(nextShape);
    Launcher.registry.register(nextShape);

    ImageView nextIcon = new ImageView(context);
    RelativeLayout.LayoutParams nextAppNodeParams = new RelativeLayout.LayoutParams(smallIconSize, smallIconSize);
    nextIcon.setLayoutParams(nextAppNodeParams);
    nextAppNodeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    nextIcon.setPadding(span, span, span, span);
    nextIcon.setImageResource(R.drawable.next);
    nextShape.addView(nextIcon);

    int previousX = (int) (Math.sin(-0.6981317007977318) * outerLine + centerX);
    int previousY = (int) ColorUtil.circleY(-0.6981317007977318, outerLine, centerY);
    ((MusicView) sharedViews.musicView).getPreviousButtonView().removeAllViews();
    RelativeLayout mainLayoutPrev = ((MusicView) sharedViews.musicView).getPreviousButtonView();
    PaintUtils.setSize(capacity, capacity, mainLayoutPrev);
    mainLayoutPrev.setX(previousX - radius4);
    mainLayoutPrev.setY(previousY - radius4);
    mainLayoutPrev.setBackgroundColor(Color.parseColor("#00" + color));

    ShapeView prevShape = new ShapeView(context, capacity, capacity, Launcher.instance.getThemeColor(), "000000", Launcher.instance.spacing / 5);
    RelativeLayout.LayoutParams previousMusic3Width = new RelativeLayout.LayoutParams(capacity, capacity);
    prevShape.setLayoutParams(previousMusic3Width);
    previousMusic3Width.addRule(RelativeLayout.CENTER_IN_PARENT);
    prevShape.setBackgroundColor(Color.TRANSPARENT);
    mainLayoutPrev.addView(prevShape);
    Launcher.registry.register(prevShape);

    ImageView prevIcon = new ImageView(context);
    RelativeLayout.LayoutParams previousAppNodeParams = new RelativeLayout.LayoutParams(smallIconSize, smallIconSize);
    prevIcon.setLayoutParams(previousAppNodeParams);
    previousAppNodeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    prevIcon.setPadding(span, span, span, span);
    prevIcon.setImageResource(R.drawable.previous);
    prevShape.addView(prevIcon);

    Launcher launcher = Launcher.instance;
    Typeface typeface = Launcher.instance.getTypeface();
    // -2000 / 12 = -166 above centre; the singer line below uses +166, and both are 330 wide
    // (orbitRadius) and centred.
    int offsetY = -Launcher.instance.screenHeight / 12;
    TextView songNameName = ((MusicView) sharedViews.musicView).getSongNameView();
    RelativeLayout.LayoutParams songNameParams = new RelativeLayout.LayoutParams(orbitRadius, RelativeLayout.LayoutParams.WRAP_CONTENT);
    songNameName.setLayoutParams(songNameParams);
    songNameName.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
    songNameName.setY(offsetY);
    songNameName.setX(0);
    songNameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    songNameName.setText(context.getResources().getString(R.string.Unknown));
    // A MARQUEE ellipsis scrolls only on a single-line TextView in the selected state, which
    // setSelected(true) supplies without focus.
    songNameName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    songNameName.setMarqueeRepeatLimit(5000);
    songNameName.setSingleLine(true);
    songNameName.setSelected(true);
    songNameName.setGravity(Gravity.CENTER);
    songNameName.setMaxLines(1);
    songNameName.setTextColor(Color.WHITE);
    songNameName.setTypeface(typeface);

    Typeface typeface2 = Launcher.instance.getTypeface();
    int offsetY2 = Launcher.instance.screenHeight / 12;
    TextView singerNameView = ((MusicView) sharedViews.musicView).getSingerNameView();
    RelativeLayout.LayoutParams singerNameParams = new RelativeLayout.LayoutParams(orbitRadius, RelativeLayout.LayoutParams.WRAP_CONTENT);
    singerNameView.setLayoutParams(singerNameParams);
    singerNameView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
    singerNameView.setY(offsetY2);
    singerNameView.setX(0);
    singerNameParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    singerNameView.setText(context.getResources().getString(R.string.Unknown));
    singerNameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
    singerNameView.setMarqueeRepeatLimit(5000);
    singerNameView.setSingleLine(true);
    singerNameView.setSelected(true);
    singerNameView.setGravity(Gravity.CENTER);
    singerNameView.setMaxLines(1);
    singerNameView.setTextColor(Color.WHITE);
    singerNameView.setTypeface(typeface2);

    // For 1080 x 2000 and spacing 20: playerWidth 720, baseHeight 400, barHeight 60, seekWidth 720
    // - 300 = 420, bar height 10 + 60 = 70.
    int playerWidth = width * 2 / 3;
    int baseHeight = height * 20 / 100;
    int unit = Launcher.instance.spacing;
    int barHeight = unit * 3;
    int seekWidth = playerWidth - Launcher.instance.spacing * 15;
    RelativeLayout.LayoutParams seekParams = new RelativeLayout.LayoutParams(seekWidth, unit / 2 + barHeight);
    ((MusicView) sharedViews.musicView).getSeekBarView().setLayoutParams(seekParams);
    seekParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    View songStartEndButtonView = ((MusicView) sharedViews.musicView).getSeekBarView();
    // 400 - 30 = 370; both time labels share this Y with the seek bar.
    float timeY = baseHeight - barHeight / 2;
    songStartEndButtonView.setY(timeY);
    ((MusicView) sharedViews.musicView).getSeekBarView().setX(0);
    int timeWidth = playerWidth / 6;

    TextView startTextView = ((MusicView) sharedViews.musicView).getSongStartTimeView();
    RelativeLayout.LayoutParams songStartParams = new RelativeLayout.LayoutParams(timeWidth, barHeight);
    startTextView.setLayoutParams(songStartParams);
    songStartParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    startTextView.setGravity(Gravity.CENTER);
    startTextView.setText("00:00");
    startTextView.setTextColor(Color.WHITE);
    startTextView.setMaxLines(1);
    startTextView.setEllipsize(TextUtils.TruncateAt.END);
    startTextView.setTypeface(Launcher.instance.getTypeface());
    // Both time labels are centred horizontally and then moved half the seek width plus a 40-pixel
    // gap, -250 and +250, so they sit either side of the bar.
    int startX = -seekWidth / 2;
    int timeGap = unit * 2;
    startTextView.setX(startX - timeGap);
    startTextView.setY(timeY);

    TextView endTextView = ((MusicView) sharedViews.musicView).getSongEndTimeView();
    RelativeLayout.LayoutParams songEndParams = new RelativeLayout.LayoutParams(timeWidth, barHeight);
    endTextView.setLayoutParams(songEndParams);
    songEndParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    endTextView.setGravity(Gravity.CENTER);
    endTextView.setText("00:00");
    endTextView.setTextColor(Color.WHITE);
    endTextView.setMaxLines(1);
    endTextView.setEllipsize(TextUtils.TruncateAt.END);
    endTextView.setTypeface(Launcher.instance.getTypeface());
    endTextView.setX(seekWidth / 2 + timeGap);
    endTextView.setY(timeY);
  }

  /**
   * Builds a size x size box at (x, y) holding a DialRing (variant 1, with icon as its colour
   * argument) and a ShapeView built from the typeface and color. Clicks go to ClickHandler with
   * code 9, this panel and color. The box is returned without a parent, so the caller must add it.
   */
  public final RelativeLayout createAppButton(Context context, int size, int x, int y, String color, String icon)
  {
    RelativeLayout main = new RelativeLayout(context);
    PaintUtils.setSize(size, size, main);
    main.setX(x);
    main.setY(y);
    main.setBackgroundColor(Color.TRANSPARENT);

    // For size 100 the ring and shape are 80 pixels, centred in the box.
    int innerSize = size * 4 / 5;
    DialRing outer = new DialRing(innerSize, innerSize, 1, context, icon);
    RelativeLayout.LayoutParams outerParams = new RelativeLayout.LayoutParams(innerSize, innerSize);
    outer.setLayoutParams(outerParams);
    outerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    outer.setBackgroundColor(Color.TRANSPARENT);
    main.addView(outer);
    Launcher.registry.register(outer);

    ShapeView buttonShape = new ShapeView(context, innerSize, innerSize, Launcher.instance.getTypeface(), color);
    RelativeLayout.LayoutParams shapeParams = new RelativeLayout.LayoutParams(innerSize, innerSize);
    buttonShape.setLayoutParams(shapeParams);
    shapeParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    buttonShape.setBackgroundColor(Color.TRANSPARENT);
    Launcher.registry.register(buttonShape);
    outer.addView(buttonShape);

    main.setOnClickListener(new ClickHandler(9, this, color));
    return main;
  }

  /**
   * Uses the same five side controls as hideControls plus ringView, so buildPanel must have run.
   */
  public final void animateOut()
  {
    ringView.startAnimation(AnimUtil.fadeIn());
    // Brightness and the right arrow slide right, volume and the left arrow slide left, and the
    // battery fades. Visibility is not changed here; hideControls does that.
    brightnessIcon.startAnimation(AnimUtil.slideOutRight());
    arrowRight.startAnimation(AnimUtil.slideOutRight());
    volumeIcon.startAnimation(AnimUtil.slideOutLeft());
    arrowLeft.startAnimation(AnimUtil.slideOutLeft());
    batteryIcon.startAnimation(AnimUtil.fadeOut());
  }

  /**
   * Plays scaleIn on weatherPanel and homeView without changing visibility, so a GONE view shows
   * nothing.
   */
  public final void animateWeatherOut()
  {
    weatherPanel.startAnimation(AnimUtil.scaleIn());
    homeView.startAnimation(AnimUtil.scaleIn());
  }

  /**
   * Must run after buildPanel. Moving from GONE to VISIBLE makes the five views take layout space
   * again.
   */
  public final void showControls()
  {
    brightnessIcon.setVisibility(View.VISIBLE);
    arrowRight.setVisibility(View.VISIBLE);
    volumeIcon.setVisibility(View.VISIBLE);
    arrowLeft.setVisibility(View.VISIBLE);
    batteryIcon.setVisibility(View.VISIBLE);
  }

  /**
   * Plays scaleIn on musicPanel only and leaves its visibility as it is, so nothing is seen while
   * the panel is GONE.
   */
  public final void showWeather()
  {
    musicPanel.startAnimation(AnimUtil.scaleIn());
  }
}
