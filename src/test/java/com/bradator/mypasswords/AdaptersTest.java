/*
 * Robolectric tests for the two list adapters. The row test stores three entries for profile 1,
 * loads them through MyPassword.hasData, and builds rows from the resulting maps. The spinner test
 * checks the item count and the text of one inflated item.
 */
package com.bradator.mypasswords;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradator.mypasswords.models.AlternateRowColorAdapter;
import com.bradator.mypasswords.models.MyPassword;
import com.bradator.mypasswords.models.SpinnerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(context);

    @Test
    public void rowsAlternateColoursAndShowAccountAndName() {
        SQLiteDatabase db = MainActivityTest.start();
        for (String name : new String[] { "a", "b", "c" }) {
            new MyPassword("mail", name, "p").add(db, 1);
        }
        // The result is ignored; the call is made so that getData and getMyList return this
        // profile's entries.
        MyPassword.hasData(db, 1);
        AlternateRowColorAdapter adapter = new AlternateRowColorAdapter(context, MyPassword.getData(), android.R.layout.simple_list_item_2,
                new String[] { "Account", "Name" }, new int[] { android.R.id.text1, android.R.id.text2 });
        // Expected backgrounds for positions 0, 1 and 2: even positions get the lighter colour and
        // odd positions the darker one, so the third row repeats the first.
        int[] expected = { Color.parseColor("#fcfcfc"), Color.parseColor("#f2f2f2"), Color.parseColor("#fcfcfc") };
        for (int i = 0; i < expected.length; i++) {
            // Passing null as convertView makes the adapter inflate a new row each time, so no
            // earlier row's background carries over.
            View row = adapter.getView(i, null, parent);
            assertEquals(expected[i], ((ColorDrawable) row.getBackground()).getColor());
            assertEquals("mail", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
            // The name is compared with the loaded list, not with the literal names, so the check
            // follows whatever order that list uses.
            assertEquals(MyPassword.getMyList().get(i).getName(), ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
        }
    }

    @Test
    public void spinnerShowsEachName() {
        SpinnerAdapter adapter = new SpinnerAdapter(context, new String[] { "ann", "bob" });
        assertEquals(2, adapter.getCount());
        View item = adapter.getView(1, null, parent);
        assertEquals("bob", ((TextView) item.findViewById(R.id.textView)).getText().toString());
    }
}
