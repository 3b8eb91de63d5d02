/*
 * Tests DetailActivity opened for sid 1 with the stub FontProvider registered. They cover the font
 * card labels, a late font answer after a card was rebound, and taps on font and gradient cards
 * changing the message. Each test calls open first, which installs the provider before the
 * activity starts and waits until every shown font card has a label.
 */
package msg.happynewyearsmshindi2017;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.FontProvider;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private Activity detail;

    private void open() throws InterruptedException {
        // The provider must be registered before setup, since font requests start while the
        // activity is being created.
        FontProvider.install(RuntimeEnvironment.getApplication());
        detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("sid", 1)).setup().get();
        FontProvider.awaitFonts(detail);
    }

    private TextView fontLabel(int position) {
        return ((ViewGroup) detail.findViewById(R.id.rvfont)).getChildAt(position).findViewById(R.id.txtTitle);
    }

    @Test
    public void fontCardsReadHindiLabelsAndErrorForAFamilyTheProviderLacks() throws Exception {
        open();
        String hindi = detail.getString(R.string.hindifont);
        // Labels count from 1, so position 0 reads the Hindi font name followed by " 1". The third
        // card is expected to show "Error", the label for a family the provider has no file for.
        assertEquals(hindi + " 1", fontLabel(0).getText().toString());
        assertEquals(hindi + " 2", fontLabel(1).getText().toString());
        assertEquals("Error", fontLabel(2).getText().toString());
    }

    @Test
    public void aLateFontAnswerForTheRowACardShowedBeforeLeavesItAlone() throws Exception {
        open();
        RecyclerView list = detail.findViewById(R.id.rvfont);
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(2);
        // Rebinding the first card to row 2 and straight back to row 0 leaves a request for row 2
        // outstanding on it. Rebinding the real row-2 card gives awaitFonts a label to wait for,
        // so those answers arrive before the check.
        list.getAdapter().bindViewHolder(card, 2);
        list.getAdapter().bindViewHolder(card, 0);
        list.getAdapter().bindViewHolder(last, 2);
        FontProvider.awaitFonts(detail);
        // Had the late row-2 answer landed on the first card, this label would read "Error"
        // instead of the first font's name.
        assertEquals(detail.getString(R.string.hindifont) + " 1", fontLabel(0).getText().toString());
    }

    @Test
    public void tappingALoadedFontCardSetsItsTypefaceOnTheMessage() throws Exception {
        open();
        TextView message = detail.findViewById(R.id.txtmsg);
        Typeface before = message.getTypeface();
        ((ViewGroup) fontLabel(1).getParent()).performClick();
        // assertNotSame proves the tap changed the typeface. assertSame then proves it is the same
        // object the card shows, not an equal copy.
        assertNotSame(before, message.getTypeface());
        assertSame(fontLabel(1).getTypeface(), message.getTypeface());
    }

    @Test
    public void tappingTheSecondGradientCardPutsItBehindTheMessage() throws Exception {
        open();
        ((ViewGroup) detail.findViewById(R.id.rvgradient)).getChildAt(1).performClick();
        // Position 1 is the second of the three drawables DetailActivity passes, hence gradient2.
        assertEquals(R.drawable.gradient2,
                shadowOf(detail.findViewById(R.id.rlmsg).getBackground()).getCreatedFromResId());
    }
}
