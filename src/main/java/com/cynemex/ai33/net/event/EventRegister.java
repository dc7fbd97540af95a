package com.cynemex.ai33.net.event;

/**
 * A new account was registered; the login screen logs in with it.
 */
public class EventRegister {

    /**
     * Final fields: the account is fixed once the event is built.
     */
    private final String name;
    private final String password;

    public EventRegister(String name, String password) {
        this.name = name;
        this.password = password;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }
}
