/*
 * Holds one stored password entry (account, name, password, id) and runs its insert, update and
 * delete against the mypasswordslist table. hasData queries one profile's entries sorted by
 * account then name, and fills two static lists: the entry objects and the Account/Name maps for
 * list adapters. getData and getMyList only return what the most recent hasData call built, so
 * hasData must run first.
 */
package com.bradator.mypasswords.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyPassword {

    private String name, password, account;
    private Integer id;

    /**
     * Shared by every caller and replaced wholesale on each hasData call; null until hasData has
     * run once.
     */
    private static ArrayList<Map<String, String>> data;
    private static ArrayList<MyPassword> myList;

    public MyPassword() {
        this.name = "";
        this.password = "";
        // Default id 1 is not read from the database, so update or delete on a fresh object
        // targets row 1 unless setId is called.
        this.id = 1;
        this.account = "";
    }

    public MyPassword(String account, String name, String password) {
        this.name = name;
        this.password = password;
        this.id = 1;
        this.account = account;
    }

    public MyPassword(Integer id, String account, String name, String password) {
        this.name = name;
        this.password = password;
        this.id = id;
        this.account = account;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return this.name;
    }

    public String getPassword() {
        return this.password;
    }

    public Integer getId() {
        return this.id;
    }

    public String getAccount() {
        return this.account;
    }

    /**
     * The owning profile's id is passed in rather than stored on the object, linking the row to
     * myprofiles.
     */
    public void add(SQLiteDatabase db, int profileid) {
        db.execSQL("INSERT INTO mypasswordslist(account, name, password, profileid) VALUES ( ? , ?, ?, ?)", new Object[] { account, name, password, profileid });
    }

    public void update(SQLiteDatabase db) {
        // Only the text columns are bound; the target row is the current id field, so it must hold
        // the stored row's id.
        db.execSQL("UPDATE mypasswordslist SET account= ?, name = ?, password = ? WHERE id = " + id + " ;", new Object[] { account, name, password });
    }

    public void delete(SQLiteDatabase db) {
        db.execSQL("DELETE FROM mypasswordslist WHERE id = " + id);
    }

    /**
     * Returns false when the profile has no entries, leaving both static lists empty but non-null.
     */
    public static boolean hasData(SQLiteDatabase db, int profileid) {
        data = new ArrayList<Map<String, String>>();
        myList = new ArrayList<>();

        Cursor cr = db.rawQuery("SELECT * FROM mypasswordslist WHERE profileid = " + profileid + " ORDER BY account, name", null);

        if (cr.getCount() == 0) {
            cr.close();
            return false;
        } else {
            while (cr.moveToNext()) {

                // Reads columns by position, which matches the table layout in
                // Profile.createTable: id, account, name, password, then profileid.
                MyPassword p = new MyPassword(cr.getInt(0), cr.getString(1), cr.getString(2), cr.getString(3));
                myList.add(p);
                // The keys "Account" and "Name" are what a SimpleAdapter's from array must use to
                // show these rows; the capacity is only an initial size.
                Map<String, String> datum = new HashMap<String, String>(1);
                datum.put("Account", p.getAccount());
                datum.put("Name", p.getName());
                data.add(datum);
            }
            cr.close();
        }
        return true;
    }

    public static ArrayList<Map<String, String>> getData() {
        return data;
    }

    public static ArrayList<MyPassword> getMyList() {
        return myList;
    }
}
