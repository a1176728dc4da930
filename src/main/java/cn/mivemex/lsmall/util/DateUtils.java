/*
 * Converts between date strings and times, building a new SimpleDateFormat from the caller's
 * pattern on every call.
 */
package cn.mivemex.lsmall.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public static long parseTime(String format,String time) {
		 Date d = null;
		try {
			d = new SimpleDateFormat(format).parse(time);
			// The Calendar step returns the same milliseconds as the parsed Date itself.
			Calendar c = Calendar.getInstance();  
			c.setTime(d);  
			return c.getTimeInMillis(); 
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Reached only after a parse failure has been printed, so callers get 0 for unparsable
		// text.
		return 0;
	}
	
	public static String formatNow(String format){
		  Date d = new Date();
		  SimpleDateFormat sf = new SimpleDateFormat(format);
		  String s = sf.format(d);
		  return s;
	}
	
	public static String format(String format, Date d){    
		  // Stays empty when formatting throws.
		  String s = "";
		  SimpleDateFormat sf = new SimpleDateFormat(format);
		  try {
			 s = sf.format(d);
		  } catch (Exception e) {
			  e.printStackTrace();
		  }
		  return s;
	}

}
