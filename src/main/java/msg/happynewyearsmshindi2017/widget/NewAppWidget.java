package msg.happynewyearsmshindi2017.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.RemoteViews;

import msg.happynewyearsmshindi2017.Adapter.TestAdapter;
import msg.happynewyearsmshindi2017.DetailActivity;
import msg.happynewyearsmshindi2017.R;

/**
 * Implementation of App Widget functionality.
 */
public class NewAppWidget extends AppWidgetProvider {

    /**
     * Shared by all widget instances and replaced on every update call.
     */
    static TestAdapter adapter;

    /**
     * Fills one widget instance with a random message from the database and makes a tap open
     * DetailActivity for that message's sid.
     */
    static void updateWidget(Context context, AppWidgetManager appWidgetManager,
                             int appWidgetId) {

        CharSequence widgetText = context.getString(R.string.appwidget_text);
        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
        adapter = new TestAdapter(context);
        adapter.createDatabase();
        adapter.open();
        // The values are read without moving the cursor, so getRandomData must return it already
        // on a row that has "msg" and "sid" columns.
        Cursor r = adapter.getRandomData();
        String msg = r.getString(r.getColumnIndex("msg"));
        int sid = r.getInt(r.getColumnIndex("sid"));
        r.close();
        adapter.close();
        views.setTextViewText(R.id.widget_txt, msg);

        Intent intent = new Intent(context, DetailActivity.class);
        Bundle b = new Bundle();
        b.putInt("sid", sid);
        intent.putExtras(b);
        // Using appWidgetId as the request code gives each widget its own PendingIntent, and
        // FLAG_CANCEL_CURRENT replaces the earlier one so a tap carries the newest sid.
        views.setOnClickPendingIntent(R.id.rlwidget, PendingIntent.getActivity(context,
                appWidgetId,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT));

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each widget id gets its own random message.
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }
}
