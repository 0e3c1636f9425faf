/*
 * Adapts a list of network JSON objects to single-text rows. It reuses a recycled row when one is
 * given and otherwise inflates network_item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import dev.rlb.bestvpn.threenetvpn.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The select-network list: one row a config entry, showing its name.
 */
public class NetworkAdapter extends ArrayAdapter<JSONObject> {
    public NetworkAdapter(final Context context, final ArrayList<JSONObject> networks) {
        super(context, R.layout.network_item, networks);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // The cast needs network_item's root view to be a TextView.
        final TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.network_item, parent, false));
        // optString returns a default instead of throwing when an entry has no name, so that entry
        // still gets a row.
        row.setText(getItem(position).optString("name"));
        return row;
    }
}
