package com.cynemex.ai33.net;

import com.cynemex.ai33.net.InterfaceManager.LoginNet;

/**
 * Login entry of the screens; the result arrives as AutoLoginEvent.
 */
public class NetManager {

    /**
     * Nothing is returned; screens wait for AutoLoginEvent.
     */
    public static void login(String userName, String password) {
        LoginNet.login(userName, password);
    }
}
