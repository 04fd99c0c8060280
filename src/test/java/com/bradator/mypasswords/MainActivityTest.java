/*
 * Launches the main activity under Robolectric and checks that the database it opens holds both
 * expected tables.
 */
package com.bradator.mypasswords;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Launches the app and opens the database it works on, as the jobs find it. */
    static SQLiteDatabase start() {
        // setup() drives the activity through its create, start and resume callbacks, so any
        // tables made at launch exist before the database is opened.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // If no file with this name exists, this creates an empty database and the count below
        // would be zero.
        return activity.openOrCreateDatabase(MainActivity.DATABASE_NAME, Context.MODE_PRIVATE, null);
    }

    @Test
    public void launchCreatesBothTables() {
        Cursor cursor = start().rawQuery("SELECT name FROM sqlite_master WHERE name IN ('myprofiles', 'mypasswordslist')", null);
        // Each matching name in sqlite_master adds one row, so two means both tables are present.
        assertEquals(2, cursor.getCount());
        cursor.close();
    }
}
