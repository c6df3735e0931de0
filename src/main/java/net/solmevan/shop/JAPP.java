/*
 * Bridges page JavaScript to Android, so page scripts can call showToast to show text as a short
 * toast.
 */
package net.solmevan.shop;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

public class JAPP {
    Context mContext;
    JAPP(Context c){
        mContext = c;
    }
    @JavascriptInterface
    public void showToast(String t){
        Toast.makeText(mContext, t, Toast.LENGTH_SHORT).show();
    }

}
