/*
 * Three callbacks with one signature, each given the collected store tree and a log to append to.
 */
package com.melvitro.notification.archive.store;

import com.melvitro.archive.log.ArchiveLogMessage;

public interface StoreInfoListener {

    void beforeNotification(StoreInfoHandler storeInfoHandler, ArchiveLogMessage log);

    void startNotification(StoreInfoHandler storeInfoHandler, ArchiveLogMessage log);

    void doNotification(StoreInfoHandler storeInfoHandler, ArchiveLogMessage log);
}
