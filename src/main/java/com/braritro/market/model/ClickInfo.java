package com.braritro.market.model;

/**
 * What a tap on an app's action button acts on: the package, its download address, the keys its
 * downloads are stored under (apk, extension file, upgrade apk, upgrade patch) and the package to
 * uninstall. The title and logo, from the app, name the download.
 */
public class ClickInfo {
    private String title;
    private String logo;
    private String packageName;
    private String targetUrl;
    private String[] downloadKeys;
    private String uninstallKey;

    private ClickInfo() {
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    /**
     * The keys in the order given; keys that do not apply are null.
     */
    public String[] getDownloadKeys() {
        return downloadKeys;
    }

    public String getUninstallKey() {
        return uninstallKey;
    }

    public static Builder newBuilder(ServiceApp app) {
        return new Builder(app.getAppName(), app.getLogo());
    }

    public static Builder newBuilder(AppForum app) {
        return new Builder(app.title(), app.logo());
    }

    public static class Builder {
        private final ClickInfo info = new ClickInfo();

        private Builder(String title, String logo) {
            info.title = title;
            info.logo = logo;
        }

        public Builder packageName(String packageName) {
            info.packageName = packageName;
            return this;
        }

        public Builder targetUrl(String targetUrl) {
            info.targetUrl = targetUrl;
            return this;
        }

        public Builder downloadKeys(String... downloadKeys) {
            info.downloadKeys = downloadKeys;
            return this;
        }

        public Builder uninstallKey(String uninstallKey) {
            info.uninstallKey = uninstallKey;
            return this;
        }

        public ClickInfo build() {
            ClickInfo built = new ClickInfo();
            built.title = info.title;
            built.logo = info.logo;
            built.packageName = info.packageName;
            built.targetUrl = info.targetUrl;
            built.downloadKeys = info.downloadKeys;
            built.uninstallKey = info.uninstallKey;
            return built;
        }
    }
}
