package com.cynemex.ai33.net.constants;

/**
 * Paid features known to the backend, named as the backend names them.
 */
public enum FeatureEnum {
    /**
     * The name is matched against featureCode, so renaming breaks the match.
     */
    AI_TOOL
}
