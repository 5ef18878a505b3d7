/*
 * Static logging helpers that turn a string, an object serialized to JSON with Gson, or JVM memory
 * figures into a message and hand it to print_info. print_info tags each message with ":---:" plus
 * the source location of the calling code, found by scanning the current thread's stack for this
 * class's frames, and passes tag and message to print_line.printJson. Each public entry except
 * print_info first checks the is_show_log flag and returns early when it is "0".
 */
package rennevia.myTools;

import com.google.gson.Gson;

import java.util.logging.Logger;

//静态方法
//全类名：rennevia.myTools.print
@SuppressWarnings({"unused"})
public class print {
    //是否显示,1显示 0不显示
    private static final String is_show_log = "1";

    //打印字符串
    public static void string(String str) {
        if (is_show_log.equals("0")) {
            return;
        }
        print_info(str);
    }

    //打印实体
    public static void object(Object object) {
        if (is_show_log.equals("0")) {
            return;
        }
        // Gson serializes the object's fields into a JSON string, and that text becomes the logged
        // message.
        String json = new Gson().toJson(object);
        print_info(json);
    }

    //打印内存使用
    public static void memory() {
        if (is_show_log.equals("0")) {
            return;
        }
        //剩余内存-free
        //最大可用内存-max
        //已经获得内存-total
        //1024byte=1KB,1024KB=1MB
        int M = 1024 * 1024;
        // Integer division truncates to whole megabytes, e.g. 268435456 bytes / 1048576 gives 256,
        // printed as "256M".
        long max = (int) (Runtime.getRuntime().maxMemory() / M);
        long total = (int) (Runtime.getRuntime().totalMemory() / M);
        long free = (int) (Runtime.getRuntime().freeMemory() / M);
        print_info("--->最大可用内存: " + max + "M");
        print_info("--->应用程序已获得内存: " + total + "M");
        print_info("--->已获得内存中未使用内存: " + free + "M");
    }

    //打印信息 加:---:解决此方法重名打印问题
    public static void print_info(String str) {
        // The location tag is computed here, so every public helper reports the code that called
        // into this class rather than the helper itself.
        print_line.printJson(":---:" + getStackTraceFormatter(), str);
    }

    //得到堆栈跟踪信息
    private static String getStackTraceFormatter() {
        StackTraceElement stackTraceElement = getCurrentStackTrace();
        // With no caller frame the location is empty and the tag is just ":---:".
        if (stackTraceElement == null) {
            return "";
        }
        String originStackTrace = stackTraceElement.toString();
        // Keeps only the file-and-line part from the last '(' on, e.g. "a.b.C.m(C.java:10)"
        // becomes "(C.java:10)".
        return originStackTrace.substring(originStackTrace.lastIndexOf('('), originStackTrace.length());
    }

    //得到当前堆栈跟踪信息
    private static StackTraceElement getCurrentStackTrace() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        int foundStackTraceIndex = -1;
        //从头查找：前面系统方法的个数因运行环境而不同(Android 上有 VMStack,JVM 上没有)
        //取本类方法的下一个元素，即调用方
        for (int i = 0; i < stackTraceElements.length; i++) {
            StackTraceElement stackTraceElement = stackTraceElements[i];
            //防止 第5个方法从logger启动
            if (print.class.equals(Logger.class) && i < stackTraceElements.length - 1 && stackTraceElements[i + 1].getClassName().equals(Logger.class.getName())) {
                continue;
            }
            // The loop does not stop at a match, so the index ends one past the last frame of this
            // class, which is the first frame of the calling code.
            if (stackTraceElement.getClassName().equals(print.class.getName())) {
                foundStackTraceIndex = i + 1;
            }
        }
        // Null when no print frame is found, so the prefix is left without a
        // location.
        return foundStackTraceIndex != -1 ? stackTraceElements[foundStackTraceIndex] : null;
    }
}
