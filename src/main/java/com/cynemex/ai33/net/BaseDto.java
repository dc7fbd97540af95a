package com.cynemex.ai33.net;

/**
 * Request body of the backend calls; the session token travels in the request header, so a
 * bare BaseDto is an empty JSON object.
 */
public class BaseDto {
}
