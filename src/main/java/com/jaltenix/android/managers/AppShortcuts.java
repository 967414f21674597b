/*
 * Registers four dynamic launcher shortcuts through ShortcutManager: share, explore, bookmarks and
 * a random article. create() is the entry point: it checks the API level and only then runs the
 * private constructor. The constructor builds the ShortcutInfo list with the four builders and
 * installs it in one call. Nothing is kept after construction.
 */
package com.jaltenix.android.managers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.phdmobi.timescity.R;
import com.jaltenix.android.ui.activities.IntermediateActivity;

import java.util.ArrayList;
import java.util.List;

public class AppShortcuts {

    /**
     * Publishes only when no dynamic shortcuts exist yet. Later calls therefore leave the
     * installed set untouched, even if labels or intents built here differ from it.
     */
    private AppShortcuts(Context context) {
        ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        if (shortcutManager.getDynamicShortcuts().size() == 0) {
            List<ShortcutInfo> infoList = new ArrayList<>();
            infoList.add(buildShareShortcut(context));
            infoList.add(buildExploreShortcut(context));
            infoList.add(buildBookmarksShortcut(context));
            infoList.add(buildRandomArticleShortcut(context));
            shortcutManager.setDynamicShortcuts(infoList);
        }
    }

    public static void create(Context context) {
        // ShortcutManager exists from API 25 (N_MR1); on older devices this call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            new AppShortcuts(context);
        }
    }

    private ShortcutInfo buildShareShortcut(Context context) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The share intent carries NEW_TASK so the receiving app starts in a task of its own.
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share_message_subject));
        // The share text is a string resource formatted with the app's package name as its
        // argument.
        sendIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_message_text, context.getPackageName()));
        // The localized short-label string also serves as the shortcut id, so ids depend on the
        // device language.
        return new ShortcutInfo.Builder(context, context.getString(R.string.shortcut_share))
                .setShortLabel(context.getString(R.string.shortcut_share))
                .setLongLabel(context.getString(R.string.shortcut_share_long_label))
                .setIcon(Icon.createWithResource(context, R.drawable.touch_share))
                .setIntent(sendIntent)
                .build();
    }

    private ShortcutInfo buildExploreShortcut(Context context) {
        Intent exploreIntent = new Intent(context, IntermediateActivity.class);
        exploreIntent.putExtra("intentHomeTabPosition", 1);
        // ShortcutInfo rejects an intent without an action, so the tab position is reused as the
        // action string. The distinct actions "1" and "3" also keep the explore and bookmarks
        // intents from comparing equal, since intent equality ignores extras.
        exploreIntent.setAction(String.valueOf(1));
        return new ShortcutInfo.Builder(context, context.getString(R.string.shortcut_explore))
                .setShortLabel(context.getString(R.string.shortcut_explore))
                .setLongLabel(context.getString(R.string.shortcut_explore_long_label))
                .setIcon(Icon.createWithResource(context, R.drawable.touch_search))
                .setIntent(exploreIntent)
                .build();
    }

    private ShortcutInfo buildBookmarksShortcut(Context context) {
        Intent bookmarkIntent = new Intent(context, IntermediateActivity.class);
        // Same target activity as explore, but with tab position 3 and action "3".
        bookmarkIntent.putExtra("intentHomeTabPosition", 3);
        bookmarkIntent.setAction(String.valueOf(3));
        return new ShortcutInfo.Builder(context, context.getString(R.string.shortcut_bookmarks))
                .setShortLabel(context.getString(R.string.shortcut_bookmarks))
                .setLongLabel(context.getString(R.string.shortcut_bookmarks_long_label))
                .setIcon(Icon.createWithResource(context, R.drawable.touch_bookmark))
                .setIntent(bookmarkIntent)
                .build();
    }

    private ShortcutInfo buildRandomArticleShortcut(Context context) {
        Intent randomArticleIntent = new Intent(context, IntermediateActivity.class);
        // Opens the same activity as a deep link, identified by the "Deeplink" action and the
        // "randomArticle" extra rather than by a tab position.
        randomArticleIntent.putExtra("intent_extra_data", "randomArticle");
        randomArticleIntent.setAction("Deeplink");
        return new ShortcutInfo.Builder(context, context.getString(R.string.shortcut_random_article))
                .setShortLabel(context.getString(R.string.shortcut_random_article))
                .setLongLabel(context.getString(R.string.shortcut_random_article_long_label))
                .setIcon(Icon.createWithResource(context, R.drawable.touch_random))
                .setIntent(randomArticleIntent)
                .build();
    }
}
