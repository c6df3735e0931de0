/*
 * Robolectric tests for the first-run privacy dialog shown by SplashActivity. Tests start the
 * activity, click dialog buttons, let the main looper run, and then check which activity was
 * started, what was saved in preferences, and whether the process was ended. The helpers share one
 * preferences file and one back-key routine, which MainActivityTest also uses.
 */
package net.solmevan.shop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The agree, later-launch and decline tests read and write the AgreeYS key in this file.
     * Robolectric starts each test with a fresh application, so the file begins empty.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SOLMEVAN", Context.MODE_PRIVATE);
    }

    /**
     * Assumes a first launch with no stored choice, because getLatestAlertDialog returns null when
     * no dialog was shown and the click would then fail.
     */
    private static AlertDialog clickOnFirstLaunch(int which) {
        Robolectric.setupActivity(SplashActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        // Idling the main looper runs the work the click posted, such as the button listener,
        // before the caller inspects the result.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * A full back press needs both events: Activity starts tracking the key on the down event and
     * acts on it only on the matching up event.
     */
    static void pressBack(android.app.Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void firstLaunchShowsPolicyDialogThatCannotBeSkipped() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("隐私政策", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("《隐私政策》"));
        assertEquals("同意", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("查看隐私政策", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertEquals("不同意", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // A non-cancelable dialog ignores back, so the user has to pick one of the three buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        pressBack(activity);
        assertFalse(activity.isFinishing());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void agreeStoresChoiceAndOpensMainScreen() {
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(prefs().getBoolean("AgreeYS", false));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void laterLaunchAfterAgreeingOpensMainScreenWithoutDialog() {
        // commit writes synchronously, so the choice is stored before the activity reads it during
        // setup.
        prefs().edit().putBoolean("AgreeYS", true).commit();
        SplashActivity activity = Robolectric.setupActivity(SplashActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void viewPolicyOpensPolicyPageAndDialogReturns() {
        AlertDialog first = clickOnFirstLaunch(AlertDialog.BUTTON_NEUTRAL);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YSActivity.class.getName(), started.getComponent().getClassName());
        // After the policy page opens, a new dialog instance must be showing, so the user returns
        // to the same choice.
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != first && again.isShowing());

        YSActivity policy = Robolectric.buildActivity(YSActivity.class, started).setup().get();
        WebView yswb = policy.findViewById(R.id.yswb);
        assertEquals("https://app.example/privacy", shadowOf(yswb).getLastLoadedUrl());
        pressBack(policy);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void declineEndsProcessWithStatusZeroAndStoresNothing() {
        SecurityManager previous = System.getSecurityManager();
        // This manager turns System.exit into a SecurityException that carries the status, so the
        // test JVM keeps running and can read the status from the message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // Allowing every other permission keeps ordinary code working, including the reset of
            // the previous manager in the finally block.
            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            clickOnFirstLaunch(AlertDialog.BUTTON_NEGATIVE);
            // fail throws an AssertionError, which the catch below does not catch, so a missing
            // exit still fails the test.
            fail("the process should have ended");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // contains is used rather than getBoolean, so even a stored false would fail this check.
        assertFalse(prefs().contains("AgreeYS"));
    }
}
