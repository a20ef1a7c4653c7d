package com.braritro.market.event;

/**
 * A download was queued, dropped or finished, so buttons showing its state read it again.
 */
public class DownloadEvent extends Event {
}
