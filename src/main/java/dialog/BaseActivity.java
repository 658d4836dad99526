/*
 * Each contract registered here gets a request code from its position in the list, and results and
 * permission answers are routed to the launcher whose code matches; any other code goes to the
 * platform handler.
 */
package dialog;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

/**
 * The base of the app's screens: an activity that can register result contracts and hands each
 * result, or each permission answer, to the callback registered with it.
 */
public class BaseActivity extends Activity {
    private final ArrayList<ActivityResultLauncher> launchers = new ArrayList<>();

    public final ActivityResultLauncher registerForActivityResult(ActivityResultContract contract, ActivityResultCallback callback) {
        // Codes start at 0x100 and grow with the list, so the first launcher gets 256 and the
        // third gets 258. Nothing is ever removed, so no two launchers share a code.
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, 0x100 + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityResultLauncher launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.dispatch(resultCode, data);
                // Returning on the first match keeps the platform handler from also seeing a
                // result that was already handled.
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (ActivityResultLauncher launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                // The answer becomes one Boolean taken from the first permission only; 0 is
                // PackageManager.PERMISSION_GRANTED, and an empty array, as from a cancelled
                // request, gives false.
                launcher.callback.onActivityResult(grantResults.length > 0 && grantResults[0] == 0);
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
