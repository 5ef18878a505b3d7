/*
 * Wraps the system DatePickerDialog so a date can be picked within a fixed range and handed back
 * as text. The constructor parses the range bounds once. show() parses the initial date, opens the
 * dialog limited to those bounds, and on confirmation passes a "yyyy-MM-dd HH:mm" string to the
 * ResultHandler. The time part is either the current clock time or 00:00, depending on the flag
 * set by showSpecificTime. That flag is read when the user confirms, not when the dialog opens.
 */
package rennevia.selectday;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

//日期选择,用系统的 DatePickerDialog
public class CustomDatePicker {

    public interface ResultHandler {
        void handle(String time);
    }

    private Context context;
    private ResultHandler handler;
    private Date start_time;
    private Date end_time;
    private boolean show_specific_time = false;

    //开始、结束时间格式 yyyy-MM-dd HH:mm
    public CustomDatePicker(Context context, ResultHandler handler, String start, String end) {
        this.context = context;
        this.handler = handler;
        this.start_time = parse(start, "yyyy-MM-dd HH:mm");
        this.end_time = parse(end, "yyyy-MM-dd HH:mm");
    }

    //是否返回当前的时和分,否则为 00:00
    public void showSpecificTime(boolean show) {
        this.show_specific_time = show;
    }

    //系统日期选择没有循环滚动,保留接口
    public void setIsLoop(boolean isLoop) {
    }

    //current 格式 yyyy-MM-dd 或 yyyy-MM-dd HH:mm
    public DatePickerDialog show(String current) {
        Calendar calendar = Calendar.getInstance();
        // Input longer than 10 characters is parsed with a time, so "2020-05-01 08:30" uses the
        // long pattern and "2020-05-01" the date-only one; unparsable input falls back to now.
        calendar.setTime(parse(current, current.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd"));
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String time = show_specific_time ? new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()) : "00:00";
                // DatePicker months are 0-based, so a pick of 3 May 2021 arrives as month 4 and
                // becomes "2021-05-03 00:00" when the flag is off.
                handler.handle(String.format(Locale.CHINA, "%04d-%02d-%02d %s", year, month + 1, dayOfMonth, time));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(start_time.getTime());
        dialog.getDatePicker().setMaxDate(end_time.getTime());
        dialog.show();
        return dialog;
    }

    //解析失败用当前时间
    private static Date parse(String str, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            return new Date();
        }
    }
}
