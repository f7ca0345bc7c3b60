/**
 * Starts a QueueWorker, enqueues events 1 and 2, dispatches ids -1 and 3, then sleeps 300 ms and
 * exits.
 */
public class Example
{

    public static void main(String[] args) throws Exception
    {
        new QueueWorker().start();
        QueueWorker.enqueue(1);
        QueueWorker.enqueue(2);
        QueueWorker.dispatch(-1);
        QueueWorker.dispatch(3);
        Thread.sleep(300L);
        System.exit(0);
    }
}
