package com.cynemex.ai33.net.constants;

/**
 * Server configs the app reads, with their key in the configs map.
 */
public enum SysConfigEnum {
    /**
     * Read through getKeyName, so a key can differ from the constant's name.
     */
    FREE_TRIALS("FREE_TRIALS"),
    NEED_SMS_VERIFICATION_CODE("NEED_SMS_VERIFICATION_CODE");

    private final String keyName;

    SysConfigEnum(String keyName) {
        this.keyName = keyName;
    }

    public String getKeyName() {
        return keyName;
    }
}
