package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture as an original (source) and a smaller rendition (compressed), e.g. a picked file and
 * its compressed copy, or a full-size address and its thumbnail. Two are equal when both match.
 */
public class ImageUrl implements Parcelable {
    private String sourceUrl;
    private String compressedUrl;

    private ImageUrl() {
    }

    public static ImageUrl create(String sourceUrl, String compressedUrl) {
        ImageUrl url = new ImageUrl();
        url.sourceUrl = sourceUrl;
        url.compressedUrl = compressedUrl;
        return url;
    }

    /**
     * Each address serves as its own rendition until a smaller one is made.
     */
    public static List<ImageUrl> from(List<String> urls) {
        List<ImageUrl> list = new ArrayList<>();
        for (String url : urls) {
            list.add(create(url, url));
        }
        return list;
    }

    /**
     * Pairs urls with the thumbnails at the same index; without one (thumbs null or shorter) the
     * compressed url is null.
     */
    public static List<ImageUrl> from(String[] urls, String[] thumbs) {
        List<ImageUrl> list = new ArrayList<>();
        for (int i = 0; i < urls.length; i++) {
            list.add(create(urls[i], thumbs != null && i < thumbs.length ? thumbs[i] : null));
        }
        return list;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getCompressedUrl() {
        return compressedUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImageUrl)) {
            return false;
        }
        ImageUrl that = (ImageUrl) o;
        return (sourceUrl == null ? that.sourceUrl == null : sourceUrl.equals(that.sourceUrl))
                && (compressedUrl == null ? that.compressedUrl == null : compressedUrl.equals(that.compressedUrl));
    }

    @Override
    public int hashCode() {
        return 31 * (sourceUrl == null ? 0 : sourceUrl.hashCode())
                + (compressedUrl == null ? 0 : compressedUrl.hashCode());
    }

    @Override
    public String toString() {
        return "ImageUrl{sourceUrl=" + sourceUrl + ", compressedUrl=" + compressedUrl + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sourceUrl);
        dest.writeString(compressedUrl);
    }

    public static final Parcelable.Creator<ImageUrl> CREATOR = new Parcelable.Creator<ImageUrl>() {
        @Override
        public ImageUrl createFromParcel(Parcel in) {
            return create(in.readString(), in.readString());
        }

        @Override
        public ImageUrl[] newArray(int size) {
            return new ImageUrl[size];
        }
    };
}
