/*
 * Defers a call on a FirebaseMessaging instance to whatever executor runs this task, choosing
 * between two static methods of that class by the stored id.
 */
package messaging.tasks;

// Runs one of two FirebaseMessaging tasks, selected by `taskId`.
public final class MessagingTask implements Runnable {

    public final com.google.firebase.messaging.FirebaseMessaging instance;
    public final int taskId;

    public MessagingTask(com.google.firebase.messaging.FirebaseMessaging instance, int taskId) {
        this.instance = instance;
        this.taskId = taskId;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0:
                // Only id 0 reaches f; every other value, negative ones included, calls c.
                com.google.firebase.messaging.FirebaseMessaging.f(instance);
                return;
            default:
                com.google.firebase.messaging.FirebaseMessaging.c(instance);
        }
    }
}
