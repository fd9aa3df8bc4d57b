// Stand-in for the HashtagView library (com.greenfrvr:hashtag-view), which no registry here serves:
// one clickable tag per item, labelled by the transform; a click hands the item to every listener.
package com.greenfrvr.hashtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stacks one padded TextView per item vertically, labelled by the transform, and each click passes
 * that item to every added listener.
 */
public class HashtagView extends LinearLayout {
    public interface TagsClickListener {
        void onItemClicked(Object item);
    }

    public interface DataTransform<T> {
        CharSequence prepare(T item);
    }

    private final List<TagsClickListener> listeners = new ArrayList<>();

    public HashtagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnTagClickListener(TagsClickListener listener) {
        listeners.add(listener);
    }

    public void removeAll() {
        removeAllViews();
    }

    public <T> void setData(List<T> list, DataTransform<T> transform) {
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (T item : list) {
            TextView tag = new TextView(getContext());
            tag.setText(transform.prepare(item));
            tag.setPadding(padding, padding, padding, padding);
            tag.setOnClickListener(v -> {
                for (TagsClickListener listener : listeners) listener.onItemClicked(item);
            });
            addView(tag);
        }
    }
}
