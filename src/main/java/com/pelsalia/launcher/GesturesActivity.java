/*
 * A settings screen with one row per GestureAction, each showing the action currently assigned to
 * that gesture. onCreate builds the rows and keeps each row's state TextView in rowStates.
 * refreshStates runs on every resume and after each saveAction; it rewrites those labels from the
 * stored settings and reapplies the chosen font. saveAction stores an action string under the
 * gesture's key in the "launcher_prefs" preferences. addGestureOption builds a labelled,
 * icon-tagged choice for one action string, and showAppChooser shows an app-list dialog.
 */
package com.pelsalia.launcher;

import util.AppPickCallback;
import util.ViewUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.m_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dialog.BaseActivity;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.launcher.ActionCallback;
import app.launcher.AppListAdapter;
import app.launcher.AppRepository;
import app.launcher.DialogDismisser;
import app.launcher.DialogHelper;
import app.launcher.FontHelper;
import app.launcher.GestureAction;
import app.launcher.LauncherCompat;
import app.launcher.NavigationClick;
import app.launcher.RowClickListener;
import app.launcher.SearchTextWatcher;
import app.launcher.SettingsAction;
import app.launcher.SettingsPrefs;
import app.launcher.SwitchCallback;


import model.Option;

public final class GesturesActivity extends BaseActivity {
    public static final int defaultIndex;

    public View rootView;

    public GestureAction pendingGesture;

