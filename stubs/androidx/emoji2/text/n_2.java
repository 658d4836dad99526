/*
 * Plain stand-in for the download of a font from Google's font provider, which needs Google Play
 * services: that service is not rebuilt here, so every download reports that it failed.
 */
package androidx.emoji2.text;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.functions.Function1;

/** Downloads the named font family and hands true or false to the callback on the main thread. */
public final class n_2 implements Runnable {
    public final String fontName;
    public final Context context;
    public final Function1 callback;

    public n_2(String fontName, Context context, Function1 callback, int kind) {
        this.fontName = fontName;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(Boolean.FALSE));
    }
}
