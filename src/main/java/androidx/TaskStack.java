/*
 * Process-wide stack of TaskItem objects kept in a LinkedList, whose last element is the top. push
 * appends, peek reads the last item, and pop releases that item before removing it.
 */
package androidx;

import java.util.LinkedList;

public class TaskStack {

    /**
     * Volatile so the double-checked locking in getInstance never publishes a partly built
     * instance.
     */
    public static volatile TaskStack instance;

    public final LinkedList<TaskItem> items = new LinkedList<>();

    public static TaskStack getInstance() {
        if (instance == null) {
            synchronized (TaskStack.class) {
                if (instance == null) {
                    instance = new TaskStack();
                }
            }
        }

        return instance;
    }

    public void push(TaskItem item) {
        items.add(item);
    }

    public void pop() {
        TaskItem item = peek();
        if (item != null) {
            item.release();
            // remove(Object) drops the first equal element, so if the same item was pushed twice,
            // the earlier entry goes rather than the top one.
            items.remove(item);
        }
    }

    public TaskItem peek() {
        // An empty stack yields a fresh TaskItem instead of null, so pop then releases that new
        // item and removes nothing.
        return items.size() > 0 ? items.getLast() : new TaskItem();
    }
}
