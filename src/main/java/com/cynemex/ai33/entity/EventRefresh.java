package com.cynemex.ai33.entity;

/**
 * Event carrying a path and, optionally, a date.
 */
public class EventRefresh {

    public static final String TAG_CREATION = "TAG_CREATION";

    /**
     * Paths of the refresh events: the creation screen closes, a text style was chosen, the
     * drawing tab opens, a drawing finished.
     */
    public static String CLOSE_CREATION = "0x001f4";

    public static String TEXT_STYLE_CHOSEN = "0x001f532";
    public static String OPEN_DRAWING_TAB = "0x001f5564";
    public static String DRAWING_DONE = "0x00425434";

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
