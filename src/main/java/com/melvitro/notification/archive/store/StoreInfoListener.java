package com.melvitro.notification.archive.store;

import com.melvitro.archive.log.ArchiveLogMessage;

public interface StoreInfoListener {

    void beforeNotification(StoreInfoHandler mailHandler, ArchiveLogMessage log);

    void startNotification(StoreInfoHandler mailHandler, ArchiveLogMessage log);

    void doNotification(StoreInfoHandler mailHandler, ArchiveLogMessage log);
}
