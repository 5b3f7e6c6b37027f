/*
 * Shows image URIs from the launching intent as a full-size swipeable pager above a row of
 * equal-width thumbnails, opening at the intent's position. Tapping a thumbnail runs a
 * GalleryPageSelectAction built with that thumbnail's index.
 */
package app.m25buka.android.ui.activities;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.*;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.lambdas.GalleryPageSelectAction;

import java.util.List;

/** The intent's "images" from its "position": a pager above a row of thumbnails. */
public final class GalleryActivity extends ComponentActivity {
    /**
     * Starts at the intent's "position", or 0 when the extra is absent.
     */
    public int currentPosition;
    private ViewPager2 viewPager;

    public final ViewPager2 getViewPager() {
        return viewPager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent has to carry an "images" list, since the adapter and the thumbnail loop both
        // read it.
        List<Uri> images = getIntent().getParcelableArrayListExtra("images");
        currentPosition = getIntent().getIntExtra("position", 0);
        viewPager = new ViewPager2(this);
        viewPager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // Match-parent size is needed because ViewPager2 rejects pages that do not fill
                // it.
                image.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
                return new RecyclerView.ViewHolder(image) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageURI(images.get(position));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        });
        // false jumps without a scroll animation, so the first page drawn is already the chosen
        // one.
        viewPager.setCurrentItem(currentPosition, false);
        LinearLayout thumbnails = new LinearLayout(this);
        for (int i = 0; i < images.size(); i++) {
            // Built once per thumbnail, so each click carries its own index; for example, the
            // third thumbnail selects page 2.
            GalleryPageSelectAction select = new GalleryPageSelectAction(this, i);
            ImageView thumbnail = new ImageView(this);
            thumbnail.setImageURI(images.get(i));
            thumbnail.setOnClickListener(v -> select.invoke());
            // A width of 0 with weight 1 shares the row equally among the thumbnails, each 160 px
            // high.
            thumbnails.addView(thumbnail, new LinearLayout.LayoutParams(0, 160, 1));
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // A height of 0 with weight 1 gives the pager all the height the thumbnail row leaves.
        layout.addView(viewPager, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
        layout.addView(thumbnails);
        setContentView(layout);
    }
}
