package com.braritro.market.network;

/**
 * A request the server refused (a failed {@link Result}) or answered with an HTTP error. The
 * message is the server's text, shown to the user as it is.
 */
public class ClientException extends RuntimeException {
    private final int code;

    public ClientException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
