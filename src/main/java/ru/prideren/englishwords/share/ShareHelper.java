/*
 * Shares a bitmap to one of a fixed set of apps, or to any app through the system chooser. A
 * static block registers four targets keyed by name. `getShareOptions` lists the installed ones
 * plus an "other" entry. `share` looks up the key and calls `buildIntent`, which writes the bitmap
 * as a PNG in the cache, exposes it through `FileProvider` and grants read access. A key with no
 * target, such as "other", leads to the chooser. Any exception along the way goes to the error
 * callback instead of being thrown.
 */
package ru.prideren.englishwords.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import device.PackageUtils;
import res.ColorRes;
import res.DrawableRes;
import res.StringRes;
import sharing.ShareOptions;
import app.text.ErrorCallback;
import util.StoreLinks;

class ShareHelper {

    private static final Map<String, ShareTarget> targets = new HashMap<>();

    static {
        // Each target is stored under its key, so a repeated key would replace the earlier entry.
        List<ShareTarget> targetsList = Arrays.asList(
                new ShareTarget(
                        "instagram",
                        "com.instagram.android",
                        "com.instagram.share.handleractivity.ShareHandlerActivity",
                        DrawableRes.ic_share_instagram,
                        StringRes.share_app_instagram)
                ,
                new ShareTarget(
                        "twitter",
                        "com.twitter.android",
                        "com.twitter.composer.ComposerActivity",
                        DrawableRes.ic_share_twitter,
                        StringRes.share_app_twitter),
                new ShareTarget(
                        "vk",
                        "com.vkontakte.android",
                        "com.vkontakte.android.SendActivity",
                        DrawableRes.ic_share_vk,
                        StringRes.share_app_vk),
                new ShareTarget(
                        "facebook",
                        "com.facebook.katana",
                        "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAliasCustomization",
                        DrawableRes.ic_share_facebook,
                        StringRes.share_app_facebook)
        );
        for (ShareTarget target : targetsList) {
            targets.put(target.key, target);
        }
    }

    /**
     * Targets come from a `HashMap`, so their order is not fixed, but "other" is always appended
     * last.
     */
    List<ShareOptions.ShareOption> getShareOptions(Context context) {
        List<ShareOptions.ShareOption> shareOptions = new ArrayList<>();
        for (ShareTarget shareTarget : targets.values()) {
            // Only apps whose package is installed are offered.
            if (PackageUtils.isPackageInstalled(shareTarget.packageName, context)) {
                shareOptions.add(new ShareOptions.ShareOption(
                        shareTarget.key,
                        context.getString(shareTarget.labelRes),
                        shareTarget.iconRes,
                        null
                ));
            }
        }
        // Only this entry passes a colour, the primary text colour, in the fourth argument; the
        // app targets pass null.
        shareOptions.add(new ShareOptions.ShareOption(
                "other",
                context.getString(StringRes.share_other_apps),
                DrawableRes.ic_share,
                ContextCompat.getColor(context, ColorRes.textPrimary)
        ));
        return shareOptions;
    }

    private Intent buildIntent(
            ShareTarget target,
            Bitmap bitmap,
            Activity activity) {
        File imagePath = new File(activity.getCacheDir(), "images");
        // An IOException here is rethrown, so share() passes it to errorCallback instead of sharing
        // a stale or missing file.
        try {
            //noinspection ResultOfMethodCallIgnored
            imagePath.mkdirs();
            // Every share overwrites the same cache file, images/image.png.
            FileOutputStream fos = new FileOutputStream(imagePath + "/image.png");
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        File file = new File(imagePath, "image.png");
        // `getUriForFile` throws `IllegalArgumentException` if this authority or the images folder
        // is not configured for a provider. `share` catches that error and reports it.
        Uri uri = FileProvider.getUriForFile(
                activity, "ru.prideren.learn.portuguese.language.words.vocabulary.provider",
                file
        );
        // The message is filled with a Play link (built from the package name, its installer
        // package and "share") and an App Store URL.
        String message = activity.getString(StringRes.share_bottom_text,
                StoreLinks.buildPlayLink(
                        activity.getPackageName(),
                        StoreLinks.getInstallerPackage(activity.getPackageName()),
                        "share"),
                StoreLinks.buildAppStoreUrl(activity.getString(StringRes.ios_app_id)));

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        // Setting both the package and the class makes the intent explicit, so it opens that exact
        // activity without a chooser.
        if (target != null) {
            intent.setPackage(target.packageName);
            intent.setClassName(target.packageName, target.className);
        }

        // Read access is also granted to every package that can handle the intent, since with a
        // chooser the receiving app is not known beforehand.
        List<ResolveInfo> resInfoList = activity.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        return intent;
    }

    void share(String key, Bitmap bitmap, Activity activity, ErrorCallback errorCallback) {
        ShareTarget shareTarget = targets.get(key);
        try {
            Intent intent = buildIntent(shareTarget, bitmap, activity);
            // Both paths use request code 1; the chooser is titled with the activity's title.
            if (shareTarget != null) {
                activity.startActivityForResult(intent, 1);
            } else {
                activity.startActivityForResult(
                        Intent.createChooser(intent, activity.getTitle()),
                        1);
            }
        } catch (Exception e) {
            errorCallback.onError(e);
        }
    }

    /**
     * Immutable record of a share target: its lookup key, the package and activity to launch, and
     * its icon and label resources.
     */
    private static class ShareTarget {
        final String key;
        final String packageName;
        final String className;
        final int iconRes;
        final int labelRes;

        ShareTarget(String key, String packageName, String className, int iconRes, int labelRes) {
            this.key = key;
            this.packageName = packageName;
            this.className = className;
            this.iconRes = iconRes;
            this.labelRes = labelRes;
        }
    }

}
