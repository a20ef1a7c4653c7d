package com.braritro.market.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One local picture to upload, and the kind of post it is for (e.g. "feed", "picture"), which
 * tells the server where to keep it.
 */
public class ImageUploadOption {
    private final String path;
    private final String type;

    private ImageUploadOption(String path, String type) {
        this.path = path;
        this.type = type;
    }

    public static List<ImageUploadOption> transformList(List<String> paths, String type) {
        List<ImageUploadOption> options = new ArrayList<>();
        for (String path : paths) {
            options.add(new ImageUploadOption(path, type));
        }
        return options;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }
}
