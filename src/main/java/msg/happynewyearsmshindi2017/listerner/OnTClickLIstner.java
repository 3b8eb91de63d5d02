/*
 * Tap callbacks that the adapters call, each passing the tapped view, a value for the item and its
 * position.
 */
package msg.happynewyearsmshindi2017.listerner;

import android.graphics.Typeface;
import android.view.View;

public interface OnTClickLIstner {
    public void onClick(View view, int gradient, int pos);

    public void onClicksticker(View view, String i, int pos);

    public void onClick2(View view, Typeface typeface, int pos, int j);
}
