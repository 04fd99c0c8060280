/*
 * Opens the app's private "mypasswords" database at start-up and has Profile.createTable set up
 * the profile and password tables in it.
 */
package com.bradator.mypasswords;

import android.app.Activity;
import android.os.Bundle;

import com.bradator.mypasswords.models.Profile;

public class MainActivity extends Activity {

    public static final String DATABASE_NAME = "mypasswords";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Profile.createTable(openOrCreateDatabase(DATABASE_NAME, MODE_PRIVATE, null));
    }
}
