/*
 * Places each widget provider through Robolectric's ShadowAppWidgetManager, reads the text it
 * shows, taps it, and follows the started intent into DetailActivity. At every step the same
 * message must appear. Both providers share one helper, so both must use the view ids widget_txt
 * and rlwidget.
 */
package msg.happynewyearsmshindi2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import msg.happynewyearsmshindi2017.Adapter.TestAdapter;
import msg.happynewyearsmshindi2017.widget.NewAppWidget;
import msg.happynewyearsmshindi2017.widget.NewAppWidgetMedium;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    @Test
    public void smallWidgetShowsAMessageThatItsTapOpens() throws Exception {
        placeAndTap(NewAppWidget.class);
    }

    @Test
    public void mediumWidgetShowsAMessageThatItsTapOpens() throws Exception {
        placeAndTap(NewAppWidgetMedium.class);
    }

    private static void placeAndTap(Class<? extends AppWidgetProvider> provider) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The shadow inflates new_app_widget for either provider, then lets the provider fill it.
        View widget = widgets.getViewFor(widgets.createWidget(provider, R.layout.new_app_widget));
        String shown = ((TextView) widget.findViewById(R.id.widget_txt)).getText().toString();
        // Reads the provider's private static field adapter by reflection, hence get(null). SQLite
        // throws IllegalStateException when a closed database is queried, so the assertion shows
        // the provider closed its adapter after use.
        Field used = provider.getDeclaredField("adapter");
        used.setAccessible(true);
        assertThrows(IllegalStateException.class, ((TestAdapter) used.get(null))::getRandomData);

        widget.findViewById(R.id.rlwidget).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), tap.getComponent().getClassName());
        // A missing extra would read as sid 0.
        int sid = tap.getIntExtra("sid", 0);
        // A fresh adapter looks up this sid, so the widget must show the database message for that
        // very sid, not just any message.
        assertEquals(new TestAdapter(app).createDatabase().open().getMessage(sid), shown);
        // Building DetailActivity from the same intent checks that the detail screen shows the
        // text the widget showed.
        TextView message = Robolectric.buildActivity(DetailActivity.class, tap).setup().get()
                .findViewById(R.id.txtmsg);
        assertEquals(shown, message.getText().toString());
    }
}
