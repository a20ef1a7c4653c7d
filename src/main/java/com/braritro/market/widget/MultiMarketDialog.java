package com.braritro.market.widget;

/**
 * Choosing among the other markets that carry an app this market can't download. So far only its
 * {@link MarketInfo}, the market a user prefers, is used: the app page opens its address.
 */
public class MultiMarketDialog {

    public static class MarketInfo {
        public final String name;
        public final String url;

        public MarketInfo(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
