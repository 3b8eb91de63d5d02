/*
 * Starts DashboardActivity under Robolectric and checks each card in rvother against the resource
 * arrays at the same index. It compares title, description and package text, and the resource the
 * icon was created from.
 */
package msg.happynewyearsmshindi2017;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void cardsShowEachAppsTitleDescriptionPackageAndIcon() {
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ViewGroup list = dashboard.findViewById(R.id.rvother);
        String[] titles = dashboard.getResources().getStringArray(R.array.other_title);
        String[] descriptions = dashboard.getResources().getStringArray(R.array.other_description);
        String[] packages = dashboard.getResources().getStringArray(R.array.other_packagename);
        // Icons are given as resource ids rather than read from other_icon. This list therefore
        // fixes both the number of cards (three) and their order.
        int[] icons = {R.drawable.ic_shayari, R.drawable.ic_diwali, R.drawable.ic_goodmorning};
        // Only laid-out rows are children, so this also fails when the list shows fewer cards than
        // expected.
        assertEquals(icons.length, list.getChildCount());
        for (int i = 0; i < icons.length; i++) {
            View card = list.getChildAt(i);
            assertEquals(titles[i], text(card, R.id.txtTitle));
            assertEquals(descriptions[i], text(card, R.id.txtDescription));
            assertEquals(packages[i], text(card, R.id.txtPackage));
            // Robolectric's drawable shadow records the resource a drawable came from, which lets
            // the icon be compared as an id.
            assertEquals(icons[i],
                    shadowOf(((ImageView) card.findViewById(R.id.imgIcon)).getDrawable()).getCreatedFromResId());
        }
    }

    /**
     * The cast means an id that points at a non-TextView throws ClassCastException rather than
     * failing an assertion.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
