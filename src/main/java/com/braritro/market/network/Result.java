package com.braritro.market.network;

/**
 * The envelope of every API answer, read by Gson: status 1 means success, anything else a
 * refusal whose message says why.
 */
public class Result<T> {
    public static final int STATUS_OK = 1;

    private final int status;
    private final String message;
    private final T data;

    public Result(int status, String message, T data) {
        this.status = status;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return status == STATUS_OK;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    /**
     * Null when the request succeeded, else the refusal as an exception to throw or pass on.
     */
    public ClientException checkResult() {
        return isSuccess() ? null : new ClientException(status, message);
    }
}
