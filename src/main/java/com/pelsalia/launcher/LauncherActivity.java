package com.pelsalia.launcher;

import android.app.ActivityOptions;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.launcher.ActionItem;
import app.launcher.AppInfo;
import app.launcher.AppListAdapter;
import app.launcher.AppMenuHandler;
import app.launcher.AppRepository;
import app.launcher.DialogHelper;
import app.launcher.EnabledState;
import app.launcher.ExtendedAction;
import app.launcher.ExtendedProvider;
import app.launcher.FadeEdgeDrawable;
import app.launcher.FontHelper;
import app.launcher.GestureAction;
import app.launcher.GestureTouchListener;
import app.launcher.ItemDispatcher;
import app.launcher.LauncherClickListener;
import app.launcher.LauncherCompat;
import app.launcher.LauncherFocusListener;
import app.launcher.LauncherLayoutListener;
import app.launcher.LauncherLongClickListener;
import app.launcher.LauncherTask;
import app.launcher.MatchState;
import app.launcher.MediaSessionListener;
import app.launcher.MusicCallback;
import app.launcher.PeriodicUpdater;
import app.launcher.PluginItem;
import app.launcher.SettingsPrefs;
import app.launcher.ShortcutRef;
import app.launcher.ShortcutRepository;
import app.launcher.SortComparator;
import app.launcher.TodoInlineAdapter;
import app.launcher.TodoItem;
import app.launcher.TorchStateListener;
import app.launcher.UsageStats;
import app.launcher.WallpaperColorsHelper;
import app.launcher.WallpaperColorsListener;
import dialog.BaseActivity;
import io.github.dhiraj_j_s.minimalsf.R;
import util.ViewUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The home screen: the clock and status lines, the todo list, the music row and the list of apps
 * that the search box filters. It builds the app list from AppRepository, joins the click, menu,
 * gesture, inset and update handlers of app.launcher to its views, and follows the settings that
 * SettingsActivity writes each time it comes back to the front.
 */
public final class LauncherActivity extends BaseActivity {
    /** Markers that the handlers read before they call back; they carry no state. */
    public static int requestCode;
    public static int STATE_FLAGS;
    public static int initMarker;
    public static int stateCode;
    public static int launchFlags;
    /** Colour of an important todo item. */
    public static final int HIGHLIGHT_COLOR = Color.parseColor("#FFE8A33D");

    /**
     * Main-looper handler for all posted and delayed work, so every callback here runs on the UI
     * thread and onDestroy can drop all of it with one call.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** One list of todo items, read under the names its users give it. */
    public final ArrayList tasks = new ArrayList();
    public final ArrayList todoItems = tasks;
    public final List todos = tasks;
    /** Hides the undo bar once its time is up. */
    public final Runnable todoRunnable = new LauncherTask(this, 1);
    /** Run when the screen comes back after app info or uninstall: the apps are read again. */
    public final Runnable defaultAction = new LauncherTask(this, 0);
    /**
     * Taken and cleared by onResume before it runs, so an action that sets a new pendingAction
     * keeps it for the next resume instead of losing it.
     */
    public Runnable pendingAction;

    public AppListAdapter adapter;
    public RecyclerView appList;
    public TodoInlineAdapter todoAdapter;
    public MaxHeightRecyclerView todoList;
    public EditText searchInput;
    public View todoUndo;
    public View homeTipView;
    public TextView screenTimeText;
    public TextView ramText;
    public ImageView musicIconView;
    public ImageView autoLaunchIcon;
    public TextView clockText;
    public TextView dateText;
    public View musicRow;
    public TextView musicTitle;
    public View homePanel;
    public AlphabetScrubber scrubber;
    /**
     * Set as the app list's foreground; refreshLayout stretches its fade over the list's height
     * once the list has one.
     */
    public FadeEdgeDrawable fadeEdge;

    /**
     * Set and cleared together with drawerOpen. This flag picks the grid in applySettings and
     * makes typing close the drawer in filterApps.
     */
    public boolean showingAllApps;
    /**
     * Makes back close the drawer and hides the home panel in updateLayout.
     */
    public boolean drawerOpen;
    /**
     * Chosen in openSortMenu and read by sortedApps.
     */
    public boolean sortByUsage;
    public boolean landscape;
    public boolean largeKeyboardShown;
    public boolean bottomInsetHandled;
    /**
     * From auto_keyboard, reread on each resume; when true, onResume focuses the search box and
     * openApp leaves the query in place.
     */
    public boolean keepKeyboardOpen;
    /**
     * While true, openApp returns at once, so a double tap on a row starts the app only once.
     */
    public boolean cooldownActive;
    public boolean notificationAccessMissing;
    public int systemBarsBottomInset;
    /**
     * Zero stands for no wallpaper colour; applyWallpaperColor then uses the plain base colour.
     */
    public int wallpaperColor;
    /**
     * Holds the default until onResume reads the plugin's settings.
     */
    public EnabledState extendedSettings = ExtendedProvider.defaultResult;
    /**
     * Recomputed by every filterApps call: IDLE for an empty query, NO_MATCH, LIST, or AUTO when a
     * launch is queued.
     */
    public MatchState matchState = MatchState.IDLE;
    /** The apps the search runs over: installed ones not hidden, and the saved shortcuts. */
    public List homeApps = new ArrayList();

