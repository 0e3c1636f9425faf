/*
 * Tests the network picker. Its list shows the names from both config arrays, first array first. A
 * tap finishes with RESULT_OK and the tapped entry's JSON in the "config" extra, and the close
 * view finishes with RESULT_CANCELED.
 */
package renz.javacodez.vpn.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import dev.rlb.bestvpn.threenetvpn.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectNetworkActivityTest {
    SelectNetworkActivity screen = Robolectric.buildActivity(SelectNetworkActivity.class).setup().get();

    @Test
    public void listsBothConfigArraysFirstArrayFirst() {
        // Five names in order across both arrays; the row count and each row's text must match, so
        // a reordered or lost entry fails.
        String[] names = {"Network 1", "Network 2", "Network 3", "Network 4", "Network 5"};
        assertEquals(names.length, screen.networkList.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            TextView row = (TextView) screen.networkList.getAdapter().getView(i, null, screen.networkList);
            assertEquals(names[i], row.getText().toString());
        }
    }

    @Test
    public void aTapEndsWithOkAndTheChosenConfig() throws Exception {
        // Position 3 is the fourth row, so the returned config's name must be "Network 4".
        shadowOf(screen.networkList).performItemClick(3);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Network 4", new JSONObject(shadowOf(screen).getResultIntent().getStringExtra("config")).getString("name"));
    }

    @Test
    public void closeEndsCanceled() {
        // tt is the close view; clicking it must finish the screen with RESULT_CANCELED.
        screen.findViewById(R.id.tt).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }
}
