package app.launcher;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalia.launcher.LauncherActivity;
import com.pelsalia.launcher.MaxHeightRecyclerView;

import io.github.dhiraj_j_s.minimalsf.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AppMenuHandler implements Function1, Function2, OnApplyWindowInsetsListener {

    public final int kind;
    public final LauncherActivity activity;

    public AppMenuHandler(LauncherActivity launcherActivity, int kind) {
        this.kind = kind;
        this.activity = launcherActivity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        view.getClass();
        WindowInsetsCompat.Impl impl = insets.mImpl;
        Insets bars = impl.getInsets(135);
        bars.getClass();
        int barsBottom = bars.bottom;
        LauncherActivity launcherActivity = this.activity;
        launcherActivity.systemBarsBottomInset = barsBottom;
        boolean imeVisible = impl.isVisible(8);
        int imeBottom = impl.getInsets(8).bottom;
        boolean largeKeyboard = launcherActivity.landscape && imeVisible && imeBottom >= launcherActivity.dpToPx(100.0f);
        // A short keyboard in landscape gets room at one side of the screen
        int sidePadding = (!launcherActivity.landscape || !imeVisible || largeKeyboard) ? 0 : (int) Math.min(launcherActivity.dpToPx(345.0f), view.getWidth() * 0.4f);
        boolean keyboardLeft = launcherActivity.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).getBoolean("floating_keyboard_left", false);
        view.setPadding(bars.left + (keyboardLeft ? sidePadding : 0), bars.top, bars.right + (!keyboardLeft ? sidePadding : 0), view.getPaddingBottom());
        MaxHeightRecyclerView todoList = launcherActivity.todoList;
        if (todoList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todoList");
            throw null;
        }
        todoList.setMaxHeightPx((imeVisible || launcherActivity.landscape) ? (int) launcherActivity.dpToPx(72.0f) : todoList.getXmlMaxHeightPx());
        if (!launcherActivity.bottomInsetHandled) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), Math.max(barsBottom, imeBottom));
        }
        launcherActivity.updateLayout();
        if (largeKeyboard != launcherActivity.largeKeyboardShown) {
            launcherActivity.largeKeyboardShown = largeKeyboard;
            launcherActivity.onKeyboardModeChanged();
        }
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                LauncherActivity launcherActivity = this.activity;
                int position = (Integer) arg;
                RecyclerView appList = launcherActivity.appList;
                if (appList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appList");
                    throw null;
                }
                RecyclerView.LayoutManager layoutManager = appList.getLayoutManager();
                LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                if (linearLayoutManager != null) {
                    linearLayoutManager.mPendingScrollPosition = position;
                    linearLayoutManager.mPendingScrollPositionOffset = 0;
                    LinearLayoutManager.SavedState savedState = linearLayoutManager.mPendingSavedState;
                    if (savedState != null) {
                        savedState.mAnchorPosition = -1;
                    }
                    linearLayoutManager.requestLayout();
                }
                return Unit.INSTANCE;
            }
            default: {
                LauncherActivity launcherActivity = this.activity;
                AppInfo app = (AppInfo) arg;
                app.getClass();
                List emptyList = CollectionsKt.emptyList();
                launcherActivity.prepareForMenu();
                String shortcutId = app.shortcutId;
                String keyword = "";
                if (shortcutId != null) {
                    String savedId = ShortcutRepository.findShortcutKey(launcherActivity, app.key);
                    Map keywords = SettingsPrefs.getKeywords(launcherActivity);
                    String savedKeyword = (String) ((LinkedHashMap) keywords).get(app.key);
                    if (savedKeyword != null) {
                        keyword = savedKeyword;
                    }
                    LauncherTask refreshTask = new LauncherTask(launcherActivity, 7);
                    ActionItem keywordItem;
                    if (savedId == null) {
                        keywordItem = null;
                    } else {
                        String keywordTitle = LauncherCompat.getString(R.string.set_keyword);
                        String keywordDetail = keyword.length() == 0 ? null : keyword;
                        ActionCallback keywordCallback = new ActionCallback(launcherActivity, app, refreshTask, 1);
                        keywordItem = new ActionItem(keywordTitle, R.drawable.ic_keyword, null, keywordDetail, keywordCallback, 4);
                    }
                    // Find the installed app that owns this shortcut
                    Iterator iterator = AppRepository.cachedApps.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!((AppInfo) candidate).key.equals(app.packageName));
                    AppInfo ownerApp = (AppInfo) candidate;
                    ActionItem appInfoItem = ownerApp != null
                            ? new ActionItem(LauncherCompat.getString(R.string.app_info), R.drawable.ic_info, null, null,
                            new AppInfoAction(launcherActivity, ownerApp, 3), 12) : null;
                    ActionItem removeItem;
                    if (savedId == null) {
                        removeItem = null;
                    } else {
                        removeItem = new ActionItem(LauncherCompat.getString(R.string.remove_saved_shortcut), R.drawable.ic_close, null, null,
                                new ActionCallback(launcherActivity, savedId, refreshTask), 12);
                    }
                    List items = ArraysKt.filterNotNull(new ActionItem[]{keywordItem, appInfoItem, removeItem});
                    String dialogTitle = app.matchLabel;
                    String appName = AppRepository.labelFor(launcherActivity, app.packageName).toLowerCase(Locale.ROOT);
                    String message;
                    if (savedId != null) {
                        message = LauncherCompat.getString(R.string.saved_shortcut, new Object[]{appName});
                    } else {
                        message = LauncherCompat.getString(R.string.app_shortcut_2, new Object[]{appName});
                    }
                    ArrayList titles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (Object item : items) {
                        titles.add(((ActionItem) item).title);
                    }
                    String[] titleArray = (String[]) titles.toArray(new String[0]);
                    ArrayList iconList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (Object item : items) {
                        iconList.add(Integer.valueOf(((ActionItem) item).iconRes));
                    }
                    int[] icons = CollectionsKt.toIntArray(iconList);
                    ArrayList detailList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (Object item : items) {
                        detailList.add(((ActionItem) item).detail);
                    }
                    DialogHelper.showListDialog(launcherActivity, dialogTitle, titleArray, icons, message, (String[]) detailList.toArray(new String[0]), null, null, new ItemDispatcher(items, 1),
                            192);
                } else {
                    Set hiddenApps = SettingsPrefs.getHiddenApps(launcherActivity);
                    boolean hiddenFromSearch = ((HashSet) hiddenApps).contains(app.key);
                    Map keywords = SettingsPrefs.getKeywords(launcherActivity);
                    String savedKeyword = (String) ((LinkedHashMap) keywords).get(app.key);
                    if (savedKeyword != null) {
                        keyword = savedKeyword;
                    }
                    List shortcuts;
                    if (!SettingsPrefs.isMenuOptionEnabled(launcherActivity, "menu_shortcuts")) {
                        shortcuts = emptyList;
                    } else {
                        shortcuts = CollectionsKt.take(ShortcutStore.getShortcuts(launcherActivity, app.packageName, app.user), 4);
                    }
                    boolean pinnedExtended = !launcherActivity.extendedSettings.packageNames.isEmpty() && launcherActivity.extendedSettings.enabled && ExtendedProvider.hasExtendedAccess(launcherActivity);
                    List extendedItems = emptyList;
                    if (pinnedExtended) {
                        extendedItems = ExtendedProvider.loadActions(launcherActivity);
                    }
                    ArrayList pinnedRefs = new ArrayList<>();
                    for (Object ref : extendedItems) {
                        if (launcherActivity.extendedSettings.packageNames.contains(((ShortcutRef) ref).id)) {
                            pinnedRefs.add(ref);
                        }
                    }
                    ArrayList otherRefs = new ArrayList<>();
                    for (Object ref : extendedItems) {
                        if (!launcherActivity.extendedSettings.packageNames.contains(((ShortcutRef) ref).id)) {
                            otherRefs.add(ref);
                        }
                    }
                    ActionItem appInfoItem = !SettingsPrefs.isMenuOptionEnabled(launcherActivity, "menu_app_info") ? null
                            : new ActionItem(LauncherCompat.getString(R.string.app_info), R.drawable.ic_info, null, null,
                            new AppInfoAction(launcherActivity, app, 0), 12);
                    ActionItem uninstallItem = app.canUninstall && SettingsPrefs.isMenuOptionEnabled(launcherActivity, "menu_uninstall")
                            ? new ActionItem(LauncherCompat.getString(R.string.uninstall), R.drawable.ic_uninstall, null, null,
                            new AppInfoAction(launcherActivity, app, 1), 12) : null;
                    ActionItem keywordItem;
                    if (!SettingsPrefs.isMenuOptionEnabled(launcherActivity, "menu_keyword")) {
                        keywordItem = null;
                    } else {
                        String keywordTitle = LauncherCompat.getString(R.string.set_keyword);
                        String keywordDetail = keyword.length() == 0 ? null : keyword;
                        keywordItem = new ActionItem(keywordTitle, R.drawable.ic_keyword, null, keywordDetail, new AppInfoAction(launcherActivity, app, 2), 4);
                    }
                    List baseItems = ArraysKt.filterNotNull(new ActionItem[]{appInfoItem, uninstallItem, keywordItem});
                    ArrayList pinnedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pinnedRefs, 10));
                    for (Object ref : pinnedRefs) {
                        ShortcutRef shortcutRef = (ShortcutRef) ref;
                        pinnedItems.add(new ActionItem(shortcutRef.label, R.drawable.ic_extended, shortcutRef.icon, null, new ExtendedAction(launcherActivity, app, shortcutRef), 8));
                    }
                    List items = CollectionsKt.plus(CollectionsKt.plus(baseItems, pinnedItems),
                            ArraysKt.filterNotNull(new ActionItem[]{ExtendedProvider.hasExtendedAccess(launcherActivity) && launcherActivity.extendedSettings.enabled && (!pinnedExtended || !otherRefs.isEmpty())
                                    ? new ActionItem(LauncherCompat.getString(R.string.extended), R.drawable.ic_extended, null, null,
                                    new ActionListDialog(launcherActivity, app, pinnedExtended, otherRefs), 12) : null,
                                    !SettingsPrefs.isMenuOptionEnabled(launcherActivity, "menu_hide") ? null
                                            : new ActionItem(hiddenFromSearch ? LauncherCompat.getString(R.string.show_in_search)
                                            : LauncherCompat.getString(R.string.hide_from_search),
                                            hiddenFromSearch ? R.drawable.ic_eye : R.drawable.ic_eye_off, null, null,
                                            new ToggleHiddenApp(launcherActivity, app, hiddenFromSearch), 12)}));
                    // Launcher shortcuts come first, then the menu actions
                    ArrayList shortcutLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shortcuts, 10));
                    for (ShortcutInfo shortcutInfo : (List<ShortcutInfo>) shortcuts) {
                        shortcutInfo.getClass();
                        CharSequence shortLabel = shortcutInfo.getShortLabel();
                        if (shortLabel == null) {
                            shortLabel = shortcutInfo.getLongLabel();
                            if (shortLabel == null) {
                                shortLabel = shortcutInfo.getId();
                            }
                        }
                        String lowerCase = shortLabel.toString().toLowerCase(Locale.ROOT);
                        lowerCase.getClass();
                        shortcutLabels.add(lowerCase);
                    }
                    ArrayList itemTitles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (Object item : items) {
                        itemTitles.add(((ActionItem) item).title);
                    }
                    List menuTitles = CollectionsKt.plus(shortcutLabels, itemTitles);
                    int shortcutCount = shortcuts.size();
                    int[] shortcutIcons = new int[shortcutCount];
                    for (int index = 0; index < shortcutCount; index++) {
                        shortcutIcons[index] = R.drawable.ic_shortcut;
                    }
                    ArrayList iconList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (Object item : items) {
                        iconList.add(Integer.valueOf(((ActionItem) item).iconRes));
                    }
                    int[] itemIcons = CollectionsKt.toIntArray(iconList);
                    int[] menuIcons = Arrays.copyOf(shortcutIcons, shortcutCount + itemIcons.length);
                    System.arraycopy(itemIcons, 0, menuIcons, shortcutCount, itemIcons.length);
                    ArrayList shortcutImages = new ArrayList<>(shortcutCount);
                    for (int index = 0; index < shortcutCount; index++) {
                        shortcutImages.add(null);
                    }
                    ArrayList itemImages = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (Object item : items) {
                        itemImages.add(((ActionItem) item).image);
                    }
                    List menuImages = CollectionsKt.plus(shortcutImages, itemImages);
                    String[] shortcutDetails = new String[shortcutCount];
                    ArrayList detailList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                    for (Object item : items) {
                        detailList.add(((ActionItem) item).detail);
                    }
                    Object[] itemDetails = detailList.toArray(new String[0]);
                    itemDetails.getClass();
                    String[] menuDetails = Arrays.copyOf(shortcutDetails, shortcutCount + itemDetails.length);
                    System.arraycopy(itemDetails, 0, menuDetails, shortcutCount, itemDetails.length);
                    String usageText = null;
                    if (SettingsPrefs.isUsageTimeEnabled(launcherActivity) && UsageStats.hasUsageAccess(launcherActivity) && app.shortcutId == null) {
                        Long usageMillis = (Long) UsageStats.usageMap.get(app.packageName);
                        if (usageMillis != null) {
                            usageText = UsageStats.formatDuration(usageMillis.longValue()).concat(" today");
                        }
                    }
                    String versionName = null;
                    try {
                        versionName = launcherActivity.getPackageManager().getPackageInfo(app.packageName, 0).versionName;
                    } catch (Exception e) {
                        // the version line is left out when the package cannot be read
                    }
                    String message = CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{app.packageName,
                            versionName != null ? "version ".concat(versionName) : null, usageText}), "\n", "", "", -1, "...", null);
                    DialogHelper.showListDialog(launcherActivity, app.label, (String[]) menuTitles.toArray(new String[0]), menuIcons, message, menuDetails, menuImages, null,
                            new AppMenuClick(shortcuts, launcherActivity, app, items, 1), 128);
                }
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public Object invoke(Object item, Object anchor) {
        AppInfo app = (AppInfo) item;
        View view = (View) anchor;
        app.getClass();
        view.getClass();
        activity.showAppPopup(app, view);
        return Unit.INSTANCE;
    }
}
