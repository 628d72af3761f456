// Stand-in for AndroidX AppCompat's AppCompatActivity, which no registry here serves: a plain
// android.app.Activity, since every member the app calls is Activity's.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends Activity directly, unlike AndroidX's class, which extends FragmentActivity and adds
 * getSupportActionBar.
 */
public class AppCompatActivity extends Activity {
}
