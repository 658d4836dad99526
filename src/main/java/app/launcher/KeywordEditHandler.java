/*
 * Takes the text typed in the app menu's keyword dialog and stores it as the keyword of one app or
 * shortcut key. It then marks the shared KeywordState as saved and runs a LauncherTask.
 */
package app.launcher;

import com.pelsalia.launcher.LauncherActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Saves the keyword typed in the app menu's keyword dialog and refreshes the list. */
public final class KeywordEditHandler implements Function1 {
    public final LauncherActivity activity;
    public final String key;
    public final String label;
    public final KeywordState state;
    public final int kind;

    public KeywordEditHandler(LauncherActivity activity, String key, String label, KeywordState state, int kind) {
        this.activity = activity;
        this.key = key;
        this.label = label;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object text) {
        // The text is trimmed first, so input of only spaces becomes empty and saveKeyword removes
        // the key's keyword rather than storing blanks.
        SettingsPrefs.saveKeyword(this.activity, this.key, ((String) text).trim());
        // Setting 1 tells whoever holds this state that the keyword was saved.
        this.state.value = 1;
        new LauncherTask(this.activity, 7).call();
        return Unit.INSTANCE;
    }
}
