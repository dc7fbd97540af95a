/*
 * Five modes numbered 0 to 4 in declaration order. setMode overwrites that number on the enum
 * constant itself and returns the same constant.
 */
package com.cynemex.ai33.entity;

public enum ImageChangeAgeGenderMode {

    MODE_MAN(0), MODE_WOMEN(1),MODE_KID(2),MODE_OLD_MAN(3), MODE_AGE(4);

    private int mode;

    ImageChangeAgeGenderMode(int mode) {
        this.mode = mode;
    }
    public ImageChangeAgeGenderMode setMode(int mode){
        this.mode = mode;
        return this;
    }

    public int getMode() {
        return mode;
    }

}
