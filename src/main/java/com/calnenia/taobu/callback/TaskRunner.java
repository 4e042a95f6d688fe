/*
 * Holds an optional TaskHandler, which stays null until setHandler is called, and declares Task
 * along with the before and after callbacks that a handler receives.
 */
package com.calnenia.taobu.callback;

public class TaskRunner{
    public TaskHandler handler = null;
    public void setHandler(TaskHandler handler){
        this.handler = handler;
    }

    public interface Task{
        void execute();
    }

    public interface TaskHandler{
        void onBefore(Task task);
        void onAfter(Task task);
    }

}
