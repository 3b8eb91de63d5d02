/*
 * Lists entries built from five parallel lists that share an index. The title list's size sets the
 * row count, so the description, packagename and icon lists must be at least that long, or binding
 * throws. Each icon string is turned into a drawable resource by name when the row is bound.
 */
package msg.happynewyearsmshindi2017.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import msg.happynewyearsmshindi2017.R;

public class otheradapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    int counter = 0;
    Context context;
    private List<String> sno, title, packagename, icon, description;

    public otheradapter(Context c, List<String> sno, List<String> title, List<String> packagename, List<String> icon, List<String> description) {
        this.context = c;
        this.sno = sno;
        this.title = title;
        this.packagename = packagename;
        this.icon = icon;
        this.description = description;
    }

    @Override
    public int getItemCount() {
        // The row count comes from title alone; a null title list gives zero rows even if the
        // other lists hold data.
        return (null == this.title) ? 0 : title.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        View_Holder_Other vho = (View_Holder_Other) holder;
        vho.titleView.setText(title.get(position));
        vho.subtitleView.setText(description.get(position));
        vho.packageView.setText(packagename.get(position));
        // The icon value is a drawable name, not a resource ID; setImv resolves it.
        vho.setImv(icon.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_other, parent, false);

        return new View_Holder_Other(v);
    }

    class View_Holder_Other extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView subtitleView;
        TextView packageView;
        ImageView iconView;

        View_Holder_Other(View v) {
            super(v);
            titleView = v.findViewById(R.id.txtTitle);
            subtitleView = v.findViewById(R.id.txtDescription);
            packageView = v.findViewById(R.id.txtPackage);
            iconView = v.findViewById(R.id.imgIcon);
        }

        void setImv(String icon) {
            // Looks the name up among this package's drawables; getIdentifier returns 0 when no
            // drawable has that name.
            iconView.setImageResource(context.getResources().getIdentifier(icon, "drawable", context.getPackageName()));
        }
    }
}
