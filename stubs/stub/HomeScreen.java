/*
 * Runs once as a JUnit test rather than as a running launcher, and shows each screen by printing
 * the text of its visible TextViews to standard output.
 */
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import msg.happynewyearsmshindi2017.DashboardActivity;
import msg.happynewyearsmshindi2017.DetailActivity;
import msg.happynewyearsmshindi2017.R;
import msg.happynewyearsmshindi2017.widget.NewAppWidget;
import msg.happynewyearsmshindi2017.widget.NewAppWidgetMedium;

/**
 * Stand-in for the phone's home screen, a host program, and the start: it opens the launcher,
 * places both widgets, taps one and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreen {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FontProvider.install(app);
        System.out.println("== DashboardActivity");
        print(Robolectric.buildActivity(DashboardActivity.class).setup().get().getWindow().getDecorView());

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View small = widgets.getViewFor(widgets.createWidget(NewAppWidget.class, R.layout.new_app_widget));
        View medium = widgets.getViewFor(widgets.createWidget(NewAppWidgetMedium.class, R.layout.new_app_widget));
        System.out.println("== NewAppWidget");
        print(small);
        System.out.println("== NewAppWidgetMedium");
        print(medium);

        medium.findViewById(R.id.rlwidget).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(DetailActivity.class, tap).setup().get();
        FontProvider.awaitFonts(detail);
        System.out.println("== Tap on NewAppWidgetMedium opens DetailActivity, sid " + tap.getIntExtra("sid", 0));
        print(detail.getWindow().getDecorView());
        System.out.println("  gradient cards: " + ((ViewGroup) detail.findViewById(R.id.rvgradient)).getChildCount());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
