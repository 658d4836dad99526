/*
 * Collects static helpers for the launcher: theme and night-mode setup, key-event dispatch below
 * API 28, checks of system settings for the accessibility service and notification listener,
 * string lookup through a stored application context, and small collection and exception
 * utilities. applyDefaultNightMode must run before getStringRes, because it stores the context
 * that getStringRes reads. The action bar menu handler and the dialog key listener are found by
 * reflection once and cached in static fields, and a flag records that the lookup was tried. The
 * class is also an abstract base whose subclasses supply onEvent, onRefresh and
 * onSelectionChanged.
 */
package app.launcher;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.KeyEventDispatcher;
import androidx.core.view.ViewCompat;

import com.pelsalia.launcher.LockAccessibilityService;

import io.github.dhiraj_j_s.minimalsf.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import y.y0_2;
import kotlin.Result;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class LauncherCompat implements y0_2 {
    /**
     * Set by applyDefaultNightMode and read by getStringRes; it stays null until the first call.
     */
    public static Context appContext;
    /**
     * Cached reflective handle to Dialog's private key listener field. It stays null if the lookup
     * failed, and dialogKeyListenerInitialized keeps the lookup from being retried.
     */
    public static Field dialogKeyListenerField;
    public static boolean dialogKeyListenerInitialized;
    /**
     * Written by updateDarkModeFlag; it is volatile, so reads on other threads see the latest
     * write. Despite its name it is true outside night mode, on the light scheme, where readers
     * draw dark text.
     */
    public static volatile boolean isDarkMode;
    public static boolean menuKeyInitialized;
    /**
     * Cached action bar onMenuKeyEvent method, looked up only while menuKeyInitialized is false;
     * it is null if the action bar class has no such method.
     */
    public static Method onMenuKeyEventMethod;

    /**
     * Stores the application context and maps the saved theme to a night-mode value. Only when that
     * value differs from AppCompatDelegate.sDefaultNightMode does it write the value and notify
     * each live delegate. Example: "light" gives 1, "system" gives -1 and any other string gives 2.
     */
    public static void applyDefaultNightMode(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Raises a NullPointerException here if getApplicationContext returned null, before that
        // null can be stored.
        applicationContext.getClass();
        appContext = applicationContext;
        String theme = SettingsPrefs.getTheme(context);
        int nightMode = theme.equals("light") ? 1 : theme.equals("system") ? -1 : 2;
        // An unchanged mode skips all the work, including taking the lock below.
        if (AppCompatDelegate.sDefaultNightMode != nightMode) {
            if (!(nightMode == -1 || nightMode == 0 || nightMode == 1 || nightMode == 2)) {
                Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
            } else if (AppCompatDelegate.sDefaultNightMode != nightMode) {
                AppCompatDelegate.sDefaultNightMode = nightMode;
                // The delegate registry AppCompatDelegate.sActivityDelegates is walked under the
                // AppCompatDelegate.sActivityDelegatesLock lock. Entries are weak references, so
                // delegates that have been collected yield null and are skipped.
                synchronized (AppCompatDelegate.sActivityDelegatesLock) {
                    Iterator iterator = AppCompatDelegate.sActivityDelegates.iterator();
                    while (iterator.hasNext()) {
                        AppCompatDelegate delegate = (AppCompatDelegate) ((WeakReference) iterator.next()).get();
                        if (delegate != null) {
                            ((AppCompatDelegateImpl) delegate).applyDayNight(true, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Renders objArr[i] through objArr[i + i2 - 1] as a bracketed, comma-separated list. An
     * element that is the collection itself prints as a placeholder instead of recursing into its
     * own toString. Example: {x, y, z} with i = 1 and i2 = 2 gives "[y, z]", and i2 = 0 gives
     * "[]".
     */
    public static final String collectionToString(Object[] objArr, int i, int i2, kotlin.collections.AbstractCollection collection) {
        // Presizes for about three characters per element plus the two brackets; the builder still
        // grows if elements print longer.
        StringBuilder sb = new StringBuilder((i2 * 3) + 2);
        sb.append("[");
        for (int i3 = 0; i3 < i2; i3++) {
            if (i3 > 0) {
                sb.append(", ");
            }
            Object obj = objArr[i + i3];
            if (obj == collection) {
                sb.append("(this Collection)");
            } else {
                sb.append(obj);
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Orders null before any non-null value, and identical references, including two nulls,
     * compare as 0. Otherwise it defers to compareTo, so non-null values must be comparable with
     * each other.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    /**
     * Dispatches a key event in stages and returns true as soon as a stage consumes it. On API 28
     * and later, component.superDispatchKeyEvent handles the event. Below API 28 the Activity and
     * Dialog paths below are used; any other callback lets the view try
     * ViewCompat.dispatchUnhandledKeyEventBeforeCallback before component.superDispatchKeyEvent. A
     * null component dispatches nothing and returns false.
     */
    public static boolean dispatchKeyEventCompat(KeyEventDispatcher.Component component, View view, Window.Callback callback, KeyEvent keyEvent) {
        boolean handled = false;
        if (component == null) {
            return false;
        }
        int i = Build.VERSION.SDK_INT;
        if (i >= 28) {
            return component.superDispatchKeyEvent(keyEvent);
        }
        // Activity path: the action bar menu handler goes first, then the window, then
        // ViewCompat.dispatchUnhandledKeyEventBeforeCallback on the decor view, and last
        // KeyEvent.dispatch back to the activity.
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // The action bar's menu handler is tried only when the window has an action bar, the
            // key is the menu key and an action bar exists.
            if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                ActionBar actionBar = activity.getActionBar();
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                    if (!menuKeyInitialized) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException unused) {
                        }
                        // Set even when the lookup failed, so a missing method is not searched for
                        // again on every key press.
                        menuKeyInitialized = true;
                    }
                    Method method = onMenuKeyEventMethod;
                    if (method != null) {
                        try {
                            // An IllegalAccessException, an InvocationTargetException or a null
                            // result leaves handled false, so the event goes on to the window.
                            Object invoke = method.invoke(actionBar, keyEvent);
                            if (invoke != null) {
                                handled = ((Boolean) invoke).booleanValue();
                            }
                        } catch (IllegalAccessException | InvocationTargetException unused2) {
                        }
                    }
                    if (handled) {
                        return true;
                    }
                }
            }
            if (!window.superDispatchKeyEvent(keyEvent)) {
                View decorView = window.getDecorView();
                if (!ViewCompat.dispatchUnhandledKeyEventBeforeCallback(decorView, keyEvent)) {
                    // A null decor view passes a null dispatcher state to KeyEvent.dispatch.
                    return keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
                }
            }
            return true;
        } else if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            if (!dialogKeyListenerInitialized) {
                try {
                    Field declaredField = Dialog.class.getDeclaredField("mOnKeyListener");
                    dialogKeyListenerField = declaredField;
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException unused3) {
                }
                // Marked done even if the field is absent; dialogKeyListenerField then stays null
                // and the listener step is skipped from then on.
                dialogKeyListenerInitialized = true;
            }
            Field field = dialogKeyListenerField;
            DialogInterface.OnKeyListener onKeyListener = null;
            if (field != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException unused4) {
                }
            }
            // With no listener, or a listener that returns false, the event goes on to the window.
            if (onKeyListener == null || !onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                Window window = dialog.getWindow();
                if (!window.superDispatchKeyEvent(keyEvent)) {
                    View decorView = window.getDecorView();
                    if (!ViewCompat.dispatchUnhandledKeyEventBeforeCallback(decorView, keyEvent)) {
                        return keyEvent.dispatch(dialog, decorView != null ? decorView.getKeyDispatcherState() : null, dialog);
                    }
                }
            }
            return true;
        } else if (view == null || !ViewCompat.dispatchUnhandledKeyEventBeforeCallback(view, keyEvent)) {
            return component.superDispatchKeyEvent(keyEvent);
        } else {
            return true;
        }
    }

    /**
     * Returns false on API 28 and later. Below that, it looks up the view remembered for this
     * event's key code in a per-view manager stored as a view tag. It returns false for a repeat
     * of the last event or when no view is remembered. When a view is remembered it returns true,
     * unless that view is attached to its window and has a non-empty listener list, which gives
     * false.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        if (Build.VERSION.SDK_INT < 28) {
            // The manager is created on first use and attached under
            // tag_unhandled_key_event_manager, so later calls on the same view share it.
            ViewCompat.UnhandledKeyEventManager manager = (ViewCompat.UnhandledKeyEventManager) view.getTag(R.id.tag_unhandled_key_event_manager);
            Reference reference = null;
            if (manager == null) {
                manager = new ViewCompat.UnhandledKeyEventManager();
                manager.mViewsWithListeners = null;
                manager.mCapturedKeys = null;
                manager.mLastDispatchedPreViewKeyEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, manager);
            }
            Reference lastEvent = manager.mLastDispatchedPreViewKeyEvent;
            // The last event is held by a weak reference, and the same KeyEvent object arriving
            // again right after itself is not processed a second time.
            if (lastEvent == null || lastEvent.get() != keyEvent) {
                manager.mLastDispatchedPreViewKeyEvent = new WeakReference<>(keyEvent);
                if (manager.mCapturedKeys == null) {
                    manager.mCapturedKeys = new SparseArray<>();
                }
                SparseArray keyReferences = manager.mCapturedKeys;
                // On ACTION_UP the entry for this key code is taken and removed, so the mapping
                // lasts only until that action; other actions only read it.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    int indexOfKey = keyReferences.indexOfKey(keyEvent.getKeyCode());
                    if (indexOfKey >= 0) {
                        reference = (WeakReference) keyReferences.valueAt(indexOfKey);
                        keyReferences.removeAt(indexOfKey);
                    }
                }
                if (reference == null) {
                    reference = (WeakReference) keyReferences.get(keyEvent.getKeyCode());
                }
                if (reference != null) {
                    View target = (View) reference.get();
                    if (target != null && ViewCompat.isAttachedToWindow(target)) {
                        ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            int last = listeners.size() - 1;
                            if (last >= 0) {
                                listeners.get(last);
                                androidx.fragment.app.m_2.d();
                                return false;
                            }
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps a single-bit flag from 1 to 256 to its bit position 0 to 8; for example, 16 gives 4 and
     * 256 gives 8. Any other value, including a combined flag such as 3, is passed with a message
     * to androidx.fragment.app.m_2.j, and 0 is returned if that call returns.
     */
    public static int flagToIndex(int i) {
        switch (i) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            default:
                androidx.fragment.app.m_2.j("type needs to be >= FIRST and <= LAST, type=", i);
                return 0;
        }
    }

    /**
     * Formats a string resource through appContext, so applyDefaultNightMode must have run first.
     * Without a stored context it calls Intrinsics.throwUninitializedPropertyAccessException with
     * "app", and the throw null that follows raises a NullPointerException if that call returns.
     */
    public static final String getStringRes(int i, Object... objArr) {
        Context context = appContext;
        if (context != null) {
            String string = context.getString(i, Arrays.copyOf(objArr, objArr.length));
            string.getClass();
            return string;
        }
        Intrinsics.throwUninitializedPropertyAccessException("app");
        throw null;
    }

    /** getStringRes under the shorter names its callers use. */
    public static final String string(int i, Object... objArr) {
        return getStringRes(i, objArr);
    }

    public static final String getString(int i, Object... objArr) {
        return getStringRes(i, objArr);
    }

    /**
     * Reads the secure setting that lists enabled accessibility services. It returns true as soon
     * as Intrinsics.areEqual accepts an entry, unflattened to a component name, against this app's
     * LockAccessibilityService. A missing setting or an empty entry list gives false.
     */
    public static boolean isAccessibilityServiceEnabled(Context context) {
        String enabledServices = Settings.Secure.getString(context.getContentResolver(), "enabled_accessibility_services");
        if (enabledServices != null) {
            ComponentName componentName = new ComponentName(context, LockAccessibilityService.class);
            // The setting holds flattened component names joined by colons, and StringsKt.split is
            // given ':' as the delimiter.
            List entries = StringsKt.split(enabledServices, new char[]{':'}, false, 0);
            if (!entries.isEmpty()) {
                Iterator iterator = entries.iterator();
                while (iterator.hasNext()) {
                    // unflattenFromString returns null for a malformed entry, and that null is
                    // what gets compared.
                    if (Intrinsics.areEqual(ComponentName.unflattenFromString((String) iterator.next()), componentName)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Tells whether this app's package is among the enabled notification listeners. The parsed
     * package set is cached in NotificationManagerCompat.sEnabledNotificationListenerPackages next
     * to the raw setting string in NotificationManagerCompat.sEnabledNotificationListeners, both
     * guarded by the NotificationManagerCompat.sEnabledNotificationListenersLock lock, and the set
     * is rebuilt only when the string changes.
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        String enabledListeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        HashSet packageNames;
        synchronized (NotificationManagerCompat.sEnabledNotificationListenersLock) {
            // A null setting or an unchanged string reuses the cached set; only a new string is
            // parsed.
            if (enabledListeners != null && !enabledListeners.equals(NotificationManagerCompat.sEnabledNotificationListeners)) {
                // The -1 limit keeps trailing empty entries. Those, like other malformed names,
                // unflatten to null and are skipped.
                String[] split = enabledListeners.split(":", -1);
                HashSet hashSet = new HashSet<>(split.length);
                for (String entry : split) {
                    ComponentName componentName = ComponentName.unflattenFromString(entry);
                    if (componentName != null) {
                        // Only package names are kept, so an enabled listener component from this
                        // package counts whatever its class.
                        hashSet.add(componentName.getPackageName());
                    }
                }
                NotificationManagerCompat.sEnabledNotificationListenerPackages = hashSet;
                NotificationManagerCompat.sEnabledNotificationListeners = enabledListeners;
            }
            packageNames = NotificationManagerCompat.sEnabledNotificationListenerPackages;
        }
        return packageNames.contains(context.getPackageName());
    }

    /**
     * Wraps one element in an immutable one-element list; the getClass call checks that the result
     * is non-null.
     */
    public static List singletonListOf(Object obj) {
        List singletonList = Collections.singletonList(obj);
        singletonList.getClass();
        return singletonList;
    }

    /**
     * On API 33 and later, when the install source is not 2, it shows a confirmation dialog
     * instead of opening the screen; its buttons run IntentAction mode 5 with the action and
     * TaskRunner mode 3. Otherwise it starts an activity for the action directly.
     */
    public static void openSettingsAction(final Context context, String str) {
        if (Build.VERSION.SDK_INT >= 33) {
            boolean sideloaded;
            try {
                // Package source 2 is an install from an app store.
                sideloaded = context.getPackageManager().getInstallSourceInfo(context.getPackageName()).getPackageSource() != 2;
            } catch (Exception unused) {
                // A failed query counts as not sideloaded, so the settings screen opens directly.
                sideloaded = false;
            }
            if (sideloaded) {
                DialogHelper.showConfirmDialog(context, getStringRes(R.string.android_may_block_this), getStringRes(R.string.android_can_restrict_this_for), getStringRes(R.string.open_settings), getStringRes(R.string.app_info), new IntentAction(context, 5, str), new TaskRunner(3, context), null, null, null, 896);
                return;
            }
        }
        Intent intent = new Intent(str);
        try {
            // Launch failures, such as no activity handling the action, are swallowed, and then
            // the call does nothing visible.
            context.startActivity(intent);
        } catch (Exception unused2) {
        }
    }

    public static void requireNonNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    /**
     * Builds a set from the arguments. No arguments give the shared empty set SetsKt.emptySet(),
     * one gives an immutable singleton, and more give a LinkedHashSet that keeps first-seen order
     * and drops duplicates. Example: setOf(a, b, a) gives {a, b}.
     */
    public static Set setOf(Object... objArr) {
        int length = objArr.length;
        if (length == 0) {
            return SetsKt.emptySet();
        }
        if (length != 1) {
            // The initial capacity comes from MapsKt.mapCapacity applied to the argument count.
            LinkedHashSet linkedHashSet = new LinkedHashSet<>(MapsKt.mapCapacity(objArr.length));
            for (Object obj : objArr) {
                linkedHashSet.add(obj);
            }
            return linkedHashSet;
        }
        Set singleton = Collections.singleton(objArr[0]);
        singleton.getClass();
        return singleton;
    }

    /**
     * Checks the half-open range from i to i2 against size i3. Example: (2, 5, 4) throws
     * IndexOutOfBoundsException because 5 > 4. (3, 2, 5) passes the bounds test but throws
     * IllegalArgumentException because 3 > 2. (2, 2, 4) is an empty range and passes.
     */
    public static void checkRangeBounds(int i, int i2, int i3) {
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException("fromIndex: " + i + ", toIndex: " + i2 + ", size: " + i3);
        } else if (i > i2) {
            throw new IllegalArgumentException("fromIndex: " + i + " > toIndex: " + i2);
        }
    }

    /**
     * Empty implementations of the y0_2 callbacks b and c, so subclasses need only the abstract
     * hooks below.
     */
    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    public abstract void onEvent(int i);

    public abstract void onRefresh();

    public abstract void onSelectionChanged(int i);

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Attaches e to th as a suppressed exception, but skips the case where both are the same
     * object, which addSuppressed rejects. If a1.a_2.a is null or at least 19, it calls
     * addSuppressed directly; otherwise it invokes the reflective method in z0.a_2.a if one is
     * present. Null arguments fail at the getClass checks, and any throwable is rethrown unchecked
     * through rethrow.
     */
    public static void addSuppressedSafe(Throwable th, Throwable e) {
        try {
            th.getClass();
            e.getClass();
            if (th != e) {
                Integer num = a1.a_2.a;
                if (num == null || num.intValue() >= 19) {
                    th.addSuppressed(e);
                    return;
                }
                Method method = z0.a_2.a;
                if (method != null) {
                    method.invoke(th, new Object[]{e});
                }
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    /**
     * When obj is a failed kotlin.Result, throws the throwable it holds without a checked-exception
     * declaration; any other object returns normally.
     */
    public static final void unwrapFailure(Object obj) {
        try {
            if (obj instanceof Result.Failure) {
                throw ((Result.Failure) obj).exception;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Sets isDarkMode from the activity's current configuration: the flag is true unless the
     * uiMode's night bits say night mode.
     */
    public static void updateDarkModeFlag(Activity activity) {
        int i = activity.getResources().getConfiguration().uiMode;
        isDarkMode = (i & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES;
    }
}
