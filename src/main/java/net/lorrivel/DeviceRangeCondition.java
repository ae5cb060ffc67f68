/*
 * Puts each device in a fixed bucket derived from its hashed Android ID, and is met when that
 * bucket falls inside any configured range. Ranges are separated by '|', each given as "end" or
 * "start,end", with values raw or written as "%x" of 65536. The static forced flag makes every
 * instance met, and commit does nothing.
 */
package net.lorrivel;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class DeviceRangeCondition implements Condition {

	final Context context;
	final int bucket;
	
	static boolean forced = false;
	
	final List<Range> ranges;
	
	public DeviceRangeCondition(Context context, String rangeParam) {
		if(context == null) throw new NullPointerException();
		this.context = context;
		this.bucket = deviceBucket();
		this.ranges = Range.parseRanges(rangeParam);
	}
	
	/**
	 * Reads the first four characters of the hashed ID as hexadecimal, so four hex digits give 0
	 * to 65535, e.g. "1a2b" gives 6699.
	 */
	public static int deviceBucket() {
		String hashedId = DeviceInfo.getInstance().getHashedAndroidId();
		String prefix = hashedId.substring(0, 4);
		int value = Integer.parseInt(prefix, 16);
		return value;
	}
	
	@Override
	public boolean isMet() {
		if(forced) return true;
		if(ranges == null) return false;
		for(Range range:ranges) {
			if(range == null) continue;
			// Ranges are half-open: "%0,%10" has end 6553, so it covers buckets 0 through 6552.
			if(bucket >= range.start && bucket < range.end) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void commit() {
		
	}

	static class Range {
		public final int start;
		public final int end;
		
		public Range(int s, int e) {
			this.start = s;
			this.end = e;
		}
		
		public static List<Range> parseRanges(String param) {
			param = param != null?param.trim():param;
			List<Range> result = new ArrayList<Range>();
			if(StringUtils.isEmpty(param)) {
				// 没有规则
			} else {
				String[] rules = param.split("\\|");
				for(String rule:rules) {
					result.add(parseRange(rule));
				}
			}
			return result;
		}
		
		// "%x" is a percentage of the 0..65536 range, otherwise a raw value
		public static int parsePercent(String per) {
			per = per != null?per.trim():per;
			if(StringUtils.isEmpty(per)) {
				return 0;
			} else if(per.startsWith("%")) {
				float fper = Float.parseFloat(per.substring("%".length()));
				// E.g. "%10" gives 10 * 65536 / 100 = 6553.6, truncated to 6553; a raw "1000"
				// stays 1000 and "12.9" becomes 12.
				return (int)(fper * 65536f / 100);
			} else {
				return (int)Float.parseFloat(per);
			}
		}
		
		public static Range parseRange(String rangeParam) {
			Range range = null;
			rangeParam = rangeParam != null?rangeParam.trim():rangeParam;
			if(StringUtils.isEmpty(rangeParam)) {
				range = new Range(0, 0);
			} else {
				// An empty spec gives (0,0), which no bucket satisfies. A single value sets only
				// the end, and with more than two values only the first two are read.
				String[] segs = rangeParam.split(",");
				if(segs.length == 0) {
					range = new Range(0, 0);
				} else if(segs.length == 1) {
					range = new Range(0, parsePercent(segs[0]));
				} else {
					range = new Range(parsePercent(segs[0]), parsePercent(segs[1]));
				}
			}
			return range;
		}
	}

}
