/*
 * Inflates the post tags layout and keeps its root along with the Compose host and the tag list
 * view found inside it. The constructor is private, so inflate is the only way to get a binding,
 * and both views are looked up once, right after inflation.
 */
package app.m25buka.android.databinding;

import android.view.*;

import androidx.compose.ui.platform.ComposeView;

import app.m25buka.android.R;

import com.appmysite.baselibrary.tags.TagListView;

public final class FragmentPostTagsComposeBinding {
    private final View rootView;
    public final ComposeView composeView;
    public final TagListView custAllTagsView;

    private FragmentPostTagsComposeBinding(View rootView) {
        this.rootView = rootView;
        this.composeView = rootView.findViewById(R.id.composeView);
        this.custAllTagsView = rootView.findViewById(R.id.custAllTagsView);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentPostTagsComposeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentPostTagsComposeBinding(inflater.inflate(R.layout.fragment_post_tags_compose, parent, attachToParent));
    }
}
