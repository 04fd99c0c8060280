/*
 * Holds one login and password profile and reads and writes it in a SQLite table of profiles,
 * alongside a password-list table whose rows point to a profile through profileid. The database
 * handle is static, so any constructor or createTable call that receives one replaces it for every
 * instance. Constructors and methods without a handle work only after one has been set that way.
 * Instance methods act on the current fields: add inserts login and password, update and delete
 * target the current id, and checkProfile copies a matching row's id into the object.
 */
package com.bradator.mypasswords.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Profile {

    private Integer id;
    private static SQLiteDatabase db;
    private String login, password;

    public Profile(SQLiteDatabase db) {

        this.id = 1;
        this.login = "";
        this.password = "";

        // The handle is stored before createTable, which reads the static field.
        Profile.db = db;
        createTable();

    }

    public Profile() {
        this.id = 1;
        this.login = "";
        this.password = "";
    }

    public Profile(SQLiteDatabase db, Integer id, String l, String p) {
        this.id = id;
        this.login = l;
        this.password = p;

        Profile.db = db;
        createTable();
    }

    public Profile(Integer id, String l, String p) {
        this.id = id;
        this.login = l;
        this.password = p;

    }

    /**
     * id is left null here, and add does not read it.
     */
    public Profile(SQLiteDatabase db, String l, String p) {

        this.login = l;
        this.password = p;

        Profile.db = db;
        createTable();
    }

    public Profile(String l, String p) {
        this.login = l;
        this.password = p;
    }

    public Profile(int id) {
        // Needs a handle set earlier through another constructor or createTable(SQLiteDatabase).
        getProfileById(id);
    }

    public Profile(SQLiteDatabase db, int id) {
        Profile.db = db;
        getProfileById(id);
    }

    /**
     * id is the primary key, so at most one row matches. If none does, the fields keep their prior
     * values, which are null when called from the id-only constructors.
     */
    public void getProfileById(int id) {

        Cursor cursor = db.rawQuery("SELECT * FROM myprofiles where id=" + id, null);

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                this.id = cursor.getInt(0);
                this.login = cursor.getString(1);
                this.password = cursor.getString(2);
            }
        }
        cursor.close();
    }

    public static void createTable() {
        db.execSQL("CREATE TABLE IF NOT EXISTS myprofiles(id INTEGER PRIMARY KEY AUTOINCREMENT, login VARCHAR, password VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS mypasswordslist(id INTEGER PRIMARY KEY AUTOINCREMENT, account VARCHAR, name VARCHAR, password VARCHAR, profileid INTEGER);");
    }

    public static void createTable(SQLiteDatabase db) {
        Profile.db = db;
        createTable();
    }

    public void add() {
        db.execSQL("INSERT INTO myprofiles(login, password) VALUES ( ? , ?)", new Object[] { login, password });
    }

    /**
     * Rows in mypasswordslist with this profileid are removed too, so a profile's stored passwords
     * go with it.
     */
    public void delete() {
        db.execSQL("DELETE FROM myprofiles WHERE id = " + id);
        db.execSQL("DELETE FROM mypasswordslist WHERE profileid = " + id);
    }

    public void update() {

        db.execSQL("UPDATE myprofiles SET login = ?, password = ? WHERE id = " + id, new Object[] { login, password });
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getId() {
        return this.id;
    }

    public String getLogin() {
        return this.login;
    }

    public String getPassword() {
        return this.password;
    }

    /**
     * On a match the row's id is copied into this.id, so a later update or delete targets that
     * row. The equals check repeats the SQL match on login and password.
     */
    public boolean checkProfile() {

        Cursor cursor = db.rawQuery("SELECT * FROM myprofiles where login=? and password = ?", new String[] { String.valueOf(login), String.valueOf(password) });

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                if (login.equals(cursor.getString(1)) && password.equals(cursor.getString(2))) {
                    this.id = cursor.getInt(0);
                    cursor.close();
                    return true;
                }
            }
        }
        cursor.close();
        return false;
    }

    /**
     * The login is trimmed before lookup, so " bob " matches a stored "bob" but not a stored " bob
     * ".
     */
    public boolean loginExist() {

        Cursor cursor = db.rawQuery("SELECT * FROM myprofiles where login=?", new String[] { login.trim() });

        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        } else {
            cursor.close();
            return false;
        }

    }

    /**
     * Returns true only when the profiles table exists and holds at least one row. An existing but
     * empty table gives false.
     */
    public static boolean isTableExists(SQLiteDatabase db) {

        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'myprofiles'", null);

        if (cursor != null) {

            if (cursor.getCount() > 0) {

                cursor.close();

                cursor = db.rawQuery("SELECT * FROM myprofiles", null);

                if (cursor != null && cursor.getCount() > 0) {

                    cursor.close();
                    return true;
                }
                if (cursor != null) {
                    cursor.close();
                }

            } else {
                cursor.close();
            }
        }
        return false;
    }
}
