/*
 * Builds the post tags screen from a Compose host and a tag list view. It also fetches the pages
 * list in the background and hands it to the fragment's PagesViewModel. The fetch runs on a plain
 * thread and then launches a PagesLoadCoroutine in the fragment's lifecycle scope.
 */
package app.support;

import android.os.Bundle;
import android.view.*;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.*;

import app.m25buka.android.databinding.FragmentPostTagsComposeBinding;
import app.m25buka.android.network.AdminInterface;
import app.ui.lambdas.ComposeContentLambda;

import attributes.PagesViewModel;

import com.appmysite.baselibrary.tags.TagListView;

import java.io.IOException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.*;

import logging.AppLogger;

/** The post tags screen; it also hands the pages list to its view model. */
public final class PostTagsFragment extends Fragment {
    /**
     * Logs each clicked tag as "Tag clicked: " followed by the tag, under AppLogger's tag.
     */
    public final TagListView.Listener tagClickListener = tag -> AppLogger.log("Tag clicked: " + tag);
    private FragmentPostTagsComposeBinding binding;

    public final PagesViewModel getViewModel() {
        // ViewModelProvider keeps the instance in this fragment's store, so repeated calls return
        // the same view model.
        return new ViewModelProvider(this).get(PagesViewModel.class);
    }

    public final FragmentPostTagsComposeBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here; the fragment manager adds the returned root to the
        // container.
        binding = FragmentPostTagsComposeBinding.inflate(inflater, container, false);
        binding.composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-204442303, true, new ComposeContentLambda(this, 5)));
        AdminInterface api = getViewModel().adminApi;
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // The blocking Retrofit call runs off the main thread. An IOException leaves the view
        // model's pages unset.
        new Thread(() -> {
            try {
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagesLoadCoroutine(this, api.getPages().execute().body(), null));
            } catch (IOException e) {
                // No pages to hand on
            }
        }).start();
        return binding.getRoot();
    }
}
