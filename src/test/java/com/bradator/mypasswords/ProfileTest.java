/*
 * Each test launches the app, confirms that no profile exists yet, and registers ann and bob. A
 * profile built from a login and password is checked with checkProfile, and the resulting id loads
 * the profile through the id constructor. The tests cover taken logins, wrong passwords, renaming,
 * and a delete that removes only that profile's passwords. They also show that isTableExists needs
 * a stored profile.
 */
package com.bradator.mypasswords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import com.bradator.mypasswords.models.MyPassword;
import com.bradator.mypasswords.models.Profile;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private SQLiteDatabase db;

    @Before
    public void setUp() {
        db = MainActivityTest.start();
        // isTableExists is false here even though launch created the table, because it reports a
        // stored profile and not only the table.
        assertFalse(Profile.isTableExists(db));
        new Profile(db, "ann", "a1").add();
        new Profile(db, "bob", "b1").add();
    }

    /**
     * Asserts that the login succeeds and returns the profile, whose getId the tests then rely on.
     */
    private Profile logIn(String login, String password) {
        Profile profile = new Profile(db, login, password);
        assertTrue(profile.checkProfile());
        return profile;
    }

    @Test
    public void registerAndTellTakenLogin() {
        // loginExist looks only at the login: bob is taken with any password, and carl is free
        // even with bob's password.
        assertTrue(new Profile(db, "bob", "x").loginExist());
        assertFalse(new Profile(db, "carl", "b1").loginExist());
    }

    @Test
    public void logInSetsIdOnlyWithRightPassword() {
        assertEquals("bob", new Profile(db, logIn("bob", "b1").getId()).getLogin());
        // ann's password does not work for bob's login, so passwords are matched per login.
        assertFalse(new Profile(db, "bob", "a1").checkProfile());
    }

    @Test
    public void loadByIdAndUpdate() {
        Profile ann = new Profile(db, logIn("ann", "a1").getId());
        assertEquals("a1", ann.getPassword());
        ann.setLogin("anna");
        ann.update();
        logIn("anna", "a1");
        logIn("bob", "b1");
        // After the rename the old login fails, and bob's row is unaffected by ann's update.
        assertFalse(new Profile(db, "ann", "a1").checkProfile());
    }

    @Test
    public void deleteTakesItsPasswordsOnly() {
        Profile ann = logIn("ann", "a1");
        int bob = logIn("bob", "b1").getId();
        new MyPassword("mail", "ann", "s1").add(db, ann.getId());
        new MyPassword("mail", "bob", "s2").add(db, bob);
        ann.delete();
        assertFalse(new Profile(db, "ann", "a1").checkProfile());
        // Deleting ann removes her password entries as well, while bob's entry stays.
        assertFalse(MyPassword.hasData(db, ann.getId()));
        assertTrue(MyPassword.hasData(db, bob));
    }

    @Test
    public void tableExistsOnlyWithAProfile() {
        assertTrue(Profile.isTableExists(db));
        // A new in-memory database has no tables at all, so the result is false.
        assertFalse(Profile.isTableExists(SQLiteDatabase.create(null)));
        List<Cursor> cursors = new ArrayList<>();
        // This factory records every cursor the database opens, so the test can check that each
        // one ends up closed.
        SQLiteDatabase empty = SQLiteDatabase.create((database, driver, table, query) -> {
            Cursor cursor = new SQLiteCursor(driver, table, query);
            cursors.add(cursor);
            return cursor;
        });
        Profile.createTable(empty);
        // The tables exist but hold no profile, so the result is false.
        assertFalse(Profile.isTableExists(empty));
        // Together, createTable and isTableExists open two cursors, and both must be closed.
        assertEquals(2, cursors.size());
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }
}
