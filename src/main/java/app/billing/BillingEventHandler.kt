package app.billing

/**
 * What a host screen holds as its billing: the manager that answers purchases and product queries
 * with [BillingEvent]s. Hosts keep it under this type and hand calls to the manager.
 */
interface BillingEventHandler
