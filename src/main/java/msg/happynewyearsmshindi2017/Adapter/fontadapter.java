/*
 * Shows one card per font query string, rendering numbered sample text in the typeface that the
 * query downloads. onBindViewHolder clears the row, shows its spinner and sends a
 * FontsContractCompat request through the single background Handler from getHandlerThreadHandler.
 * The callback then sets the typeface and text, or "Error", and hides the spinner. It drops the
 * answer if the holder has since moved to another position. A tap passes the TextView's current
 * typeface and the adapter position to the registered OnTClickLIstner through onClick2.
 */
package msg.happynewyearsmshindi2017.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import msg.happynewyearsmshindi2017.DashboardActivity;
import msg.happynewyearsmshindi2017.R;
import msg.happynewyearsmshindi2017.listerner.OnTClickLIstner;

public class fontadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnTClickLIstner onClickLIstner;
    int counter = 0;
    Context context;
    private ArrayList<String> fonts;
    private List<String> title, packagename, icon, description;
    /**
     * Null until the first bind; after that every font request from this adapter shares the one
     * Handler.
     */
    private Handler mHandler = null;

    public fontadapter(Context c, ArrayList<String> fonts) {
        this.context = c;
        this.fonts = fonts;
    }

    /**
     * Starts the "fonts" HandlerThread only on the first call and returns the same Handler on
     * later calls, so binds never create extra threads.
     */
    private Handler getHandlerThreadHandler() {
        if (mHandler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            mHandler = new Handler(handlerThread.getLooper());
        }
        return mHandler;
    }

    /**
     * True whenever the system reports an active network; it does not check whether that network
     * works.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    @Override
    public int getItemCount() {
        // A null font list gives an empty list rather than a crash.
        return (null == this.fonts) ? 0 : fonts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final View_Holder_Other vho = (View_Holder_Other) holder;
        String query = fonts.get(position);
        // Names the provider authority and package, the query taken from this row, and the
        // certificate array resource used to verify the provider.
        FontRequest request = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", query,
                R.array.com_google_android_gms_fonts_certs);
        // Resets a possibly recycled holder so the previous row's text doesn't stay visible while
        // the new font loads.
        vho.progressBar.setVisibility(View.VISIBLE);
        vho.titleView.setText("");
        FontsContractCompat.FontRequestCallback callback = new FontsContractCompat.FontRequestCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                // Drops a late answer for a row this holder no longer shows.
                if (vho.getLayoutPosition() != position) return;
                vho.titleView.setTypeface(typeface);

                String txt = (DashboardActivity.lang == "hindi") ? context.getResources().getString(R.string.hindifont) : "This is Font";
                // Rows are numbered from one, so position 0 in the English branch reads "This is
                // Font 1".
                vho.titleView.setText(txt + " " + (position + 1));
                vho.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onTypefaceRequestFailed(int reason) {
                if (vho.getLayoutPosition() != position) return;
                vho.titleView.setText("Error");
                vho.progressBar.setVisibility(View.GONE);
            }
        };
        FontsContractCompat.requestFont(context, request, callback, getHandlerThreadHandler());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_font, parent, false);

        return new View_Holder_Other(v);
    }

    /**
     * May be left null; taps then only log the position.
     */
    public void setOnClickLIstner(OnTClickLIstner onClickLIstner) {
        this.onClickLIstner = onClickLIstner;
    }

    class View_Holder_Other extends RecyclerView.ViewHolder implements View.OnClickListener {
        View itemView;
        TextView titleView;
        RelativeLayout parentLayout;
        ProgressBar progressBar;

        View_Holder_Other(View v) {
            super(v);
            itemView = v;
            titleView = itemView.findViewById(R.id.txtTitle);
            parentLayout = itemView.findViewById(R.id.rlparent);
            progressBar = itemView.findViewById(R.id.progress);

            // The whole card is the tap target, not only the title.
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onClickLIstner != null) {
                Log.d("TAG", "Inside " + getAdapterPosition());
                // Before the font arrives, the typeface is whatever the TextView already holds;
                // the last argument is always 0 here.
                onClickLIstner.onClick2(v, titleView.getTypeface(), getAdapterPosition(), 0);
            } else {
                Log.d("TAG", "OnClick NUll at  " + getAdapterPosition());
            }
        }
    }
}
