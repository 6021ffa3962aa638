/*
 * Describes one app, identified by its package name, with a display label, an icon resource id and
 * a selection flag. loadIcon looks up the icon through PackageManager, stores it, and falls back
 * to the default activity icon; getIcon returns null until loadIcon has run. Equality and hashing
 * use only the package name, so two entries with different labels are still equal.
 */
package com.norlatix.birthday.gif.app;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class AppInfo {
    private String packageName;
    private String label;
    private Drawable icon;
    private boolean selected;

    private int iconResId;

    public AppInfo(String packageName, String label, int iconResId) {
        this.packageName = packageName;
        this.label = label;
        this.iconResId = iconResId;
    }

    private Drawable getDefaultIcon(PackageManager pm) {

        return pm.getDefaultActivityIcon();
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = false;
        try {
            // A null argument, an argument of another type, or a null packageName here throws, and
            // the catch turns each case into false.
            AppInfo info = (AppInfo) obj;
            result = this.packageName.equals(info.getPackageName());
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    @Override
    public int hashCode() {
        return packageName == null ? 0 : packageName.hashCode();
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isSelected() {
        return selected;
    }

    public Drawable loadIcon(PackageManager pm) {
        Drawable icon = null;
        // A resource id of zero means there is none, so the lookup is skipped and the default icon
        // is used.
        if (this.iconResId != 0) {
            icon = pm.getDrawable(this.packageName, this.iconResId, null);
        }
        // The result is stored in the field, so later getIcon calls reuse it without calling
        // PackageManager again.
        this.icon = (icon != null) ? icon : getDefaultIcon(pm);
        return this.icon;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return label;
    }
}
