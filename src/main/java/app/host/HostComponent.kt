package app.host

/** The component the host screen's parts are made from. */
interface HostComponent
