/*
 * Handles seek bar moves in two kinds. Kind 0 turns progress into a column count, updates its
 * label and applies grid settings right away. Kind 1 reads a value from a long array by progress
 * and shows it in a label. Touch start and stop do nothing.
 */
package app.launcher;

import android.widget.SeekBar;
import android.widget.TextView;

import io.github.dhiraj_j_s.minimalsf.R;

import java.io.Serializable;
import kotlin.jvm.internal.Ref;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    /**
     * Holds the Ref.IntRef for kind 0 or the long[] for kind 1.
     */
    public final Serializable first;
    public final Object second;
    public final TextView third;

    public SeekBarListener(Ref.IntRef packageCounter, SettingsChangeHandler settingsChangeHandler, TextView textView) {
        kind = 0;
        this.first = packageCounter;
        this.second = settingsChangeHandler;
        this.third = textView;
    }

    public SeekBarListener(long[] jArr, TextView textView, String str) {
        kind = 1;
        this.first = jArr;
        this.third = textView;
        this.second = str;
    }

    private final void applyValue(SeekBar seekBar) {
    }

    private final void clearValue(SeekBar seekBar) {
    }

    private final void refreshValue(SeekBar seekBar) {
    }

    private final void resetValue(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (kind) {
            case 0:
                SettingsChangeHandler settingsChangeHandler = (SettingsChangeHandler) this.second;
                Ref.IntRef packageCounter = (Ref.IntRef) this.first;
                // The column count is progress plus two, so progress 0 gives 2 columns and
                // progress 3 gives 5.
                packageCounter.element = i + 2;
                this.third.setText(LauncherCompat.getStringRes(R.string.columns, Integer.valueOf(packageCounter.element)));
                Boolean bool = Boolean.TRUE;
                // Grid settings are applied on every progress change, not only when the user lets
                // go.
                settingsChangeHandler.applyGridSettings(bool, bool, packageCounter.element);
                return;
            default:
                // Progress indexes the array directly, so the array needs more entries than the
                // bar's maximum progress.
                DialogHelper.setValueLabel(this.third, (String) this.second, ((long[]) this.first)[i]);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        int i = kind;
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = kind;
    }
}
