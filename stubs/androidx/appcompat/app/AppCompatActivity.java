// Stand-in for AndroidX AppCompat's AppCompatActivity, which no registry reachable here serves:
// a plain Activity, since the app calls only Activity's own members.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
