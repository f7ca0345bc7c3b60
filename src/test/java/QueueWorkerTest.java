/*
 * Tests QueueWorker by capturing standard output and polling it for expected text; one buffer is
 * shared by all tests, so some reset it first.
 */
import static org.junit.Assert.*;
import java.io.*;
import org.junit.*;

public class QueueWorkerTest
{

    static ByteArrayOutputStream out = new ByteArrayOutputStream();

    @BeforeClass
    public static void start()
    {
        // Throws on the line "process 5", which makes that event's handling fail.
        System.setOut(new PrintStream(out, true)
        {
            public void println(String s)
            {
                if(s.equals("process 5"))
                    throw new RuntimeException();
                super.println(s);
            }
        });
        // One worker serves every test and is started after stdout is replaced, so its prints are
        // captured.
        new QueueWorker().start();
    }

    static void waitFor(String s) throws Exception
    {
        // Polls up to 100 times at 50 ms, about five seconds, before asserting.
        for(int i = 0; i < 100 && !out.toString().contains(s); i++)
            Thread.sleep(50L);
        assertTrue(out.toString(), out.toString().contains(s));
    }

    @Test
    public void queuedEventsWaitWhileBlockedThenDrainInOrder() throws Exception
    {
        Host.blocked = true;
        QueueWorker.enqueue(1);
        QueueWorker.enqueue(2);
        out.reset();
        // Waits for two "blocked" ticks, then checks that nothing was processed meanwhile.
        waitFor("blocked\nblocked\n");
        assertFalse(out.toString().contains("process"));
        Host.blocked = false;
        waitFor("process 1\nfinish 1\nprocess 2\nfinish 2\n");
    }

    @Test
    public void eventThatThrowsIsDroppedAndLaterOnesRun() throws Exception
    {
        QueueWorker.enqueue(5);
        QueueWorker.enqueue(6);
        waitFor("process 6\nfinish 6\n");
    }

    @Test
    public void dispatchFiresNonNegativeIdsAtOnce()
    {
        out.reset();
        QueueWorker.dispatch(-1);
        assertEquals("", out.toString());
        QueueWorker.dispatch(3);
        // Checked without waiting, so dispatch is expected to print on the calling thread.
        assertEquals("process 3\nfinish 3\n", out.toString());
    }
}
