package com.cynemex.ai33.entity;

/**
 * Event carrying a path and, optionally, a date.
 */
public class EventRefresh {

    public static final String TAG_CREATION = "TAG_CREATION";

    /**
     * Fields that are not final can be reassigned at runtime.
     */
    public static String EVENTREFRESH1 = "0x001f4";

    public static String EVENTREFRESH25 = "0x001f532";
    public static String EVENTREFRESH26 = "0x001f5564";
    public static String EVENTREFRESH27 = "0x00425434";

    public EventRefresh(String path){
        this.path = path;
    }

    public EventRefresh(String date,String path){
        this.date = date;
        this.path = path;
    }

    public String path;
    public String date;



}
