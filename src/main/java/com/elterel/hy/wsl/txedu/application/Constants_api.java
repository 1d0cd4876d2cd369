package com.elterel.hy.wsl.txedu.application;

public class Constants_api {
    /**
     * The school server's address, the one setting for it: the system property bsch.server, by
     * default the server stand-in on this machine.
     */
    public static final String BaseURL = System.getProperty("bsch.server", "http://127.0.0.1:8086/");
}
