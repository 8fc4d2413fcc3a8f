/*
 * Joins the Described, Observable and Scheduled contracts under one type, adding nothing.
 */
package app.config;

import app.sharing.Described;
import app.sharing.Observable;
import app.sharing.Scheduled;

public interface ConfigSource extends Described, Observable, Scheduled {}
