package com.braritro.market.event;

/**
 * An album's items were saved, so album screens reload it.
 */
public class AlbumUpdatedEvent {
}
