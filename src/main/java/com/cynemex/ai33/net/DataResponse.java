package com.cynemex.ai33.net;

/**
 * Backend answer that carries a payload; data is null on failure.
 */
public class DataResponse<T> extends ApiResponse {

    T data;

    public T getData() {
        return data;
    }
}
