/*
 * Finds the app's launcher activity through the package's launch intent, as a home screen would,
 * runs it through Robolectric's full startup and prints its class name. If an alert dialog is
 * still showing after that start, it also prints the dialog's title, message and the labels of its
 * three standard buttons. Nothing is asserted, so the run fails only on an exception.
 */
package net.solmevan.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/** The start, not a test: does the host's part, launching the app's launcher activity, and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent names its component only as a class name, so the class is loaded by
        // reflection and cast without a check, which the annotation silences.
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        System.out.println("Activity: " + activity.getClass().getSimpleName());
        // Only the most recently shown dialog is read, and only while it is still on screen.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + shadowOf(dialog).getTitle());
            System.out.println(shadowOf(dialog).getMessage());
            // Buttons print in the order positive, neutral, negative.
            for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE}) {
                System.out.println("[" + dialog.getButton(which).getText() + "]");
            }
        }
    }
}
