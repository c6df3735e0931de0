/*
 * Gates entry to MainActivity on a privacy-consent flag stored in the SOLMEVAN preferences. If the
 * stored flag is true, launch forwards straight to MainActivity. Otherwise a dialog offers three
 * choices: agree, view the policy, or decline. Agreeing saves the flag and forwards, viewing opens
 * YSActivity and shows the dialog again, and declining ends the process.
 */
package net.solmevan.shop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        SharedPreferences prefs = getSharedPreferences("SOLMEVAN", Context.MODE_PRIVATE);
        // A missing AgreeYS key reads as false, so the first launch always shows the dialog.
        boolean AgreeYS = prefs.getBoolean("AgreeYS", false);
        if (AgreeYS) {
            // 同意隐私政策，直接进入主界面
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            // finish() drops the splash from the back stack once MainActivity starts.
            finish();
        } else {
            // 显示隐私政策弹窗
            showPrivacyPolicyDialog();
        }
    }
    private void showPrivacyPolicyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so the back key or a tap outside cannot dismiss it
        // without one of the three buttons.
        builder.setCancelable(false);
        builder.setTitle("隐私政策");
        builder.setMessage("欢迎使用示例商店,我们非常尊重您的个人隐私和信息保护，在使用本APP之前请先查看本APP的《隐私政策》，并充分了解所有条款！");

        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences prefs = getSharedPreferences("SOLMEVAN", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("AgreeYS", true);
                // apply() writes to disk in the background, but the in-memory value is already
                // true for the next getBoolean call.
                editor.apply();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        builder.setNeutralButton("查看隐私政策", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                openPrivacyPolicyUrl();
            }
        });

        builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Ends the whole process right after closing the dialog, so the app cannot be used
                // without consent.
                System.exit(0);
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
    private void openPrivacyPolicyUrl() {
        startActivity(new Intent(SplashActivity.this, YSActivity.class));
        // A button click closes the current dialog, so a new one is built and shown behind
        // YSActivity and is waiting when the user comes back.
        showPrivacyPolicyDialog();
    }
}
