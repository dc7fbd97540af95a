/*
 * Public-field holder for description texts, return code and message, and task id.
 */
package com.cynemex.ai33.entity;

public class ImgResultBean {

    public String description;
    public String description_to_llm;
    public int ret_code;
    public String ret_msg;
    public String task_id;

}
