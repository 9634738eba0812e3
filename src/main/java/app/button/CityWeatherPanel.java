/*
 * Builds the views of a weather panel from the size, font, text scale and weather data that
 * BasePanel holds. The city button stacks a title, a change-city label and the current location
 * name, and clicks on it go to a PanelClickListener. The forecast view takes 92 percent of the
 * panel width. updateIfReady launches the panel's target when the ready flag is set and otherwise
 * reports it unavailable.
 */
package app.button;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.PaintUtils;
import app.core.ActivityLauncher;
import common.PanelAction;
import panels.BasePanel;

import com.lw.futuristiclauncher3.R;

public final class CityWeatherPanel extends BasePanel implements PanelAction {

    /**
     * Applied on all four sides of the forecast view, and read only when createForecastView runs,
     * so it must be set before that call.
     */
    public int margin;

    @Override
    public boolean updateIfReady() {
        if (ready) {
            ActivityLauncher.launch(target, target);
            return true;
        }
        ActivityLauncher.onUnavailable();
        return false;
    }

    public final LinearLayout createCityButton() {
        LinearLayout n = new LinearLayout(context);
        // Width is 92 percent of width less six spacings, multiplying before dividing to keep
        // integer precision: width 1000 and spacing 10 give 920 - 60 = 860, and height is a
        // quarter of blockSize.
        n.setLayoutParams(new LinearLayout.LayoutParams((width * 0x5c) / 0x64 - spacing * 6, blockSize / 4));
        n.setOrientation(LinearLayout.VERTICAL);
        n.addView(createTitleView(width - spacing * 6));
        n.setOnClickListener(new PanelClickListener(this, 3));
        TextView v = new TextView(context);
        // Label height is half of (blockSize / 3 - 3); blockSize 300 gives 97 / 2 = 48.
        v.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, (blockSize / 3 - 3) / 2));
        PaintUtils.setTextRes(context, R.string.changeCity, v);
        v.setPadding(0, 0, 0, 0);
        v.setGravity(Gravity.CENTER_VERTICAL);
        ActivityLauncher.applyTextStyle(v, 18, this.textScale, "FFFFFF", Typeface.create(this.font, 1), 0x0);
        n.addView(v);
        v = new TextView(context);
        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
        pp.setMargins(0x0, 0x0, 0x0, 0x0);
        v.setLayoutParams(pp);
        v.setText(weatherInfo.getLocationName());
        v.setGravity(Gravity.CENTER_VERTICAL);
        // Shifted up by one spacing so the location name sits close under the label.
        v.setY(-this.spacing);
        ActivityLauncher.applyTextStyle(v, 14, this.textScale, "80FFFFFF", Typeface.create(this.font, 1), 0x0);
        n.addView(v);
        return n;
    }

    public final ForecastView createForecastView() {
        ForecastView rr = new ForecastView(this.context, (0x5c * this.width) / 0x64, this.height, this.font, this.weatherInfo);
        // Same 92 percent width that ForecastView is built with, and half the panel height.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((this.width * 0x5c) / 0x64, (int) (this.height * 0.5f));
        rr.setLayoutParams(lp);
        rr.setBackgroundColor(Color.TRANSPARENT);
        // lp is the same object already passed to setLayoutParams, so margins set afterwards still
        // apply to this view.
        lp.setMargins(this.margin, this.margin, this.margin, this.margin);
        return rr;
    }
}
