package com.cynemex.ai33.net.common.vo;

/**
 * One feature for the logged-in user: free (nobody pays for it) or canUse (the user has paid).
 */
public class UserFeatureVO {

    private String featureCode;
    /**
     * A flag absent from the JSON stays false: not free and not paid.
     */
    private boolean free;
    private boolean canUse;

    public String getFeatureCode() {
        return featureCode;
    }

    public boolean isFree() {
        return free;
    }

    public boolean isCanUse() {
        return canUse;
    }
}
