package com.cynemex.ai33.database.entity;

/**
 * One turn of a chat: role 0 is the assistant's answer, any other role is the user's question
 * (see net.ai.DataUtil.transitionData).
 */
public class ChatInfo {
    /**
     * Set only by the constructor; there are no setters.
     */
    private int role;
    private String content;

    public ChatInfo(int role, String content) {
        this.role = role;
        this.content = content;
    }

    public int getRole() {
        return role;
    }

    public String getContent() {
        return content;
    }
}