    public final ActivityResultLauncher appPicker = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new AppPickCallback(this));

    public final ActivityResultLauncher shortcutPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onContactPicked);

    /**
     * Insertion order follows GestureAction.values(), so refreshStates walks the rows top to
     * bottom.
     */
    public final LinkedHashMap<GestureAction, TextView> rowStates = new LinkedHashMap<>();

    static {
        defaultIndex = 0;
    }

    /**
     * list and list2 stay parallel: the option at position n uses the icon at position n.
     */
    public static final void addOption(ArrayList<Option> list, ArrayList<Integer> list2, String label, int icon, Function0 action) {
        list.add(new Option(label, action));
        list2.add(Integer.valueOf(icon));
    }

    public static final void addGestureOption(GesturesActivity gesturesActivity, GestureAction gestureAction, ArrayList<Option> list, ArrayList<Integer> list2, String str) {
        // The icon comes from the action string. An empty string means none, and fixed names such
        // as lock or camera get their own icon. call:, shortcut: and activity: match by prefix,
        // and any other string gets the generic app icon; e.g. "shortcut:x" gives ic_shortcut.
        addOption(list, list2, ViewUtils.actionLabel(gesturesActivity, str),
                str.length() == 0 ? R.drawable.ic_none
                : str.equals("lock") ? R.drawable.ic_lock
                : str.equals("notifications") ? R.drawable.ic_notifications
                : str.equals("quick_settings") ? R.drawable.ic_quick_settings
                : str.equals("all_apps") ? R.drawable.ic_grid
                : str.equals("flashlight") ? R.drawable.ic_flashlight
                : str.equals("camera") ? R.drawable.ic_camera
                : str.equals("media_play_pause") ? R.drawable.ic_play
                : str.equals("media_next") ? R.drawable.ic_next
                : str.equals("minimalsf_settings") ? R.drawable.ic_settings
                : str.startsWith("call:") ? R.drawable.ic_call
                : str.startsWith("shortcut:") ? R.drawable.ic_shortcut
                : str.startsWith("activity:") ? R.drawable.ic_activity : R.drawable.ic_app,
                new ActionCallback(gesturesActivity, gestureAction, str, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        LauncherCompat.applyDefaultNightMode(this);
        super.onCreate(bundle);
        LauncherCompat.updateDarkModeFlag(this);
        setContentView(R.layout.activity_gestures);
        // Kept for refreshStates, which throws if it runs before this assignment.
        View contentView = findViewById(R.id.gesturesRoot);
        this.rootView = contentView;
        ((TextView) findViewById(R.id.backBtn)).setOnClickListener(new NavigationClick(2, this));
        AppRepository.registerReceivers(this);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.gestureRows);
        int i = 0;
        for (GestureAction gestureAction : GestureAction.values()) {
            int i2 = i + 1;
            // A divider goes before every row except the first.
            if (i > 0) {
                View view = new View(this);
                // The divider is density pixels thick, truncated and never below 1, with
                // 20-density side margins. E.g. density 2.75 gives a 2px line and 55px margins.
                int coerceAtLeast = (int) view.getResources().getDisplayMetrics().density;
                if (coerceAtLeast < 1) {
                    coerceAtLeast = 1;
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, coerceAtLeast);
                int i3 = (int) (20 * view.getResources().getDisplayMetrics().density);
                layoutParams.setMarginStart(i3);
                layoutParams.setMarginEnd(i3);
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(getColor(R.color.grey_border));
                linearLayout.addView(view);
            }
            // Inflated with attachToRoot false so the parent's layout params apply, then added
            // explicitly below.
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_setting_row, (ViewGroup) linearLayout, false);
            ((TextView) inflate.findViewById(R.id.rowLabel)).setText(gestureAction.label);
            View findViewById = inflate.findViewById(R.id.rowState);
            this.rowStates.put(gestureAction, (TextView) findViewById);
            inflate.setOnClickListener(new RowClickListener(this, 1, gestureAction));
            linearLayout.addView(inflate);
            i = i2;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The flag is true whenever the uiMode's night bits do not say night mode.
        // It is re-read before every refresh.
        LauncherCompat.isDarkMode = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
        refreshStates();
    }

    public final void refreshStates() {
        for (Map.Entry<GestureAction, TextView> entry : this.rowStates.entrySet()) {
            GestureAction key = entry.getKey();
            TextView value = entry.getValue();
            // E.g. a stored "camera" shows as "[" + its lowercased label + "]", while "lock" shows
            // the lock_needs_access message as long as LauncherCompat.isEnabled is false.
            String valueFor = SettingsPrefs.valueFor(this, key);
            String stringRes;
            if (valueFor.equals("lock") && !LauncherCompat.isAccessibilityServiceEnabled(this)) {
                stringRes = LauncherCompat.getStringRes(R.string.lock_needs_access);
            } else {
                String actionLabel = ViewUtils.actionLabel(this, valueFor);
                String lowerCase = actionLabel.toLowerCase(Locale.ROOT);
                stringRes = "[" + lowerCase + "]";
            }
            value.setText(stringRes);
        }
        View view = this.rootView;
        if (view == null) {
            // Reached only if called before onCreate set rootView.
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        // Font and size are reapplied on every refresh, so the current font settings take effect
        // each time this screen resumes.
        FontHelper.applyFont(view, FontHelper.typeface(this), FontHelper.textSize(this), SetsKt.emptySet());
    }

    public final void saveAction(GestureAction gestureAction, String str) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so reads of the same preferences in the following refresh already see the value.
        getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putString(gestureAction.key, str).apply();
        refreshStates();
    }

    /** Gives the gesture that asked for a contact a call to the picked number; a cancelled pick changes nothing. */
    public final void onContactPicked(Object result) {
        Uri contact = result instanceof Intent ? ((Intent) result).getData() : null;
        if (contact == null || pendingGesture == null) {
            return;
        }
        try (Cursor cursor = getContentResolver().query(contact, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                saveAction(pendingGesture, "call:" + cursor.getString(0));
                // Calling straight from a gesture needs the call permission, asked for once a number is set.
                new SettingsAction(this, 2).invoke();
            }
        }
    }

    public final void showAppChooser(List list, Function1 consumer) {
        Dialog createDialog = DialogHelper.createDialog(this);
        LinearLayout createLayout = DialogHelper.createLayout(this);
        // The title shows the number of apps, e.g. "choose app (42)".
        createLayout.addView(DialogHelper.titleView(this, "choose app (" + list.size() + ")", null));
        createLayout.addView(DialogHelper.divider(this));
        AppListAdapter appListAdapter = new AppListAdapter(new SwitchCallback(createDialog, 2, consumer), new m_2(10));
        // App names use 93% of the configured text size.
        appListAdapter.setTextStyle(FontHelper.typeface(this), FontHelper.textSize(this) * 0.93f);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(appListAdapter);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        recyclerView.setPadding(DialogHelper.dp(this, 16), DialogHelper.dp(this, 4), DialogHelper.dp(this, 16), DialogHelper.dp(this, 4));
        recyclerView.setClipToPadding(false);
        // The list height is 55% of the screen height, capped at DialogHelper.dp(this, 420); e.g.
        // a 2000px screen gives 1100 unless the cap is smaller.
        int listHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.55f);
        int maxHeight = DialogHelper.dp(this, 420);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, listHeight > maxHeight ? maxHeight : listHeight));
        // Fills the list with an empty query, keeping the adapter's current dimmedKeys.
        appListAdapter.updateItems(list, "", appListAdapter.dimmedKeys);
        // A search field appears only for more than 10 apps, and its watcher gets the adapter, the
        // full list and the RecyclerView.
        if (list.size() > 10) {
            EditText editText = new EditText(this);
            editText.setHint(LauncherCompat.getStringRes(R.string.search));
            editText.setHintTextColor(DialogHelper.hintColor());
            // Text is black when isDarkMode is set and white otherwise, matching the scrubber's
            // selected letter.
            editText.setTextColor(LauncherCompat.isDarkMode ? -16777216 : -1);
            DialogHelper.styleText(editText, this, 13.0f);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(LauncherCompat.isDarkMode ? "#FFF3F3F3" : "#FF0D0D0D"));
            gradientDrawable.setStroke(DialogHelper.dp(this, 1), DialogHelper.strokeColor());
            editText.setBackground(gradientDrawable);
            editText.setPadding(DialogHelper.dp(this, 12), DialogHelper.dp(this, 8), DialogHelper.dp(this, 12), DialogHelper.dp(this, 8));
            // Plain text without suggestions; the IME shows a Done action and no full-screen
            // extract UI.
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_DONE);
            editText.setSingleLine(true);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            layoutParams.setMargins(DialogHelper.dp(this, 16), DialogHelper.dp(this, 10), DialogHelper.dp(this, 16), DialogHelper.dp(this, 4));
            editText.setLayoutParams(layoutParams);
            editText.addTextChangedListener(new SearchTextWatcher(appListAdapter, list, recyclerView));
            createLayout.addView(editText);
            Window window = createDialog.getWindow();
            if (window != null) {
                // Resizes the window for the keyboard and keeps the keyboard hidden when the
                // dialog opens.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
        // The addView order sets the layout: title, divider, optional search, list, divider, close
        // button.
        createLayout.addView(recyclerView);
        createLayout.addView(DialogHelper.divider(this));
        createLayout.addView(DialogHelper.buttonRow(this, LauncherCompat.singletonListOf(new Option("close", new DialogDismisser(createDialog, 0)))));
        DialogHelper.show(createDialog, createLayout, 300);
    }
}
