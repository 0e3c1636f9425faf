/*
 * Binds the ads screen's rows from items and picks each row's loading flag by position: row 0
 * reads rewardedLoading and every other position reads interstitialLoading. Each setter stores its
 * flag and rebinds only its own row, so that row swaps between spinner and button as its load
 * state changes. buttonText is shared by all rows and is applied only when a row is bound.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dev.rlb.bestvpn.threenetvpn.R;

import java.util.ArrayList;

/**
 * The ads screen's offers, told apart by position: row 0 the rewarded ad, row 1 the rewarded
 * interstitial. A row shows its loading state until its own load answers, then the shared button
 * text.
 */
public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.ViewHolder> {
    /**
     * What the activity gives.
     */
    public interface Listener {
    }

    public static class Item {
        public final String title;
        public final String description;

        public Item(final String title, final String description) {
            this.title = title;
            this.description = description;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView description;
        public final ProgressBar loading;
        public final Button button;

        public ViewHolder(final View view) {
            super(view);
            title = view.findViewById(R.id.ads_title);
            description = view.findViewById(R.id.ads_description);
            loading = view.findViewById(R.id.ads_loading);
            button = view.findViewById(R.id.ads_button);
        }
    }

    public final ArrayList<Item> items;
    public String buttonText;
    public Listener listener;
    public boolean rewardedLoading;
    public boolean interstitialLoading;

    public AdsAdapter(final ArrayList<Item> items) {
        this.items = items;
    }

    public void setRewardedLoading(final boolean loading) {
        // notifyItemChanged(0) rebinds only row 0, so row 1 keeps its current spinner or button.
        rewardedLoading = loading;
        notifyItemChanged(0);
    }

    public void setInterstitialLoading(final boolean loading) {
        interstitialLoading = loading;
        notifyItemChanged(1);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final Item item = items.get(position);
        // Every position other than 0 falls back to the interstitial flag, so a third item would
        // follow row 1's state.
        final boolean loading = position == 0 ? rewardedLoading : interstitialLoading;
        holder.title.setText(item.title);
        holder.description.setText(item.description);
        // Spinner and button get opposite visibility, so exactly one shows: with rewardedLoading
        // true, row 0 hides its button until setRewardedLoading(false) rebinds it.
        holder.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
        holder.button.setVisibility(loading ? View.GONE : View.VISIBLE);
        // Setting buttonText notifies nothing, so rows already on screen keep their old text until
        // they are bound again.
        holder.button.setText(buttonText);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
