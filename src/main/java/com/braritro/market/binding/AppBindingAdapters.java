package com.braritro.market.binding;

import com.braritro.market.model.ServiceApp;
import com.braritro.market.widget.TagsView;

import java.util.Arrays;

/**
 * Views bound to an app.
 */
public class AppBindingAdapters {

    /**
     * The app's keywords as tags; they come as one query, split at commas and spaces.
     */
    public static void setAppTags(TagsView view, ServiceApp app) {
        String keywords = app == null ? null : app.getKeywords();
        view.setKeywords(keywords == null ? null : Arrays.asList(keywords.split("[,，\\s]+")));
    }
}
