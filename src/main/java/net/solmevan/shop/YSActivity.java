/*
 * Shows a screen whose only content is a WebView, which loads the fixed privacy-policy page as
 * soon as the activity is created.
 */
package net.solmevan.shop;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class YSActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysactivity);
        WebView yswb = findViewById(R.id.yswb);
        yswb.loadUrl("https://app.example/privacy");
    }
}
