/*
 * Holds one launchable entry: its label, package, icon, component, user profile, key, profile and
 * uninstall flags, an optional shortcut id and the text used for matching. searchLabel is
 * matchLabel lower-cased with Locale.ROOT, computed once at construction, so searches compare
 * against a ready lower-case form. equals and hashCode cover every constructor argument, while the
 * adapter's diff identifies rows by key alone.
 */
package app.launcher;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {

    public final String label;
    public final String packageName;
    public final Drawable icon;
    public final ComponentName component;
    public final UserHandle user;
    public final String key;
    public final boolean otherProfile;
    public final boolean canUninstall;
    public final String shortcutId;
    public final String matchLabel;
    public final String searchLabel;

    /**
     * label, packageName and matchLabel are null-checked through getClass(). shortcutId may be
     * null, as hashCode and equals allow.
     */
    public AppInfo(String label, String packageName, Drawable icon, ComponentName component, UserHandle user, String key, boolean otherProfile, boolean canUninstall, String shortcutId, String matchLabel) {
        label.getClass();
        packageName.getClass();
        matchLabel.getClass();
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
        this.component = component;
        this.user = user;
        this.key = key;
        this.otherProfile = otherProfile;
        this.canUninstall = canUninstall;
        this.shortcutId = shortcutId;
        this.matchLabel = matchLabel;
        String lowerCase = matchLabel.toLowerCase(Locale.ROOT);
        lowerCase.getClass();
        this.searchLabel = lowerCase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppInfo) {
                AppInfo appInfo = (AppInfo) obj;

                boolean equalLabel = Intrinsics.areEqual(this.label, appInfo.label);

                if(!equalLabel){
                    return false;
                }

                boolean equalPackageName = Intrinsics.areEqual(this.packageName, appInfo.packageName);

                if(!equalPackageName) {
                    return false;
                }

                if(!this.icon.equals(appInfo.icon)){
                    return false;
                }
                if(!this.component.equals(appInfo.component)){
                    return false;
                }
                if(!this.user.equals(appInfo.user)){
                    return false;
                }
                if(!this.key.equals(appInfo.key)){
                    return false;
                }
                if(!(this.otherProfile == appInfo.otherProfile)){
                    return false;
                }
                if(!(this.canUninstall == appInfo.canUninstall)){
                    return false;
                }

                boolean equalShortcutId = Intrinsics.areEqual(this.shortcutId, appInfo.shortcutId);
                if (!equalShortcutId) {
                    return false;
                }

                boolean equalMatchLabel = Intrinsics.areEqual(this.matchLabel, appInfo.matchLabel);
                if(!equalMatchLabel){
                    return false;
                }

            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h0 = this.label.hashCode() * 31;
        int h1 = (this.packageName.hashCode() + h0) * 31;
        int h2 = (this.icon.hashCode() + h1) * 31;
        int h3 = (this.component.hashCode() + h2) * 31;
        int h4 = (this.user.hashCode() + h3) * 31;
        int h5 = (this.key.hashCode() + h4) * 31;
        int h6 = (Boolean.hashCode(this.otherProfile) + h5) * 31;
        int h7 = (Boolean.hashCode(this.canUninstall) + h6) * 31;
        String shortcutId = this.shortcutId;

        int shortcutIdHashcode = shortcutId == null ? 0 : shortcutId.hashCode();

        int h8 = h7 + shortcutIdHashcode;

        int h9 = h8 * 31;

        int finalHashCode = h9 + this.matchLabel.hashCode();

        return finalHashCode;
    }

    @Override
    public final String toString() {
        String result;

        String firstString = "AppInfo(label=";
        String secondString = ", packageName=";
        String fourthVValue = ", component=";
        String fifthVValue = ", user=";
        String sixthVValue = ", key=";
        String seventhVValue = ", otherProfile=";
        String tenthVValue = "shortcutId";

        String eightVValue = ", canUninstall=";
        String tenthVEndValue = ", matchLabel=";

        result = firstString + this.label + secondString + this.packageName + ", icon=" + this.icon + fourthVValue + this.component + fifthVValue + this.user + sixthVValue + this.key + seventhVValue + this.otherProfile + eightVValue + this.canUninstall + ", " + tenthVValue + "=" + this.shortcutId + tenthVEndValue + this.matchLabel + ")";
        return result;
    }
}
