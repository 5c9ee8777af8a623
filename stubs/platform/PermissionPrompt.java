// Stand-in for AndroidX's ActivityCompat.requestPermissions.
package platform;

import android.app.Activity;

public class PermissionPrompt {
    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
