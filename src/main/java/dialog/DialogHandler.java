package dialog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Runs the messages of one dialog on the main thread; message 1 dismisses it. */
public final class DialogHandler extends Handler {
    public final int kind;
    public final AlertDialogParams params;

    public DialogHandler(int kind, AlertDialogParams params) {
        super(Looper.getMainLooper());
        this.kind = kind;
        this.params = params;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            params.dialog.dismiss();
        }
    }
}
