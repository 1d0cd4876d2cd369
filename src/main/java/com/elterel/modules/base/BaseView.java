package com.elterel.modules.base;

/**
 * A screen a presenter reports to; error types: 100 a refresh failed, 101 a load-more failed.
 */
public interface BaseView {

    void stateError(int type);

    void stateMain();
}
