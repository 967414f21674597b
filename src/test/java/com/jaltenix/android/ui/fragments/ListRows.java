package com.jaltenix.android.ui.fragments;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * A list's rows as its adapter binds them, every row and not only those on screen: each row's
 * shown texts, with the rows of the lists it holds.
 */
final class ListRows {

    private ListRows() {
    }

    static List<View> bind(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View row : bind(list)) out.add(text(row));
        return out;
    }

    /** The shown texts of a row, with the rows of the lists it holds. */
    static String text(View row) {
        return text(row, new StringBuilder()).toString();
    }

    private static StringBuilder text(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).length() > 0) out.append(((TextView) view).getText()).append(" | ");
        if (view instanceof RecyclerView) {
            for (String row : texts((RecyclerView) view)) out.append("[").append(row).append("] ");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** The row holding the text as the list shows it on screen, scrolled to it. */
    static View shown(RecyclerView list, String text) {
        List<String> rows = texts(list);
        int position = 0;
        while (!rows.get(position).contains(text)) position++;
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int child = 0;
        while (!text(list.getChildAt(child)).contains(text)) child++;
        return list.getChildAt(child);
    }

    /** Taps the text in the list's rows (or in the rows of a list they hold), as on its card. */
    static void tap(RecyclerView list, String text) {
        View view = find(list, text);
        if (view == null) throw new AssertionError("\"" + text + "\" not in " + texts(list));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(RecyclerView list, String text) {
        for (View row : bind(list)) {
            View found = find(row, text);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof RecyclerView) return find((RecyclerView) view, text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
