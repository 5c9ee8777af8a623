// Stand-in for AndroidX's ContextCompat.checkSelfPermission.
package content;

import android.content.Context;

public class PermissionCheck {
    public static int check(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
