/*
 * Shows one card per drawable resource ID in the array, used as that card's background. Binding
 * sets the ID on the rlbg layout. A tap passes the same ID and the adapter position to
 * OnTClickLIstner.onClick.
 */
package msg.happynewyearsmshindi2017.Adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import msg.happynewyearsmshindi2017.R;
import msg.happynewyearsmshindi2017.listerner.OnTClickLIstner;

public class gradientadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnTClickLIstner onClickLIstner;
    int counter = 0;
    Context context;
    /**
     * Each entry must be a drawable resource ID, because binding passes it straight to
     * setBackgroundResource.
     */
    private int gradients[];
    private List<String> title, packagename, icon, description;

    public gradientadapter(Context c, int[] gradients) {
        this.context = c;
        this.gradients = gradients;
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
        // A null array gives zero cards.
        return (null == this.gradients) ? 0 : gradients.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final View_Holder_Other vho = (View_Holder_Other) holder;

        int gradient = gradients[position];

        // Only the background changes on bind; the title and progress views keep whatever the card
        // layout defines.
        vho.backgroundLayout.setBackgroundResource(gradient);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_gradient, parent, false);

        return new View_Holder_Other(v);
    }

    /**
     * With no listener set, taps are ignored.
     */
    public void setOnClickLIstner(OnTClickLIstner onClickLIstner) {
        this.onClickLIstner = onClickLIstner;
    }

    class View_Holder_Other extends RecyclerView.ViewHolder implements View.OnClickListener {
        View itemView;
        TextView titleView;
        RelativeLayout parentLayout;
        LinearLayout backgroundLayout;
        ProgressBar progressBar;

        View_Holder_Other(View v) {
            super(v);
            itemView = v;
            titleView = itemView.findViewById(R.id.txtTitle);
            parentLayout = itemView.findViewById(R.id.rlparent);
            backgroundLayout = itemView.findViewById(R.id.rlbg);
            progressBar = itemView.findViewById(R.id.progress);

            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onClickLIstner != null) {
                // Reads the gradient by the holder's current adapter position, not by the bound
                // position, so the value follows any move since the card was bound.
                onClickLIstner.onClick(v, gradients[getAdapterPosition()], getAdapterPosition());

            }
        }
    }
}
