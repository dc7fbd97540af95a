package com.cynemex.ai33.entity;

/**
 * A style choice shown as a picture with a title; name is the key sent to the image service.
 */
public class CreativeDefaultBean {

    public int icon;
    public String title;
    public String name;

    /**
     * name defaults to title: a title "油画" is also sent as the key "油画".
     */
    public CreativeDefaultBean(int icon, String title) {
        this(icon, title, title);
    }

    public CreativeDefaultBean(int icon, String title, String name) {
        this.icon = icon;
        this.title = title;
        this.name = name;
    }
}
