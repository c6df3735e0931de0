/*
 * Hosts a full-screen WebView that loads the shop page with JavaScript and DOM storage enabled. It
 * exposes a JAPP bridge to page scripts and keeps every clicked link inside the same view.
 */
package net.solmevan.shop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, so it neither goes back in page history nor closes the activity;
        // all other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView wb = findViewById(R.id.wb);
        wb.getSettings().setAllowFileAccessFromFileURLs(false);
        wb.getSettings().setAllowUniversalAccessFromFileURLs(false);
        wb.getSettings().setDomStorageEnabled(true);
        wb.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN); //全屏模式
        wb.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the bridge as the object JAPP, for example JAPP.showToast('hi').
        wb.addJavascriptInterface(new JAPP(MainActivity.this), "JAPP");
        wb.loadUrl("https://app.example/");
        wb.setWebViewClient(new WebViewClientDemo());
    }
    private class WebViewClientDemo extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Loads each clicked link in this same WebView; returning true tells the WebView the
            // client already handled the navigation.
            webView.loadUrl(url);
            //如果不需要其他对点击链接事件的处理返回true，否则返回false
            return true;
        }
    }
}
