/*
 * Declares a single no-argument action that returns nothing.
 */
package app.task;

public interface Task2 {
    void run();
}
