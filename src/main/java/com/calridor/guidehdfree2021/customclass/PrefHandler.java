/*
 * Wraps the app's private "LSC" shared preferences and reads and writes one boolean under the key
 * "IsFirstTime", which reads as false until it is first set.
 */
package com.calridor.guidehdfree2021.customclass;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefHandler {

    SharedPreferences Avoapppref;
    SharedPreferences.Editor edtavoapp;
    Context _context;
    int PRIVATE_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "LSC";

    public PrefHandler(Context context) {
        try {
            this._context = context;
            Avoapppref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
            edtavoapp = Avoapppref.edit();
            edtavoapp.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getIsLogin(){
        return Avoapppref.getBoolean("IsFirstTime",false);
    }

    public void setIsLogin(boolean islogin){
        edtavoapp.putBoolean("IsFirstTime",islogin);
        // commit() writes synchronously and returns only once the value is saved, unlike apply().
        edtavoapp.commit();
    }

}
