/**
 * Static hooks that print event progress to standard output; triggerEvent prints the process line
 * and then the finish line for the same id.
 */
public class Host
{

    /**
     * Volatile, so a change made by one thread is seen by others without locking.
     */
    static volatile boolean blocked = false;

    public static void triggerEvent(int i)
    {
        processEvent(i);
        finishEvent(i);
    }

    public static void processEvent(int i)
    {
        System.out.println("process " + i);
    }

    public static void finishEvent(int i)
    {
        System.out.println("finish " + i);
    }

    public static void tickBlocked()
    {
        System.out.println("blocked");
    }
}
