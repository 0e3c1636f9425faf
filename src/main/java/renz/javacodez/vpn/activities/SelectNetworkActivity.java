/*
 * Lists the JSON entries of two arrays from the app config and returns the one the user taps to
 * the calling activity. The first array's entries come first and the second's follow, in a list
 * the adapter shares, so a row position is a direct list index. A tap finishes with RESULT_OK and
 * the entry as a string, and the close button finishes with RESULT_CANCELED.
 */
package renz.javacodez.vpn.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import dev.rlb.bestvpn.threenetvpn.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.NetworkAdapter;
import unnamed.StringDecoder;

public class SelectNetworkActivity extends BaseActivity  {
	
	public ListView networkList;
    public NetworkAdapter adapter;
    public ArrayList<JSONObject> networks;
    public Toolbar toolbar;

	@Override
	public void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.eq);
		
		toolbar = findViewById(R.id.tw);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		
		networkList = findViewById(R.id.po);
		
		networks = new ArrayList<JSONObject>();
		// The adapter holds this same list, so the list is filled afterwards and
		// notifyDataSetChanged then makes the view show it.
		adapter = new NetworkAdapter(this, networks);
        networkList.setAdapter(adapter);
        
        try {
            if (networks.size() > 0)
                networks.clear();

            // Collect the entries of both config arrays
            JSONArray firstArray = null;
			// If this lookup throws, its message is shown and the list goes on with the second array.
			try {
				firstArray = getConfig().getJSONArray(StringDecoder.decode(-27575238974118L));
			} catch (Exception exception) {
				showMessage(exception.getMessage());
				firstArray = new JSONArray();
			}
            for (int i = 0; i < firstArray.length(); i++) {
                networks.add(firstArray.getJSONObject(i));
            }

			// If this lookup throws, its message is shown and the first array's entries stay.
			JSONArray secondArray = null;
			try {
				secondArray = getConfig().getJSONArray(StringDecoder.decode(-27613893679782L));
			} catch (Exception exception) {
				showMessage(exception.getMessage());
				secondArray = new JSONArray();
			}
			for (int i = 0, l = secondArray.length(); i < l; ++i) {
				networks.add(secondArray.getJSONObject(i));
			}

            adapter.notifyDataSetChanged();
        } catch (Exception e)  {
            showMessage(e.getMessage());
        }
        
        networkList.setOnItemClickListener(new AdapterView.OnItemClickListener()  {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)  {

                    try {
                        // The position indexes the list directly because the adapter shows
                        // networks in list order. toString serializes the object, so the caller
                        // must parse the extra back into JSON.
                        JSONObject config = networks.get(position);
                        // The result carries the chosen config under "config".
                        setResult(Activity.RESULT_OK, new Intent().putExtra("config", config.toString()));
                        finish();
                    }
                    catch (Exception e)  {
                        showMessage(e.getMessage());
                    }
                }	
            });

         findViewById(R.id.tt).setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closing without a pick returns RESULT_CANCELED and no extra.
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
		 });
	}

}
