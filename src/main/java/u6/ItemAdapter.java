/*
 * Builds the rows of the theme-name list. Each row is a white TextView styled from
 * Launcher.instance's padding, size index and font, and bound to labels[position]. Its click
 * forwards that position to whichever PanelHost is in PanelHost.current at the moment of the tap.
 */
package u6;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ActivityLauncher;

import com.lw.futuristiclauncher3.Launcher;

import java.util.ArrayList;

/** One text row per theme name; tapping row p shows theme p in the current themes panel. */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList items;
    public final ArrayList labels;

    public ItemAdapter(ArrayList items, ArrayList labels) {
        this.items = items;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        // The count comes from labels alone, so PanelHost.showTheme must accept every index below
        // labels.size().
        return labels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Launcher launcher = Launcher.instance;
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        // Horizontal padding is twice the vertical: a padding of 12 gives 24 left and right and 12
        // top and bottom.
        row.setPadding(launcher.padding * 2, launcher.padding, launcher.padding * 2, launcher.padding);
        ActivityLauncher.applyTextStyle(row, 20, launcher.getTextSizeIndex(), "ffffff", launcher.getFontPath(), 0);
        // an anonymous subclass, because the library's ViewHolder is abstract
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText((String) labels.get(position));
        // PanelHost.current is read when the row is tapped, not when it is bound.
        holder.itemView.setOnClickListener(v -> PanelHost.current.showTheme(position));
    }
}
