/*
 * Builds the launcher screen from five resource string arrays, each wrapped as a list and handed
 * to otheradapter to fill the rvother RecyclerView.
 */
package msg.happynewyearsmshindi2017;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import msg.happynewyearsmshindi2017.Adapter.otheradapter;

/**
 * The launcher screen: lists the other apps.
 */
public class DashboardActivity extends Activity {

    /**
     * The language of the font labels.
     */
    public static String lang = "hindi";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        Resources r = getResources();
        RecyclerView other = findViewById(R.id.rvother);
        // The arrays are parallel, so entry i of each describes the same app.
        // DashboardActivityTest reads title, description and package at one shared index.
        // Arrays.asList gives fixed-size views backed by the arrays.
        other.setAdapter(new otheradapter(this, Arrays.asList(r.getStringArray(R.array.other_sno)),
                Arrays.asList(r.getStringArray(R.array.other_title)),
                Arrays.asList(r.getStringArray(R.array.other_packagename)),
                Arrays.asList(r.getStringArray(R.array.other_icon)),
                Arrays.asList(r.getStringArray(R.array.other_description))));
    }
}
