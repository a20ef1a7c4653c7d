package com.braritro.market.widget.subsamplingview;

/**
 * Where a {@link SubsamplingScaleImageView} reads its image from: a file on disk.
 */
public class ImageSource {
    private final String path;

    private ImageSource(String path) {
        this.path = path;
    }

    public static ImageSource fromPath(String path) {
        return new ImageSource(path);
    }

    String getPath() {
        return path;
    }
}
