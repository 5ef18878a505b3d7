/*
 * Checks that print's string, object and memory calls each log under a tag built from the calling
 * file and line, reading them back through ShadowLog.
 */
package rennevia.myTools;

import com.rendador.childbean;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import testutil.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class printTest extends AppTest {

    /** String, object and memory lines reach the log tagged with the caller's file and line. */
    @Test
    public void linesReachTheLogWithTheCallersFileAndLine() {
        childbean bean = new childbean();
        bean.setName("张三");
        // This captures the line of this statement, so the next three calls sit at line+1, line+2
        // and line+3. Inserting a line between them breaks the expected tags.
        int line = new Throwable().getStackTrace()[0].getLineNumber();
        print.string("你好");
        print.object(bean);
        print.memory();
        String at = ":---:(printTest.java:";
        assertEquals("你好", ShadowLog.getLogsForTag(at + (line + 1) + ")").get(0).msg);
        assertEquals("{\"name\":\"张三\"}", ShadowLog.getLogsForTag(at + (line + 2) + ")").get(0).msg);
        List<ShadowLog.LogItem> memory = ShadowLog.getLogsForTag(at + (line + 3) + ")");
        // memory logs three lines under one tag; only the first, the maximum memory in megabytes,
        // is checked.
        assertEquals(3, memory.size());
        assertTrue(memory.get(0).msg, memory.get(0).msg.matches("--->最大可用内存: \\d+M"));
    }
}
