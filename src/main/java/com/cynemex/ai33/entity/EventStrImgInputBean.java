/*
 * Public-field holder for a name, a context and a system string, all set by its single
 * constructor.
 */
package com.cynemex.ai33.entity;

public class EventStrImgInputBean {


    public EventStrImgInputBean(String name,String context,String system){
        this.name = name;
        this.context = context;
        this.system = system;
    }

    public String system;
    public String context;
    public String name;
}
