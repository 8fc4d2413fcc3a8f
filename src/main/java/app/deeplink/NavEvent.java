package app.deeplink;

import app.sharing.SharingEvent;

/**
 * Adds no members; every NavEvent is also a SharingEvent.
 */
public interface NavEvent extends SharingEvent {}
