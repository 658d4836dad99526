/*
 * A Runnable that carries two untyped arguments and a taskId; run uses the id to pick one of eight
 * actions and casts the arguments to the types that action expects. Two cases start a second step.
 * Case 4 loads usage times and posts a new DeferredTask with id 5 to UsageStats.mainHandler, which
 * stores the map and calls the LauncherTask. Case 6 loads shortcuts and posts id 7, handled by
 * default, to ShortcutRepository.mainHandler. Case 2 installs a loaded app list into
 * AppRepository, prunes stored keywords, runs pending actions and reschedules a load if one was
 * requested.
 */
package dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.ImageView;

import com.pelsalia.launcher.LauncherActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.launcher.AppInfo;
import app.launcher.AppRepository;
import app.launcher.LauncherTask;
import app.launcher.SettingsPrefs;
import app.launcher.ShortcutRepository;
import app.launcher.SwitchCallback;
import app.launcher.UsageStats;

import widget.TypefaceApplier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class DeferredTask implements Runnable {
    public final Object firstArg;
    public final Object secondArg;
    public final int taskId;

    /**
     * Arguments are ordered first argument, id, second argument. For example, new
     * DeferredTask(map, 5, launcherTask) runs case 5 with the map and the task.
     */
    public DeferredTask(Object obj, int i, Object obj2) {
        this.taskId = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    // taskId selects which action is performed with the two arguments.
    @Override
    public final void run() {
        // Ids 0 through 6 have their own cases. Any other id, including the 7 that case 6 posts,
        // goes to default.
        switch (this.taskId) {
            case 0:
                Releasable releasable = (Releasable) this.firstArg;
                Runnable runnable = (Runnable) this.secondArg;
                try {
                    runnable.run();
                    return;
                } finally {
                    releasable.release();
                }
            case 1:
                ((TypefaceApplier) this.firstArg).setTypeface((Typeface) this.secondArg);
                return;
            case 2:
                List list = (List) this.firstArg;
                Context context = (Context) this.secondArg;
                AppRepository.cachedApps = list;
                AppRepository.initialized = true;
                // An empty list skips keyword pruning and leaves stored keywords as they are.
                if (!list.isEmpty()) {
                    List list2 = SettingsPrefs.cachedKeywords;
                    context.getClass();
                    SwitchCallback switchCallback = new SwitchCallback(context, 0, list);
                    Map<String, String> loadKeywords = SettingsPrefs.loadKeywords(context);
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    for (Map.Entry<String, String> entry : loadKeywords.entrySet()) {
                        // Entries whose key makes switchCallback return true are dropped, and the
                        // rest keep their order in the LinkedHashMap. With {a=x, b=y} and true
                        // only for b, the result is {a=x}.
                        if (!((Boolean) switchCallback.invoke(entry.getKey())).booleanValue()) {
                            linkedHashMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // Equal sizes mean nothing was dropped, so the in-memory map and the
                    // preferences are left untouched. Otherwise both are replaced, and apply
                    // writes the preference change asynchronously.
                    if (linkedHashMap.size() != loadKeywords.size()) {
                        SettingsPrefs.keywords = linkedHashMap;
                        SharedPreferences.Editor edit = context.getSharedPreferences("launcher_prefs", Context.MODE_PRIVATE).edit();
                        edit.putString("app_keywords", new JSONObject(linkedHashMap).toString()).apply();
                    }
                }
                AppRepository.loading = false;
                Iterator it = CollectionsKt.toList(AppRepository.pendingPackages).iterator();
                while (it.hasNext()) {
                    ((Function0) it.next()).invoke();
                }
                // The flag is cleared before scheduleLoad, so a request that arrives during the
                // new load can set it again.
                if (AppRepository.reloadPending) {
                    AppRepository.reloadPending = false;
                    context.getClass();
                    AppRepository.scheduleLoad(context);
                    return;
                }
                return;
            case 3:
                LauncherActivity launcherActivity = (LauncherActivity) this.firstArg;
                AppInfo appInfo = (AppInfo) this.secondArg;
                ImageView imageView = launcherActivity.autoLaunchIcon;
                if (imageView != null) {
                    launcherActivity.bindAutoLaunchIcon(appInfo, imageView);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("autoLaunchIcon");
                    // Reached only if throwUninitialized returns; the throw still ends this case
                    // instead of continuing with a null icon.
                    throw null;
                }
            case 4:
                Context context2 = (Context) this.firstArg;
                LauncherTask launcherTask = (LauncherTask) this.secondArg;
                Map<String, Long> map = null;
                try {
                    Map previous = UsageStats.usageMap;
                    context2.getClass();
                    map = UsageStats.getUsageTimes(context2);
                } catch (Exception unused) {
                }
                // If getUsageTimes throws, map stays null. Case 5 then keeps the previous usageMap
                // but still calls the task.
                UsageStats.mainHandler.post(new DeferredTask(map, 5, launcherTask));
                return;
            case 5:
                Map<String, Long> map2 = (Map) this.firstArg;
                LauncherTask launcherTask2 = (LauncherTask) this.secondArg;
                if (map2 != null) {
                    UsageStats.usageMap = map2;
                }
                launcherTask2.call();
                return;
            case 6:
                Context context3 = (Context) this.firstArg;
                LauncherTask launcherTask3 = (LauncherTask) this.secondArg;
                List list3;
                try {
                    ArrayList cached = ShortcutRepository.shortcutCache;
                    context3.getClass();
                    list3 = ShortcutRepository.loadShortcuts(context3);
                } catch (Exception unused2) {
                    // On failure the current cachedItems is posted, so the default case reassigns
                    // the same list and still calls the task.
                    list3 = ShortcutRepository.cachedItems;
                }
                ShortcutRepository.mainHandler.post(new DeferredTask(list3, 7, launcherTask3));
                return;
            default:
                List list4 = (List) this.firstArg;
                LauncherTask launcherTask4 = (LauncherTask) this.secondArg;
                ShortcutRepository.cachedItems = list4;
                launcherTask4.call();
                return;
        }
    }
}
