import java.util.Vector;

public class QueueWorker extends Thread
{

    static Vector queue;
    static boolean started = false;
    static boolean idle = false;
    static int cycles = 0;
    public static void enqueue(int i)
    {
        if(queue == null)
            queue = new Vector(1, 1);
        queue.addElement(new Integer(i));
    }

    public static void dispatch(int i)
    {
        // Negative ids are ignored.
        if(i >= 0)
            Host.triggerEvent(i);
    }

    public void run()
    {
        // Drains queued events every 100 ms unless the host is blocked.
        while(true)
            try
            {
                cycles++;
                idle = false;
                started = true;
                int i = 0;
                if(queue != null)
                    i = queue.size();
                if(i > 0 && !Host.blocked)
                {
                    // Only the count taken before the loop is drained; events enqueued meanwhile
                    // wait for the next cycle.
                    for(int j = 0; j < i; j++)
                    {
                        // Events are read from the head and removed before processEvent, so one
                        // that throws is dropped and not retried.
                        int k = ((Integer)queue.elementAt(0)).intValue();
                        queue.removeElementAt(0);
                        Host.processEvent(k);
                        Host.finishEvent(k);
                    }

                }
                if(Host.blocked)
                    Host.tickBlocked();
                idle = true;
                Thread.sleep(100L);
            }
            catch(Exception exception) { exception.printStackTrace(); }
    }
}
