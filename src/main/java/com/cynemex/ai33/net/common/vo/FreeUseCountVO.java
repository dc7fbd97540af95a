package com.cynemex.ai33.net.common.vo;

/**
 * How often the logged-in user has used one service.
 */
public class FreeUseCountVO {

    private String functionName;
    /**
     * Boxed, so it is null when the server omits it; unboxing then throws.
     */
    private Integer count;

    public String getFunctionName() {
        return functionName;
    }

    public Integer getCount() {
        return count;
    }
}
