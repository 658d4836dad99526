package listener;

import android.content.DialogInterface;

/** Receives the key events of a dialog. */
public interface DialogKeyListener extends DialogInterface.OnKeyListener {
}
