/*
 * A callback pair for a request, where requestCode identifies which request replied.
 */
package com.cafe.filmy.servers;

public interface ServerResponse<T> {
    void success(T commingFrom,int requestCode);
    void error(T commingFrom,int requestCode);
}
