/*
 * Click handler shared by several dashboard buttons, with action choosing what a click does:
 * delete the last typed character, switch pager pages, rotate the three dashboard pages, or call
 * ActivityLauncher.launch(). Actions 2 and 3 form a small state machine over owner.currentPage and
 * owner.previousPage, each holding "home", "weather" or "music". Action 2 replaces currentPage,
 * and action 3 replaces previousPage, with the one name that neither field holds, then switches
 * the button icon and panels to match. Both actions read and write the same two fields, so what
 * one button does depends on earlier presses of the other.
 */
package app.home;

import android.view.View;

import app.core.ActivityLauncher;

import com.lw.futuristiclauncher3.Launcher;
import com.lw.futuristiclauncher3.R;

import anim.AnimUtil;

public final class ButtonClickListener implements View.OnClickListener {

    public final DashboardPanel owner;
    /**
     * 0 is backspace, 1 opens the app list page, 2 and 3 rotate the pages, 4 launches through
     * ActivityLauncher, and any other value moves the pager to page 2.
     */
    public final int action;

    public ButtonClickListener(DashboardPanel owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // i is the text length, so the range i-1 to i is the last character; an empty
                // field is left alone.
                int i = DashboardPanel.searchField.getText().length();
                if (i > 0) {
                    DashboardPanel.searchField.getText().delete(i - 1, i);
                }
                return;
            case 1:
                // Launcher.instance.viewPager can be null, in which case the click does nothing.
                if (Launcher.instance.viewPager != null) {
                    Launcher.instance.viewPager.setCurrentItem(owner.appListPage);
                }
                return;
            case 2:
                // The weather button is disabled while the branch runs and re-enabled at the end,
                // also when no branch matches, for instance when both fields hold the same name.
                owner.weatherButton.setEnabled(false);
                // Each branch sets currentPage to the name missing from the pair, e.g.
                // music/weather becomes home/weather, and gives musicButton that page's icon:
                // home, weather_icon_white or music_node.
                if (owner.currentPage.equals("music") && owner.previousPage.equals("weather")) {
                    owner.currentPage = "home";
                    owner.musicButton.setImageResource(R.drawable.home);
                    DashboardPanel.animateControls(owner);
                    DashboardPanel.hideControls(owner);
                    DashboardPanel.showOnlyLayout(owner.weatherPanel, owner.ringView, owner.musicPanel);
                    // In both actions, homeView and musicLayout end up visible exactly when
                    // neither field holds "music" after the click, and GONE otherwise.
                    owner.homeView.setVisibility(View.VISIBLE);
                    owner.musicLayout.setVisibility(View.VISIBLE);
                    DashboardPanel.animateHeader(owner);
                    owner.musicLayout.startAnimation(AnimUtil.showAnimation());
                } else if (owner.currentPage.equals("music") && owner.previousPage.equals("home")) {
                    // music/home becomes weather/home: the weather panel is shown, and with no
                    // "music" left in the pair, homeView and musicLayout are shown too.
                    owner.currentPage = "weather";
                    owner.musicButton.setImageResource(R.drawable.weather_icon_white);
                    owner.showWeather();
                    DashboardPanel.showOnlyLayout(owner.weatherPanel, owner.ringView, owner.musicPanel);
                    owner.musicLayout.setVisibility(View.VISIBLE);
                    owner.homeView.setVisibility(View.VISIBLE);
                    DashboardPanel.animateHeader(owner);
                    owner.musicLayout.startAnimation(AnimUtil.showAnimation());
                } else if (owner.currentPage.equals("home") && owner.previousPage.equals("music")) {
                    // home/music becomes weather/music; "music" is still previousPage, so homeView
                    // and musicLayout are hidden and the controls are shown.
                    owner.currentPage = "weather";
                    owner.musicButton.setImageResource(R.drawable.weather_icon_white);
                    owner.showWeather();
                    DashboardPanel.showOnlyLayout(owner.ringView, owner.musicPanel, owner.weatherPanel);
                    owner.musicLayout.setVisibility(View.GONE);
                    owner.homeView.setVisibility(View.GONE);
                    owner.animateOut();
                    owner.showControls();
                } else if (owner.currentPage.equals("home") && owner.previousPage.equals("weather")) {
                    owner.currentPage = "music";
                    owner.musicButton.setImageResource(R.drawable.music_node);
                    // Leaving weather: its panel animates out and musicLayout plays the hide
                    // animation before it is set to GONE.
                    owner.animateWeatherOut();
                    owner.musicLayout.startAnimation(AnimUtil.hideAnimation());
                    DashboardPanel.showOnlyLayout(owner.ringView, owner.musicPanel, owner.weatherPanel);
                    owner.musicLayout.setVisibility(View.GONE);
                    owner.homeView.setVisibility(View.GONE);
                    owner.animateOut();
                    owner.showControls();
                } else if (owner.currentPage.equals("weather") && owner.previousPage.equals("home")) {
                    owner.currentPage = "music";
                    owner.musicButton.setImageResource(R.drawable.music_node);
                    owner.animateWeatherOut();
                    owner.musicLayout.startAnimation(AnimUtil.hideAnimation());
                    DashboardPanel.showOnlyLayout(owner.musicPanel, owner.ringView, owner.weatherPanel);
                    owner.musicLayout.setVisibility(View.GONE);
                    owner.homeView.setVisibility(View.GONE);
                    owner.musicPanel.startAnimation(AnimUtil.panelAnimation());
                } else if (owner.currentPage.equals("weather") && owner.previousPage.equals("music")) {
                    owner.currentPage = "home";
                    owner.musicButton.setImageResource(R.drawable.home);
                    DashboardPanel.animateControls(owner);
                    DashboardPanel.hideControls(owner);
                    DashboardPanel.showOnlyLayout(owner.musicPanel, owner.ringView, owner.weatherPanel);
                    owner.musicLayout.setVisibility(View.GONE);
                    owner.homeView.setVisibility(View.GONE);
                    owner.musicPanel.startAnimation(AnimUtil.panelAnimation());
                }
                owner.weatherButton.setEnabled(true);
                return;
            case 3:
                // Mirror of action 2 on the other button: previousPage gets the missing name, e.g.
                // home/weather becomes home/music, and weatherButton shows that page's icon.
                owner.musicButton.setEnabled(false);
                if (owner.currentPage.equals("music") && owner.previousPage.equals("weather")) {
                    owner.previousPage = "home";
                    owner.weatherButton.setImageResource(R.drawable.home);
                    DashboardPanel.animateControls(owner);
                    DashboardPanel.hideControls(owner);
                    DashboardPanel.showOnlyLayout(owner.musicPanel, owner.weatherPanel, owner.ringView);
                    owner.musicLayout.setVisibility(View.GONE);
                    owner.homeView.setVisibility(View.GONE);
                    owner.musicPanel.startAnimation(AnimUtil.panelAnimation());
                } else if (owner.currentPage.equals("music") && owner.previousPage.equals("home")) {
                    owner.previousPage = "weather";
                    owner.weatherButton.setImageResource(R.drawable.weather_icon_white);
                    owner.showWeather();
                    DashboardPanel.showOnlyLayout(owner.ringView, owner.weatherPanel, owner.musicPanel);
                    owner.musicLayout.setVisibility(View.GONE);
                    owner.homeView.setVisibility(View.GONE);
                    owner.animateOut();
                    owner.showControls();
                } else if (owner.currentPage.equals("home") && owner.previousPage.equals("music")) {
                    owner.previousPage = "weather";
                    owner.weatherButton.setImageResource(R.drawable.weather_icon_white);
                    owner.showWeather();
                    DashboardPanel.showOnlyLayout(owner.weatherPanel, owner.ringView, owner.musicPanel);
                    // home/music becomes home/weather, which removes "music" from the pair, so
                    // homeView and musicLayout are shown again.
                    owner.musicLayout.setVisibility(View.VISIBLE);
                    owner.homeView.setVisibility(View.VISIBLE);
                    DashboardPanel.animateHeader(owner);
                    owner.musicLayout.startAnimation(AnimUtil.showAnimation());
                } else if (owner.currentPage.equals("home") && owner.previousPage.equals("weather")) {
                    owner.previousPage = "music";
                    owner.weatherButton.setImageResource(R.drawable.music_node);
                    owner.animateWeatherOut();
                    owner.musicLayout.startAnimation(AnimUtil.hideAnimation());
                    DashboardPanel.showOnlyLayout(owner.musicPanel, owner.ringView, owner.weatherPanel);
                    owner.musicLayout.setVisibility(View.GONE);
                    owner.homeView.setVisibility(View.GONE);
                    owner.musicPanel.startAnimation(AnimUtil.panelAnimation());
                } else if (owner.currentPage.equals("weather") && owner.previousPage.equals("home")) {
                    owner.previousPage = "music";
                    owner.weatherButton.setImageResource(R.drawable.music_node);
                    owner.animateWeatherOut();
                    owner.musicLayout.startAnimation(AnimUtil.hideAnimation());
                    DashboardPanel.showOnlyLayout(owner.ringView, owner.weatherPanel, owner.musicPanel);
                    owner.musicLayout.setVisibility(View.GONE);
                    owner.homeView.setVisibility(View.GONE);
                    owner.animateOut();
                    owner.showControls();
                } else if (owner.currentPage.equals("weather") && owner.previousPage.equals("music")) {
                    owner.previousPage = "home";
                    owner.weatherButton.setImageResource(R.drawable.home);
                    DashboardPanel.animateControls(owner);
                    DashboardPanel.hideControls(owner);
                    DashboardPanel.showOnlyLayout(owner.weatherPanel, owner.ringView, owner.musicPanel);
                    owner.musicLayout.setVisibility(View.VISIBLE);
                    owner.homeView.setVisibility(View.VISIBLE);
                    DashboardPanel.animateHeader(owner);
                    owner.musicLayout.startAnimation(AnimUtil.showAnimation());
                }
                owner.musicButton.setEnabled(true);
                return;
            case 4:
                ActivityLauncher.launch();
                return;
            default:
                // Same null guard as action 1, but the target is always page 2.
                if (Launcher.instance.viewPager != null) {
                    Launcher.instance.viewPager.setCurrentItem(2);
                }
                return;
        }
    }

}
