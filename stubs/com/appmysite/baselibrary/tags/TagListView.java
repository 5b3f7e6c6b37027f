// Stand-in for the maker's tag list view (not served): a clickable row a loaded tag.
package com.appmysite.baselibrary.tags;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.*;

import androidx.paging.compose.LazyPagingItems;

public class TagListView extends LinearLayout {
    public interface Listener {
        void onTagClick(Object tag);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void createTagPagingListView(LazyPagingItems items, Listener listener) {
        removeAllViews();
        for (int i = 0; i < items.getItemCount(); i++) {
            Object tag = items.get(i);
            TextView row = new TextView(getContext());
            row.setText(String.valueOf(tag));
            row.setOnClickListener(v -> listener.onTagClick(tag));
            addView(row);
        }
    }
}
