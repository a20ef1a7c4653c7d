package com.braritro.market.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.braritro.market.R;
import com.braritro.market.model.Feed;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void everyBindingLayoutInflatesIntoItsBindingWithEveryMappedView() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        int bindings = 0;
        // The app's own layouts; those whose root carries a binding tag must give their binding.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            int id = R.layout.class.getField(name).getInt(null);
            if (!("layout/" + name + "_0").equals(inflater.inflate(id, parent, false).getTag())) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
            assertNotNull(name, binding);
            for (Field view : binding.getClass().getFields()) {
                if (Modifier.isFinal(view.getModifiers()) && !Modifier.isStatic(view.getModifiers())) {
                    assertNotNull(name + "." + view.getName(), view.get(binding));
                }
            }
            bindings++;
        }
        assertEquals(229, bindings);
    }

    @Test
    public void aFeedBoundIntoItsRowShowsItsText() {
        Feed feed = new Gson().fromJson("{\"entityType\":\"feed\",\"id\":\"11\",\"userName\":\"bob\",\"message\":\"新版本发布了\"}", Feed.class);
        FeedViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_feed_view, new FrameLayout(activity), false);
        binding.setFeed(feed);
        binding.executePendingBindings();
        assertEquals("bob", binding.userNameView.getText().toString());
        assertTrue(binding.messageView.getText().toString().contains("新版本发布了"));
    }
}
