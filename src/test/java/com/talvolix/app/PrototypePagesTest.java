/*
 * Shows GovermentFragment and TopicFragment in a bare FragmentActivity and checks what they build
 * through Host.dump text and adapter counts. It also checks that TopicFragment's row adapter loses
 * its observers when a detach tears down the fragment's view, and that there is a working list
 * again after attach.
 */
package com.talvolix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talvolix.app.fragment.GovermentFragment;
import com.talvolix.app.fragment.TopicFragment;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The prototype pages (J42): nothing in the app routes to them, so they are shown in a bare activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PrototypePagesTest {

    private static void show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling the main looper after commitNow runs whatever the fragment posted while building
        // its view, before the test looks at it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void governmentPageShowsBannerAndGrids() {
        show(new GovermentFragment());
        String screen = Host.dump();
        // The dump is the assertion message, so a failure prints the whole screen.
        assertTrue(screen, screen.contains("\"凡人英雄，向新北力量致敬！（假）\""));
        assertEquals(1, Host.find("banner", Banner.class).getRealCount());
        RecyclerView city = Host.find("rv_city", RecyclerView.class);
        assertEquals(6, city.getAdapter().getItemCount());
        assertTrue(screen.contains("\"天宁区（假）\""));
        assertEquals(1, Host.find("rv_street", RecyclerView.class).getAdapter().getItemCount());
        assertTrue(screen.contains("\"武进高新区（假）\""));
    }

    @Test
    public void topicPageShowsItsRows() {
        show(new TopicFragment());
        assertEquals(11, Host.find("recyclerView", RecyclerView.class).getAdapter().getItemCount());
        assertTrue(Host.dump().contains("\"家国口述\""));
    }

    @Test
    public void topicPageLetsGoOfItsOldViewWhenItIsRebuilt() {
        TopicFragment topic = new TopicFragment();
        show(topic);
        RecyclerView.Adapter<?> rows = Host.find("recyclerView", RecyclerView.class).getAdapter();
        topic.getParentFragmentManager().beginTransaction().detach(topic).commitNow();
        // Detach destroys the fragment's view; with no observers left, the adapter no longer has
        // the old RecyclerView registered.
        assertFalse(rows.hasObservers());
        topic.getParentFragmentManager().beginTransaction().attach(topic).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The list found after attach is the rebuilt one, again with 11 rows.
        assertEquals(11, Host.find("recyclerView", RecyclerView.class).getAdapter().getItemCount());
    }
}
