/*
 * Each test starts from a freshly launched database holding four entries: three for profile 1 and
 * one for profile 2. The listed helper flattens the list from the last hasData call into one
 * string, so a single assert checks both contents and order. The tests cover ordering, filtering
 * by profile, and single-entry update and delete.
 */
package com.bradator.mypasswords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.bradator.mypasswords.models.MyPassword;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyPasswordTest {

    private SQLiteDatabase db;

    @Before
    public void setUp() {
        db = MainActivityTest.start();
        new MyPassword("mail", "work", "p1").add(db, 1);
        new MyPassword("bank", "main", "p2").add(db, 1);
        new MyPassword("mail", "home", "p3").add(db, 1);
        new MyPassword("game", "other", "p4").add(db, 2);
    }

    /**
     * Builds "account/name/password" tokens separated by spaces; trim drops the trailing space,
     * and an empty list gives an empty string.
     */
    static String listed() {
        StringBuilder list = new StringBuilder();
        for (MyPassword p : MyPassword.getMyList()) {
            list.append(p.getAccount()).append('/').append(p.getName()).append('/').append(p.getPassword()).append(' ');
        }
        return list.toString().trim();
    }

    @Test
    public void listsOneProfileOrderedByAccountThenName() {
        assertTrue(MyPassword.hasData(db, 1));
        // bank sorts before mail, the two mail entries sort by name (home before work), and
        // profile 2's game entry is left out.
        assertEquals("bank/main/p2 mail/home/p3 mail/work/p1", listed());
        assertEquals("mail", MyPassword.getData().get(1).get("Account"));
        assertEquals("home", MyPassword.getData().get(1).get("Name"));
        // Profile 3 has no entries, so hasData returns false.
        assertFalse(MyPassword.hasData(db, 3));
    }

    @Test
    public void updateAndDeleteOneEntryById() {
        MyPassword.hasData(db, 1);
        // In the sorted list, index 1 is mail/home; index 0, bank/main, is the entry deleted next.
        MyPassword home = MyPassword.getMyList().get(1);
        home.setPassword("new");
        home.update(db);
        MyPassword.getMyList().get(0).delete(db);
        // Reloading makes the list reflect the database after the update and the delete.
        MyPassword.hasData(db, 1);
        assertEquals("mail/home/new mail/work/p1", listed());
    }
}
