// Stand-in for AndroidX's AppCompatActivity: a plain platform Activity.
package compat;

import android.app.Activity;

public class CompatActivity extends Activity {
}