    /**
     * Changed only through updateMediaController, which moves musicCallback along with it.
     */
    private MediaController mediaController;
    private MusicCallback musicCallback;
    /**
     * Registered at most once, by the first connectMusic that gets this far, and removed in
     * onDestroy.
     */
    private MediaSessionListener sessionListener;
    /**
     * Stays null below API 27 or when registration failed, which is why onDestroy checks it.
     */
    private WallpaperColorsListener wallpaperListener;
    /**
     * onResume removes any queued run before running each updater, so leaving and returning does
     * not leave two copies queued.
     */
    private final PeriodicUpdater minuteUpdater = new PeriodicUpdater(this, 0);
    private final PeriodicUpdater ramUpdater = new PeriodicUpdater(this, 1);
    /**
     * Kept as a field so onDestroy can remove this same instance from
     * AppRepository.pendingPackages. It posts rather than runs, so the reload happens on the main
     * thread whichever thread calls it.
     */
    private final Function0 appsLoaded = () -> handler.post(new LauncherTask(this, 0));
    /**
     * The app that autoLaunch will open; filterApps, prepareForMenu and onPause clear it.
     */
    private AppInfo pendingLaunch;
    private final Runnable autoLaunch = () -> {
        // Read and cleared before opening, so a stray second run of this runnable opens nothing.
        AppInfo app = pendingLaunch;
        pendingLaunch = null;
        if (app != null) {
            openApp(app, null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LauncherCompat.applyDefaultNightMode(this);
        super.onCreate(savedInstanceState);
        LauncherCompat.updateDarkModeFlag(this);
        setContentView(R.layout.activity_launcher);
        View root = findViewById(R.id.launcherRoot);
        homePanel = findViewById(R.id.homePanel);
        clockText = findViewById(R.id.clockText);
        dateText = findViewById(R.id.dateText);
        ramText = findViewById(R.id.ramText);
        screenTimeText = findViewById(R.id.screenTimeText);
        musicRow = findViewById(R.id.musicRow);
        musicTitle = findViewById(R.id.musicTitle);
        musicIconView = findViewById(R.id.musicIcon);
        todoList = findViewById(R.id.todoList);
        todoUndo = findViewById(R.id.todoUndo);
        homeTipView = findViewById(R.id.homeTip);
        appList = findViewById(R.id.appList);
        scrubber = findViewById(R.id.scrubber);
        searchInput = findViewById(R.id.searchInput);
        autoLaunchIcon = findViewById(R.id.autoLaunchIcon);

        AppMenuHandler menuHandler = new AppMenuHandler(this, 1);
        adapter = new AppListAdapter(menuHandler, menuHandler);
        appList.setLayoutManager(new LinearLayoutManager(this));
        appList.setAdapter(adapter);
        // With no animator, the list is redrawn at once on each keystroke's updateItems instead of
        // animating every change.
        appList.setItemAnimator(null);
        fadeEdge = new FadeEdgeDrawable(255.0f, 0.0f);
        appList.setForeground(fadeEdge);
        AppMenuHandler jumpHandler = new AppMenuHandler(this, 0);
        // Scrubber jumps reach AppMenuHandler kind 0 with the chosen position.
        scrubber.setOnJump(position -> jumpHandler.invoke(position));

        // Loaded before the adapter is made, so the adapter's first bind already sees the saved
        // items.
        loadTodos();
        todoAdapter = new TodoInlineAdapter(this);
        todoList.setLayoutManager(new LinearLayoutManager(this));
        todoList.setAdapter(todoAdapter);
        EditText todoInput = findViewById(R.id.todoInput);
        // The text is trimmed, and blank input adds nothing, yet the editor action is consumed
        // either way. A new item takes the current time as its id and goes at the end, and only
        // that one inserted row is announced.
        todoInput.setOnEditorActionListener((view, actionId, event) -> {
            String text = todoInput.getText().toString().trim();
            if (text.length() > 0) {
                tasks.add(new TodoItem(System.currentTimeMillis(), text, false, false));
                saveTodos();
                todoAdapter.mObservable.notifyItemRangeInserted(tasks.size() - 1, 1);
                todoInput.getText().clear();
            }
            return true;
        });

        searchInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Every change counts as typed, including clears made in code; an empty query
                // never queues a launch, so a clear cannot open anything.
                filterApps(s.toString(), true);
            }
        });
        searchInput.setOnEditorActionListener((view, actionId, event) -> {
            // Enter, Go or Done opens the first row shown, so a keyword match wins over name
            // matches. The key is consumed even when the query is blank and nothing opens.
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                if (!adapter.items.isEmpty() && searchInput.getText().toString().trim().length() > 0) {
                    openApp((AppInfo) adapter.items.get(0), null);
                }
                return true;
            }
            return false;
        });
        searchInput.setOnFocusChangeListener(new LauncherFocusListener(this));

        findViewById(R.id.settingsButton).setOnClickListener(new LauncherClickListener(this, 0));
        screenTimeText.setOnClickListener(new LauncherClickListener(this, 1));
        findViewById(R.id.allAppsButton).setOnClickListener(new LauncherClickListener(this, 3));
        musicTitle.setOnClickListener(new LauncherClickListener(this, 4));
        findViewById(R.id.sortButton).setOnClickListener(new LauncherClickListener(this, 5));
        clockText.setOnClickListener(new LauncherClickListener(this, 6));
        findViewById(R.id.clearButton).setOnClickListener(new LauncherClickListener(this, 7));
        findViewById(R.id.menuButton).setOnClickListener(new LauncherClickListener(this, 8));
        // Both controls go through mediaCommand, which sends media key events when no session is
        // connected.
        musicIconView.setOnClickListener(view -> mediaCommand("media_play_pause"));
        findViewById(R.id.musicNext).setOnClickListener(view -> mediaCommand("media_next"));

        GestureDetector detector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                runGesture(GestureAction.DOUBLE_TAP);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                // The touch listener takes every event, so the panel's long-click listener is run from here.
                homePanel.performLongClick();
            }

            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                // The platform may pass no start event, and a direction cannot be worked out
                // without one.
                if (start == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                // The larger axis decides, and screen y grows downward. A move of dx -200 and dy
                // 50 is SWIPE_LEFT, while dx 30 and dy -120 is SWIPE_UP.
                if (Math.abs(dx) > Math.abs(dy)) {
                    runGesture(dx < 0 ? GestureAction.SWIPE_LEFT : GestureAction.SWIPE_RIGHT);
                } else {
                    runGesture(dy < 0 ? GestureAction.SWIPE_UP : GestureAction.SWIPE_DOWN);
                }
                return true;
            }
        });
        homePanel.setOnTouchListener(new GestureTouchListener(detector));
        homePanel.setOnLongClickListener(new LauncherLongClickListener(this));
        root.setOnApplyWindowInsetsListener((view, insets) -> {
            // AppMenuHandler kind 2 does the inset work on the compat wrapper, and the platform
            // insets inside the result are handed back to the framework.
            WindowInsetsCompat result = new AppMenuHandler(this, 2).onApplyWindowInsets(view, new WindowInsetsCompat(insets));
            return result.mImpl.mPlatformInsets;
        });
        root.getViewTreeObserver().addOnGlobalLayoutListener(new LauncherLayoutListener(this));

        try {
            CameraManager cameras = getSystemService(CameraManager.class);
            // The first camera that reports a flash becomes the torch camera; the loop stops
            // there.
            for (String id : cameras.getCameraIdList()) {
                if (Boolean.TRUE.equals(cameras.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    ViewUtils.torchCameraId = id;
                    break;
                }
            }
            // Any failure here, a missing camera service included, leaves the launcher running
            // without a torch camera id.
            cameras.registerTorchCallback(new TorchStateListener(), handler);
        } catch (Exception e) {
            // no camera service or no flash
        }
        // Wallpaper colours came with Android 8.1.
        if (Build.VERSION.SDK_INT >= 27) {
            try {
                WallpaperManager wallpapers = WallpaperManager.getInstance(this);
                // The colour is read once here, and the listener registered next reports later
                // changes.
                wallpaperColor = extractWallpaperColor(WallpaperColorsHelper.getWallpaperColors(wallpapers));
                wallpaperListener = new WallpaperColorsListener(this);
                wallpapers.addOnColorsChangedListener(wallpaperListener, handler);
            } catch (Exception e) {
                // no wallpaper service
            }
        }

        // The callback is queued before receivers are registered. If the repository has already
        // loaded, the update runs now instead of waiting for a callback.
        AppRepository.pendingPackages.add(appsLoaded);
        AppRepository.registerReceivers(this);
        if (AppRepository.initialized) {
            runDeferredUpdate();
        }
        // On first launch the tip shows, and LauncherTask kind 3 is posted to run eight seconds
        // later.
        if (SettingsPrefs.isFirstLaunch(this)) {
            homeTipView.setVisibility(View.VISIBLE);
            handler.postDelayed(new LauncherTask(this, 3), 8000L);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LauncherCompat.updateDarkModeFlag(this);
        // Refreshed on each resume, since the orientation may change while the launcher is in the
        // background.
        landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        keepKeyboardOpen = getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("auto_keyboard", false);
        // The plugin settings are read before pendingAction runs, so the action sees the current
        // ones.
        extendedSettings = loadExtendedSettings();
        Runnable pending = pendingAction;
        pendingAction = null;
        if (pending != null) {
            pending.run();
        }
        applySettings();
        // Each updater's queued run is removed before it runs directly, so the clock is right at
        // once.
        handler.removeCallbacks(minuteUpdater);
        minuteUpdater.run();
        handler.removeCallbacks(ramUpdater);
        // With the RAM row off, its updater stays stopped after the removal above.
        if (SettingsPrefs.isRowEnabled(this, "ram")) {
            ramUpdater.run();
        }
        connectMusic();
        if (AppRepository.initialized) {
            // Runs only once the repository has loaded; before that, the appsLoaded callback posts
            // the update instead.
            new LauncherTask(this, 7).call();
        }
        if (keepKeyboardOpen) {
            searchInput.requestFocus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the updaters and cancels a queued auto launch, so no app opens
        // after the user has gone elsewhere.
        handler.removeCallbacks(minuteUpdater);
        handler.removeCallbacks(ramUpdater);
        handler.removeCallbacks(autoLaunch);
        pendingLaunch = null;
    }

    @Override
    protected void onDestroy() {
        // Removing the callback keeps the repository from calling into a destroyed activity.
        AppRepository.pendingPackages.remove(appsLoaded);
        // Passing null unregisters the music callback from the current session.
        updateMediaController(null);
        if (sessionListener != null) {
            getSystemService(MediaSessionManager.class).removeOnActiveSessionsChangedListener(sessionListener);
        }
        if (wallpaperListener != null) {
            WallpaperManager.getInstance(this).removeOnColorsChangedListener(wallpaperListener);
        }
        // Null matches every callback and message, dropping all posted LauncherTasks and updaters.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The base class is never called, so back on the home screen never finishes it. The drawer
        // closes first, then a query is cleared, and otherwise back does nothing.
        if (drawerOpen) {
            closeDrawer();
        } else if (searchInput.getText().length() > 0) {
            searchInput.getText().clear();
        }
    }

    public final float dpToPx(float dp) {
        // For example, 16 dp at density 2.75 gives 44 px.
        return dp * getResources().getDisplayMetrics().density;
    }

    /** Reads the settings that shape the home screen, and shows it as they say. */
    public final void applySettings() {
        refreshStatusViews();
        SharedPreferences prefs = getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE);
        // The grid shows only while all apps are shown and the setting is on; the home list is
        // always one column.
        showAsGrid(showingAllApps && prefs.getBoolean("all_apps_grid", false));
        adapter.showIcons = prefs.getBoolean("show_app_icons", true);
        // Static, so the choice applies to every list adapter, not just this one.
        AppListAdapter.monochrome = !prefs.getBoolean("colour_icons", false);
        adapter.setTextStyle(FontHelper.typeface(this), FontHelper.textSize(this));
        todoAdapter.typeface = FontHelper.typeface(this);
        todoAdapter.textScale = FontHelper.textSize(this);
        scrubber.setTypeface(FontHelper.typeface(this));
        findViewById(R.id.settingsButton).setVisibility(SettingsPrefs.isSettingsButtonVisible(this) ? View.VISIBLE : View.GONE);
        findViewById(R.id.allAppsButton).setVisibility(prefs.getBoolean("show_all_apps_button", true) ? View.VISIBLE : View.GONE);
        styleButton(R.id.allAppsButton, R.string.all_apps, R.drawable.ic_grid);
        styleButton(R.id.settingsButton, R.string.launcher_settings, R.drawable.ic_settings);
        // The insets controller exists only from API 30; below that, hide_status_bar has no effect
        // here.
        WindowInsetsController bars = Build.VERSION.SDK_INT >= 30 ? getWindow().getInsetsController() : null;
        if (bars != null) {
            if (prefs.getBoolean("hide_status_bar", false)) {
                bars.hide(WindowInsets.Type.statusBars());
            } else {
                bars.show(WindowInsets.Type.statusBars());
            }
        }
        String clockSize = SettingsPrefs.clockSize(this);
        // "small" gives 28 sp and "large" gives 56 sp; any other value gives 40 sp.
        clockText.setTextSize(TypedValue.COMPLEX_UNIT_SP, clockSize.equals("small") ? 28.0f : clockSize.equals("large") ? 56.0f : 40.0f);
        applyWallpaperColor();
        updateLayout();
        FontHelper.applyFont(homePanel, FontHelper.typeface(this), FontHelper.textSize(this), Collections.singleton(clockText));
    }

    /** A bottom button with its icon and text, its icon only or its text only, as the button style says. */
    private void styleButton(int id, int text, int icon) {
        String style = SettingsPrefs.getButtonStyle(this);
        TextView button = findViewById(id);
        // The "icon" style clears the text, but the content description keeps the label for
        // accessibility; the "text" style passes drawable 0, which removes the icon.
        button.setText(style.equals("icon") ? "" : getString(text));
        button.setContentDescription(getString(text));
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(style.equals("text") ? 0 : icon, 0, 0, 0);
    }

    /** Shows or hides each line of the home screen as its setting says. */
    public final void refreshStatusViews() {
        clockText.setVisibility(SettingsPrefs.isRowEnabled(this, "clock") ? View.VISIBLE : View.GONE);
        dateText.setVisibility(SettingsPrefs.isRowEnabled(this, "date") ? View.VISIBLE : View.GONE);
        ramText.setVisibility(SettingsPrefs.isRowEnabled(this, "ram") ? View.VISIBLE : View.GONE);
        boolean showTodo = SettingsPrefs.isRowEnabled(this, "todo");
        todoList.setVisibility(showTodo ? View.VISIBLE : View.GONE);
        findViewById(R.id.todoInput).setVisibility(showTodo ? View.VISIBLE : View.GONE);
        screenTimeText.setVisibility(SettingsPrefs.isScreenTimeShown(this) ? View.VISIBLE : View.GONE);
        // Settings may have turned now playing on or off, so the music row is decided again.
        updatePlaybackUi();
    }

    /** The clock and the date, as the 24-hour and am/pm settings say. */
    public final void onMinuteTick() {
        Date now = new Date();
        // The pattern is chosen on each tick, so a change of the 24-hour setting shows at the next
        // minute.
        String clock = new SimpleDateFormat(SettingsPrefs.is24Hour(this) ? "HH:mm" : "h:mm a", Locale.getDefault()).format(now);
        String amPm = SettingsPrefs.getAmPm(this);
        // Only "lower" and "upper" recase the whole string, so "9:05 PM" becomes "9:05 pm" with
        // "lower"; any other value keeps the locale's own casing.
        if (amPm.equals("lower")) {
            clock = clock.toLowerCase(Locale.ROOT);
        } else if (amPm.equals("upper")) {
            clock = clock.toUpperCase(Locale.ROOT);
        }
        clockText.setText(clock);
        // Weekday, day and short month, all in lower case.
        dateText.setText(new SimpleDateFormat("EEE, d MMM", Locale.getDefault()).format(now).toLowerCase(Locale.ROOT));
    }

    /**
     * Reads the installed apps and saved shortcuts again, leaving the hidden apps out of the search
     * and, where the setting says so, naming apps by their keywords.
     */
    public final void reloadApps() {
        Set hidden = SettingsPrefs.getHiddenApps(this);
        // Keywords are loaded only when they replace names; otherwise the map is empty and no app
        // is renamed.
        Map keywords = getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("keyword_replaces_name", false) ? SettingsPrefs.getKeywords(this) : Collections.emptyMap();
        ArrayList apps = new ArrayList();
        for (Object item : AppRepository.cachedApps) {
            AppInfo app = (AppInfo) item;
            String keyword = (String) keywords.get(app.key);
            // Hidden apps are left out by their key; a keyword for a hidden app has no effect.
            if (!hidden.contains(app.key)) {
                // The keyword is shown in place of the name; search still finds the app by its name.
                apps.add(keyword == null ? app : new AppInfo(keyword, app.packageName, app.icon, app.component, app.user, app.key, app.otherProfile, app.canUninstall, app.shortcutId, app.matchLabel));
            }
        }
        // Saved shortcuts are added after all apps and do not pass through the hidden set.
        apps.addAll(ShortcutRepository.getShortcutItems(this));
        // A new list is assigned rather than the old one changed, so a list already handed to the
        // adapter keeps its contents.
        homeApps = apps;
    }

    /** The update that a finished load of the apps posts. */
    public final void runDeferredUpdate() {
        // Guards against work that arrives after the activity has been destroyed.
        if (!isDestroyed()) {
            new LauncherTask(this, 0).call();
        }
    }

    /**
     * Shows the apps that match the query: a saved keyword first, then names that start with it,
     * then (unless search_from_start is set) names that hold it. An empty query shows every app,
     * or none with hide_empty_search. A single match launches by itself when auto_launch_single
     * (else the older auto_launch, on by default, as the settings row reads it) is set and the user
     * typed it.
     */
    public final void filterApps(String query, boolean typed) {
        // Each query cancels any queued launch and hides its icon before deciding again.
        handler.removeCallbacks(autoLaunch);
        pendingLaunch = null;
        autoLaunchIcon.setVisibility(View.GONE);
        // Typing in the drawer closes it. closeDrawer then filters the same text with typed false,
        // so that pass never queues a launch.
        if (showingAllApps && query.trim().length() > 0) {
            closeDrawer();
            return;
        }
        // Apps are reread on every call, so changes to hidden apps, keywords or shortcuts show on
        // the next keystroke.
        reloadApps();
        SharedPreferences prefs = getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE);
        String q = query.trim().toLowerCase(Locale.ROOT);
        List result;
        if (q.length() == 0) {
            result = SettingsPrefs.getBooleanWithFallback(this, "hide_empty_search", "hide_search", false) ? new ArrayList() : homeApps;
            matchState = MatchState.IDLE;
        } else {
            Map keywords = SettingsPrefs.getKeywords(this);
            // Defaults to true here, so by default only names that start with the query match.
            boolean fromStart = prefs.getBoolean("search_from_start", true);
            ArrayList byKeyword = new ArrayList();
            ArrayList byStart = new ArrayList();
            ArrayList byPart = new ArrayList();
            for (Object item : homeApps) {
                AppInfo app = (AppInfo) item;
                String label = app.searchLabel;
                // The else-if chain puts each app in one group at most. With keyword "m" on Maps
                // and the query "m", Maps goes first and Mail, which starts with "m", follows.
                if (q.equals(keywords.get(app.key))) {
                    byKeyword.add(app);
                } else if (label.startsWith(q)) {
                    byStart.add(app);
                } else if (!fromStart && label.contains(q)) {
                    byPart.add(app);
                }
            }
            // Groups are joined in the order keyword, start, part, with each group keeping
            // homeApps' order.
            byKeyword.addAll(byStart);
            byKeyword.addAll(byPart);
            result = byKeyword;
            matchState = result.isEmpty() ? MatchState.NO_MATCH : MatchState.LIST;
            AppInfo single = autoLaunchTarget(result);
            // A launch is queued only for typed queries; it fires after the settings' delay unless
            // another keystroke, a menu or onPause cancels it first.
            if (single != null && typed && SettingsPrefs.getBooleanWithFallback(this, "auto_launch_single", "auto_launch", true)) {
                matchState = MatchState.AUTO;
                bindAutoLaunchIcon(single, autoLaunchIcon);
                pendingLaunch = single;
                handler.postDelayed(autoLaunch, SettingsPrefs.autoLaunchDelay(this));
            }
        }
        // The empty set means nothing is dimmed in search results.
        adapter.updateItems(result, q, Collections.emptySet());
        ArrayList labels = new ArrayList();
        for (Object item : result) {
            labels.add(((AppInfo) item).label);
        }
        scrubber.setLabels(labels);
        // The scrubber shows only for an empty query and only when show_alphabet_scrubber is on.
        scrubber.setVisibility(q.length() == 0 && getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("show_alphabet_scrubber", false) ? View.VISIBLE : View.GONE);
    }

    /**
     * The match that auto launch may open: a single match, except a shortcut when shortcuts never
     * open; when just one app and one shortcut match, the one that "App and shortcut both match" prefers.
     */
    private AppInfo autoLaunchTarget(List result) {
        String rule = SettingsPrefs.getAutoLaunch(this);
        // One match: a shortcut is refused only under "never", and an app is always returned.
        if (result.size() == 1) {
            AppInfo only = (AppInfo) result.get(0);
            return only.shortcutId != null && rule.equals("never") ? null : only;
        }
        if (result.size() != 2) {
            return null;
        }
        AppInfo first = (AppInfo) result.get(0);
        AppInfo second = (AppInfo) result.get(1);
        // Two apps or two shortcuts give no target; only one app with one shortcut is settled by
        // the rule.
        if ((first.shortcutId == null) == (second.shortcutId == null)) {
            return null;
        }
        AppInfo app = first.shortcutId == null ? first : second;
        // "app" picks the app and "shortcut" picks the other entry; any other rule gives none.
        // Results of the app "Maps" and a Maps shortcut under "shortcut" give the shortcut.
        return rule.equals("app") ? app : rule.equals("shortcut") ? (app == first ? second : first) : null;
    }

    public final void bindAutoLaunchIcon(AppInfo app, ImageView icon) {
        icon.setImageDrawable(app.icon);
        icon.setVisibility(View.VISIBLE);
    }

    /** The all-apps view: every installed app, the hidden ones dimmed, in the order the sort menu chose. */
    public final void openDrawer() {
        showingAllApps = true;
        drawerOpen = true;
        // Unlike applySettings, this follows the grid setting directly, since showingAllApps is
        // already true.
        showAsGrid(getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("all_apps_grid", false));
        findViewById(R.id.sortButton).setVisibility(View.VISIBLE);
        // The repository's full list is used, hidden apps included, and the hidden set goes with
        // it so the adapter can dim those apps.
        adapter.updateItems(sortedApps(), "", SettingsPrefs.getHiddenApps(this));
        onAppListUpdated();
    }

    public final void closeDrawer() {
        showingAllApps = false;
        drawerOpen = false;
        showAsGrid(false);
        findViewById(R.id.sortButton).setVisibility(View.GONE);
        // Typed false, so returning to the home list shows the current query without queuing a
        // launch.
        filterApps(searchInput.getText().toString(), false);
    }

    /** The all-apps grid has as many columns as its setting says; the list has one. */
    private void showAsGrid(boolean grid) {
        adapter.compact = grid;
        // Four columns unless set otherwise; a setting of 1 ends up as a plain linear list.
        int columns = grid ? getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getInt("all_apps_grid_columns", 4) : 1;
        Object shown = appList.getLayoutManager();
        // The layout manager is replaced only when the column count changes. Reapplying the same
        // setting keeps the scroll position; switching from a four-column grid to the list swaps
        // in a LinearLayoutManager.
        if ((shown instanceof GridLayoutManager ? ((GridLayoutManager) shown).spanCount : 1) != columns) {
            appList.setLayoutManager(columns > 1 ? new GridLayoutManager(this, columns) : new LinearLayoutManager(this));
        }
    }

    private List sortedApps() {
        if (!sortByUsage) {
            // Without usage sort, the repository's own list is returned in its own order.
            return AppRepository.cachedApps;
        }
        // Sorting a copy leaves the shared cache's order alone.
        ArrayList apps = new ArrayList(AppRepository.cachedApps);
        Map usage = UsageStats.usageMap;
        // Second is compared against first, so the most used comes first: two hours ahead of
        // thirty minutes. Apps with no entry count as zero and sink to the end, and List.sort is
        // stable, so ties keep the cache order.
        apps.sort((first, second) -> Long.compare(usageOf(usage, (AppInfo) second), usageOf(usage, (AppInfo) first)));
        return apps;
    }

    private static long usageOf(Map usage, AppInfo app) {
        Object time = usage.get(app.packageName);
        // A missing entry or a value that is not a Long counts as no use.
        return time instanceof Long ? (Long) time : 0L;
    }

    /** After the all-apps list changed: the scrubber follows its letters and the list starts at the top. */
    public final void onAppListUpdated() {
        ArrayList labels = new ArrayList();
        for (Object item : adapter.items) {
            labels.add(((AppInfo) item).label);
        }
        scrubber.setLabels(labels);
        // Unlike filterApps, the drawer shows the scrubber whenever the setting is on.
        scrubber.setVisibility(getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("show_alphabet_scrubber", false) ? View.VISIBLE : View.GONE);
        appList.scrollToPosition(0);
    }

    public final void onAppListChanged() {
        reloadApps();
        onAppListUpdated();
    }

    public final void openSortMenu() {
        DialogHelper.showChoice(this, LauncherCompat.getStringRes(R.string.sort), new String[]{"name", "most used today"}, sortByUsage ? 1 : 0, null, null, index -> {
            // Index 1 is "most used today"; the drawer is reopened so the new order shows at once.
            sortByUsage = (Integer) index == 1;
            openDrawer();
            return Unit.INSTANCE;
        });
    }

    public final void openLauncherSettings() {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /** The menu behind the "…" button: the launcher's settings and gestures, and the wallpaper picker. */
    public final void openOverflowMenu() {
        ArrayList items = new ArrayList();
        items.add(new ActionItem(LauncherCompat.getStringRes(R.string.launcher_settings), R.drawable.ic_settings, null, null, new LauncherTask(this, 5), 12));
        items.add(new ActionItem(LauncherCompat.getStringRes(R.string.gestures), R.drawable.ic_grid, null, null,
                () -> {
                    startActivity(new Intent(this, GesturesActivity.class));
                    return Unit.INSTANCE;
                }, 12));
        items.add(new ActionItem("wallpaper", R.drawable.ic_app, null, null, () -> {
            startSafely(Intent.createChooser(new Intent(Intent.ACTION_SET_WALLPAPER), "wallpaper"));
            return Unit.INSTANCE;
        }, 12));
        // Titles and icons are built in the same order as items, so the dispatcher can map a
        // tapped index straight back to its ActionItem.
        String[] titles = new String[items.size()];
        int[] icons = new int[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((ActionItem) items.get(i)).title;
            icons[i] = ((ActionItem) items.get(i)).iconRes;
        }
        DialogHelper.showList(this, LauncherCompat.getStringRes(R.string.more), titles, icons, null, null, null, null, new ItemDispatcher(items, 1), 224);
    }

    /** Before the app menu opens: the keyboard goes and a pending auto-launch is cancelled. */
    public final void prepareForMenu() {
        // A queued auto launch is cancelled so the app does not open behind the menu.
        handler.removeCallbacks(autoLaunch);
        pendingLaunch = null;
        hideKeyboard();
    }

    public final void showAppPopup(AppInfo app, View view) {
        openApp(app, view);
    }

    /** Starts the app, or the saved shortcut, growing its window from the tapped row. */
    public final void openApp(AppInfo app, View view) {
        // The first call sets the cooldown and posts LauncherTask kind 4 for 600 ms later; calls
        // arriving while the flag is set return at once.
        if (cooldownActive) {
            return;
        }
        cooldownActive = true;
        handler.postDelayed(new LauncherTask(this, 4), 600L);
        Bundle options = null;
        Rect bounds = null;
        if (view != null) {
            // With a tapped row, the new window grows out of that row's bounds, given in screen
            // coordinates.
            options = ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            bounds = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        }
        try {
            LauncherApps launcherApps = getSystemService(LauncherApps.class);
            // A saved shortcut starts through LauncherApps by package and id; an app starts
            // through its component, and both use the entry's user profile.
            if (app.shortcutId != null) {
                launcherApps.startShortcut(app.packageName, app.shortcutId, bounds, options, app.user);
            } else {
                launcherApps.startMainActivity(app.component, app.user, bounds, options);
            }
        } catch (Exception e) {
            // If LauncherApps fails, the package's default launch intent is tried, for shortcuts
            // too. With none, nothing opens.
            Intent intent = getPackageManager().getLaunchIntentForPackage(app.packageName);
            if (intent != null) {
                startSafely(intent);
            }
        }
        // Clearing the text goes back through filterApps and restores the full home list.
        if (!keepKeyboardOpen) {
            searchInput.getText().clear();
        }
        handler.post(new LauncherTask(this, 2));
    }

    /** An action of the extended plug-in for an app, asking first when the action says so. */
    public final void openShortcut(AppInfo app, ShortcutRef ref) {
        ExtendedAction action = new ExtendedAction(this, ref, app);
        // With no confirmation, the action runs at once.
        if (ref.confirm == null) {
            action.invoke();
            return;
        }
        // The confirmation triple's parts go to the dialog in the order third, first, second, with
        // the cancel label taken from resources.
        DialogHelper.showConfirmDialog(this, (String) ref.confirm.getThird(), (String) ref.confirm.getFirst(), (String) ref.confirm.getSecond(),
                LauncherCompat.getStringRes(R.string.cancel), action, null, null, null, null, 960);
    }

    public final void runExtendedAction(AppInfo app, ShortcutRef ref) {
        openShortcut(app, ref);
    }

    private EnabledState loadExtendedSettings() {
        // Without plugin access, the default state is kept.
        if (!ExtendedProvider.hasExtendedAccess(this)) {
            return ExtendedProvider.defaultResult;
        }
        HashSet pinned = new HashSet();
        for (PluginItem item : ExtendedProvider.loadSettings(this)) {
            // Only "main_" keys whose value is true are kept, with the prefix cut off, so
            // "main_abc" pins "abc".
            if (item.key.startsWith("main_") && item.value) {
                pinned.add(item.key.substring(5));
            }
        }
        return new EnabledState(true, pinned, false);
    }

    /** Runs the action saved for a gesture in the gestures screen. */
    public final void runGesture(GestureAction gesture) {
        String action = SettingsPrefs.valueFor(this, gesture);
        switch (action) {
            // An empty string means no action is set for this gesture.
            case "":
                return;
            case "lock":
                // The lock action uses the accessibility service when it is running; otherwise
                // LauncherTask kind 3 runs instead.
                if (LockAccessibilityService.instance != null) {
                    LockAccessibilityService.instance.performGlobalAction(8);
                } else {
                    new LauncherTask(this, 3).call();
                }
                return;
            case "notifications":
                showNotificationsPanel();
                return;
            case "quick_settings":
                expandStatusBar("expandSettingsPanel");
                return;
            case "all_apps":
                openDrawer();
                return;
            case "flashlight":
                try {
                    // The torch is set to the opposite of ViewUtils.torchOn; any failure, such as
                    // having no torch camera, is ignored.
                    getSystemService(CameraManager.class).setTorchMode(ViewUtils.torchCameraId, !ViewUtils.torchOn);
                } catch (Exception e) {
                    // no flash
                }
                return;
            case "camera":
                startSafely(new Intent("android.media.action.STILL_IMAGE_CAMERA"));
                return;
            case "media_play_pause":
            case "media_next":
                mediaCommand(action);
                return;
            case "minimalsf_settings":
                openLauncherSettings();
                return;
            default:
                break;
        }
        if (action.startsWith("call:")) {
            // "call:" is followed by the number, so "call:123" becomes tel:123 with ACTION_CALL.
            startSafely(new Intent(Intent.ACTION_CALL, android.net.Uri.parse("tel:" + action.substring(5))));
        } else if (action.startsWith("shortcut:")) {
            // The form is "shortcut:package|id", and with no bar the id is empty. The shortcut
            // starts for this process's user, and any failure is ignored.
            String[] parts = action.substring(9).split("\\|");
            try {
                getSystemService(LauncherApps.class).startShortcut(parts[0], parts.length > 1 ? parts[1] : "", null, null, Process.myUserHandle());
            } catch (Exception e) {
                // the shortcut is gone
            }
        } else if (action.startsWith("activity:")) {
            int bar = action.indexOf('|');
            // The component is the text up to the first bar or the end; text that does not parse
            // opens nothing.
            ComponentName component = ComponentName.unflattenFromString(action.substring(9, bar < 0 ? action.length() : bar));
            if (component != null) {
                startSafely(new Intent().setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else {
            // Anything else is an app key, with an optional "app:" prefix. The key is looked up in
            // the full cache, so hidden apps still open, and no match does nothing.
            String key = action.startsWith("app:") ? action.substring(4) : action;
            for (Object item : AppRepository.cachedApps) {
                if (((AppInfo) item).key.equals(key)) {
                    openApp((AppInfo) item, null);
                    return;
                }
            }
        }
    }

    public final void handleLongPress() {
        runGesture(GestureAction.LONG_PRESS);
    }

    public final void handleFocusChange() {
        updateLayout();
    }

    public final void showNotificationsPanel() {
        expandStatusBar("expandNotificationsPanel");
    }

    private void expandStatusBar(String method) {
        try {
            // The status bar service is reached by reflection, calling the named method; any
            // failure leaves the panel closed.
            Object statusBar = getSystemService("statusbar");
            statusBar.getClass().getMethod(method).invoke(statusBar);
        } catch (Exception e) {
            // the status bar can't be opened from here
        }
    }

    private void startSafely(Intent intent) {
        try {
            startActivity(intent);
        } catch (Exception e) {
            // nothing answers the intent
        }
    }

    private void hideKeyboard() {
        InputMethodManager manager = getSystemService(InputMethodManager.class);
        if (manager != null) {
            manager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
    }

    /** The search bar at the top or the bottom, as search_bottom says; the home lines give way to a large keyboard. */
    public final void updateLayout() {
        LinearLayout root = findViewById(R.id.launcherRoot);
        View searchBar = findViewById(R.id.searchBar);
        // The index is taken before removal, which leaves the child count one lower. With three
        // children and the bar at 0, wanted is 2; after removal, adding at 2 appends it last.
        int wanted = SettingsPrefs.isBottomSearch(this) ? root.getChildCount() - 1 : 0;
        if (root.indexOfChild(searchBar) != wanted) {
            root.removeView(searchBar);
            root.addView(searchBar, wanted);
        }
        // The home lines give way while a large keyboard is up or the drawer is open.
        homePanel.setVisibility(largeKeyboardShown || drawerOpen ? View.GONE : View.VISIBLE);
    }

    public final void onKeyboardModeChanged() {
        updateLayout();
    }

    /** Keeps the fading edges at the two ends of the list. */
    public final void refreshLayout() {
        int height = appList.getHeight();
        // Before layout the height is 0 and nothing changes; after that, the drawable is resized
        // only when the height differs.
        if (height > 0 && fadeEdge.fadeEnd != height) {
            fadeEdge.fadeStart = 0;
            fadeEdge.fadeEnd = height;
            fadeEdge.gradientSize = height;
            fadeEdge.setBounds(0, 0, appList.getWidth(), height);
            fadeEdge.invalidateSelf();
        }
    }

    /** The main colour of the wallpaper, or 0 when it tells none. */
    public static int extractWallpaperColor(WallpaperColors colors) {
        return colors == null ? 0 : colors.getPrimaryColor().toArgb();
    }

    /**
     * Over the wallpaper, a dimming layer of the text's opposite colour with a fifth of the
     * wallpaper's colour, lighter in the middle when wallpaper_gradient is on; else a plain background.
     */
    public final void applyWallpaperColor() {
        View root = findViewById(R.id.launcherRoot);
        // The base is white in dark mode, else black.
        int base = LauncherCompat.isDarkMode ? Color.WHITE : Color.BLACK;
        // With the wallpaper setting off, the window stops showing the wallpaper and gets an
        // opaque base.
        if (!SettingsPrefs.isEnabled(this)) {
            getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
            root.setBackgroundColor(base);
            return;
        }
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
        // The dim percent becomes an alpha, so 40 percent gives 40 × 255 / 100 = 102.
        int alpha = (int) (SettingsPrefs.getDimPercent(this) * 255 / 100);
        // Each channel is four fifths base and one fifth wallpaper. A black base with a wallpaper
        // of (200, 100, 50) gives (40, 20, 10).
        int tint = wallpaperColor == 0 ? base : Color.rgb((Color.red(base) * 4 + Color.red(wallpaperColor)) / 5,
                (Color.green(base) * 4 + Color.green(wallpaperColor)) / 5, (Color.blue(base) * 4 + Color.blue(wallpaperColor)) / 5);
        int edge = Color.argb(alpha, Color.red(tint), Color.green(tint), Color.blue(tint));
        if (getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("wallpaper_gradient", true)) {
            // Top and bottom use the full alpha and the middle half of it, so the middle is dimmed
            // less.
            root.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{edge, Color.argb(alpha / 2, Color.red(tint), Color.green(tint), Color.blue(tint)), edge}));
        } else {
            root.setBackgroundColor(edge);
        }
    }

    /** Reads the todo items kept in "todo_items". */
    private void loadTodos() {
        tasks.clear();
        try {
            // With no saved value, "[]" gives an empty list.
            JSONArray array = new JSONArray(getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getString("todo_items", "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // optBoolean gives false when done or important is missing; a missing id or text
                // throws.
                tasks.add(new TodoItem(item.getLong("id"), item.getString("text"), item.optBoolean("done"), item.optBoolean("important")));
            }
        } catch (Exception e) {
            // One bad entry empties the whole list rather than keeping part of it.
            tasks.clear();
        }
    }

    public final void saveTodos() {
        JSONArray array = new JSONArray();
        try {
            // The whole array is built before anything is written, so a failure leaves the stored
            // value as it was.
            for (Object task : tasks) {
                TodoItem item = (TodoItem) task;
                array.put(new JSONObject().put("id", item.id).put("text", item.text).put("done", item.done).put("important", item.important));
            }
        } catch (Exception e) {
            return;
        }
        // apply writes in the background; the in-memory list is already current.
        getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit().putString("todo_items", array.toString()).apply();
    }

    public final void saveTasks() {
        saveTodos();
    }

    public final void refreshTodos() {
        // Rebinds every row, for changes that are not tracked item by item.
        todoAdapter.mObservable.notifyChanged();
    }

    /** Follows the playing media session; without notification access there is none to follow. */
    private void connectMusic() {
        notificationAccessMissing = !SettingsPrefs.hasMusicAccess(this);
        if (notificationAccessMissing || !SettingsPrefs.isNowPlayingEnabled(this)) {
            updatePlaybackUi();
            return;
        }
        try {
            MediaSessionManager sessions = getSystemService(MediaSessionManager.class);
            ComponentName listener = new ComponentName(this, MusicNotificationListener.class);
            // Registered only on the first pass, so repeated resumes add no second listener.
            if (sessionListener == null) {
                sessionListener = new MediaSessionListener(this);
                sessions.addOnActiveSessionsChangedListener(sessionListener, listener, handler);
            }
            // The current session is picked again on each resume, since it may have changed while
            // the screen was away.
            updateMediaController(pickActiveController(sessions.getActiveSessions(listener)));
        } catch (Exception e) {
            // Any failure, such as access being refused, is treated as missing notification
            // access.
            notificationAccessMissing = true;
            updatePlaybackUi();
        }
    }

    /** The session that plays, else the first one, else none. */
    public static MediaController pickActiveController(List list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        // A playing session wins wherever it sits in the list; with none playing, the first
        // session is used.
        for (Object item : list) {
            PlaybackState state = ((MediaController) item).getPlaybackState();
            if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
                return (MediaController) item;
            }
        }
        return (MediaController) list.get(0);
    }

    public final void updateMediaController(MediaController controller) {
        if (mediaController != null && musicCallback != null) {
            // The old callback is removed before the swap, so only the current session updates the
            // row.
            mediaController.unregisterCallback(musicCallback);
        }
        mediaController = controller;
        if (controller != null) {
            musicCallback = new MusicCallback(this);
            controller.registerCallback(musicCallback, handler);
            updateMetadata(controller.getMetadata());
            // The current state is pushed through the new callback, so the row is right without
            // waiting for the next change.
            musicCallback.onPlaybackStateChanged(controller.getPlaybackState());
        } else {
            updatePlaybackUi();
        }
    }

    public final void updateMetadata(MediaMetadata metadata) {
        if (metadata == null) {
            musicTitle.setText("");
            return;
        }
        String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
        String artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
        // Title and artist give "Title · Artist". One of them alone is shown by itself, and
        // neither gives empty text.
        musicTitle.setText(artist == null ? (title == null ? "" : title) : (title == null ? artist : title + " · " + artist));
    }

    /** The music row shows with now playing on and a session, and only while it plays when music_only_playing is set. */
    public final void updatePlaybackUi() {
        boolean playing = mediaController != null && mediaController.getPlaybackState() != null
                && mediaController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING;
        // With music_only_playing set, the row hides when playback pauses; otherwise any connected
        // session shows it.
        boolean show = SettingsPrefs.isNowPlayingEnabled(this) && mediaController != null
                && (playing || !SettingsPrefs.isMusicWhilePlaying(this));
        musicRow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void onPlaying() {
        updatePlaybackUi();
    }

    private void mediaCommand(String action) {
        if (mediaController != null) {
            // "media_next" skips, and anything else toggles: a playing session pauses, any other
            // state plays.
            if (action.equals("media_next")) {
                mediaController.getTransportControls().skipToNext();
            } else if (mediaController.getPlaybackState() != null && mediaController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                mediaController.getTransportControls().pause();
            } else {
                mediaController.getTransportControls().play();
            }
            return;
        }
        // With no session, a down and an up key event go to AudioManager, which passes them to
        // whichever app handles media keys.
        android.media.AudioManager audio = getSystemService(android.media.AudioManager.class);
        int code = action.equals("media_next") ? KeyEvent.KEYCODE_MEDIA_NEXT : KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE;
        audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }
}
