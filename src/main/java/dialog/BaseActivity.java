package dialog;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.c_2;
import androidx.activity.result.d_2;
import androidx.fragment.app.o_2;

import java.util.ArrayList;

/**
 * The base of the app's screens: an activity that can register result contracts and hands each
 * result, or each permission answer, to the callback registered with it.
 */
public class BaseActivity extends Activity {
    private final ArrayList<d_2> launchers = new ArrayList<>();

    public final ActivityResultLauncher registerForActivityResult(o_2 contract, c_2 callback) {
        return h(contract, callback);
    }

    public final d_2 h(o_2 contract, c_2 callback) {
        d_2 launcher = new d_2(this, 0x100 + launchers.size(), contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (d_2 launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.dispatch(resultCode, data);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (d_2 launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.a(grantResults.length > 0 && grantResults[0] == 0);
                return;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
