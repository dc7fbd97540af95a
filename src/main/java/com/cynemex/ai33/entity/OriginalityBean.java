package com.cynemex.ai33.entity;

/**
 * An example work: its picture, prompt, template name and image ratio.
 */
public class OriginalityBean {

    public int icon;
    public String context;
    public String name;
    /**
     * radio holds the image ratio, as text.
     */
    public String radio;

    public OriginalityBean(int icon, String context, String name, String radio) {
        this.icon = icon;
        this.context = context;
        this.name = name;
        this.radio = radio;
    }
}
