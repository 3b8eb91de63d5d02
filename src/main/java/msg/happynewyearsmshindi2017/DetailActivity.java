/*
 * Reads the message for the sid extra from the database, closing it straight after, then fills two
 * RecyclerViews: three gradient drawables and the font names from R.array.fonts. Both adapters
 * report taps back through OnTClickLIstner. Those callbacks change the background of messageLayout
 * or the typeface of messageView, both of which must be set in onCreate before any tap arrives.
 */
package msg.happynewyearsmshindi2017;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import msg.happynewyearsmshindi2017.Adapter.TestAdapter;
import msg.happynewyearsmshindi2017.Adapter.fontadapter;
import msg.happynewyearsmshindi2017.Adapter.gradientadapter;
import msg.happynewyearsmshindi2017.listerner.OnTClickLIstner;

/**
 * Shows the message of the "sid" extra, with pickers for its background and typeface.
 */
public class DetailActivity extends Activity implements OnTClickLIstner {

    TextView messageView;
    View messageLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        messageView = findViewById(R.id.txtmsg);
        messageLayout = findViewById(R.id.rlmsg);
        // createDatabase must run before open so the file exists on first launch. The adapter is
        // closed at once because nothing else here queries it.
        TestAdapter adapter = new TestAdapter(this).createDatabase().open();
        // A missing extra gives sid 0. An unknown sid makes getMessage return null, which setText
        // shows as empty text.
        messageView.setText(adapter.getMessage(getIntent().getIntExtra("sid", 0)));
        adapter.close();

        gradientadapter gradients = new gradientadapter(this,
                new int[]{R.drawable.gradient1, R.drawable.gradient2, R.drawable.gradient3});
        gradients.setOnClickLIstner(this);
        ((RecyclerView) findViewById(R.id.rvgradient)).setAdapter(gradients);

        fontadapter fonts = new fontadapter(this,
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.fonts))));
        fonts.setOnClickLIstner(this);
        ((RecyclerView) findViewById(R.id.rvfont)).setAdapter(fonts);
    }

    @Override
    public void onClick(View view, int gradient, int pos) {
        // gradient is a drawable resource id from the three given to gradientadapter;
        // DetailActivityTest expects the card at position 1 to give gradient2.
        messageLayout.setBackgroundResource(gradient);
    }

    @Override
    public void onClicksticker(View view, String i, int pos) {
    }

    @Override
    public void onClick2(View view, Typeface typeface, int pos, int j) {
        // pos and j are unused. The typeface is the very object the tapped card shows, which
        // DetailActivityTest checks by identity.
        messageView.setTypeface(typeface);
    }
}
