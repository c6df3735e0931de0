package net.solmevan.shop;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class JAPP {
    Context mContext;
    JAPP(Context c){
        mContext = c;
    }
    /**
     * Only annotated methods are callable from page JavaScript.
     */
    @JavascriptInterface
    public void showToast(String t){
    }

}
