package com.elterel.hy.wsl.txedu.application;

import rx.Observable;

/**
 * The school server's requests; each answers the body as a string.
 */
public interface ApiService {
}
