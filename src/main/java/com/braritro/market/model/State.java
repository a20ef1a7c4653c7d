package com.braritro.market.model;

/**
 * What StateUtils reports for an app or a download key. Callers test for the concrete kind
 * (DownloadState) before reading anything from it.
 */
public abstract class State {
}
