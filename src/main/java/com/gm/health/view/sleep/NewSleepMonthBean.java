/*
 * Builds a month of daily sleep totals and their averages from one time-ordered list of sleep
 * records. For each day of the month, the constructor rescans the whole list with the same
 * 20:00-to-20:00 window, night grouping and interval summing as the single-day home view. It
 * stores each day's deep, light and awake milliseconds in parallel lists indexed by day. Days with
 * any counted time feed the averages, and getPercentData turns those averages into percentages for
 * the stacked deep and light segments in dla.
 */
package com.gm.health.view.sleep;

import com.gm.health.view.CommonUtils;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizeutils.CalendarUtils;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class NewSleepMonthBean {
	private final long dayTime = 24*60*60*1000;
	private long awakeAvg,lightAvg,deepAvg;
	private String startSleep,endSleep,middleSleep;
	/**
	 * One window list per day of the month, in day order, including empty ones.
	 */
	private ArrayList<NightSleep> sleeps;
	/**
	 * Per-day milliseconds, where index 0 is the first of the month; rightData holds light time.
	 */
	private List<Long> deepData,awakeData,rightData;
	public NewSleepMonthBean(List<SleepHistoryBean> historySleep,long date){
		sleeps = new ArrayList<>();
		deepData = new ArrayList<>();
		awakeData = new ArrayList<>();
		rightData = new ArrayList<>();
		dla = new ArrayList<>();
		awakeAvg = 0L;
		lightAvg = 0L;
		deepAvg = 0L;
		//月开始时间
		long monthStartDate = CalendarUtils.getMonthStartTime(date);
		// The day number of the month's end time serves as the number of days, e.g. 30 for a
		// 30-day month.
		int maxDay = StringUtils.orInt(DateUtils.long2D(CalendarUtils.getMonthEndTime(date)));
		LogUtils.e("maxDay="+maxDay);
		long deepTotal=0, awakeTotal=0, lightTotal=0;
		int sum =0;
		for (int i=0;i<maxDay;i++){
			// Each day starts a fixed 24 hours after the previous one, counted from the month
			// start.
			long time = monthStartDate+i*dayTime;
			NightSleep sleep = new NightSleep();
			NightSleep nightSleep = new NightSleep();
			LogUtils.e("time="+time);
			long yesterDayTime = DateUtils.Time2Long(DateUtils.long2YMD(time-24*60*60*1000)+" 20:00:00"); //昨日晚上8
			long todayDayTime = DateUtils.Time2Long(DateUtils.long2YMD(time)+" 08:00:00"); //今日 早上8
			long newDayTime = DateUtils.Time2Long(DateUtils.long2YMD(time)+" 20:00:00"); //今日 晚上8
			boolean addSleep = false; // 是否在今日晚上8点补一个清醒点
			// isSleep and isNight are reset for each day, because the full list is scanned again
			// from its first record.
			boolean isSleep = false,isNight = false;
			for (int z=0;z<historySleep.size();z++){
				SleepHistoryBean sleepHistoryBean = historySleep.get(z);
				// A status 0 opens a night. Here the synthetic closing status 4 goes into this
				// day's window list whenever that list does not already end in 4.
				if (sleepHistoryBean.status==0){
					isNight = true;
					if (sleep.size()>0&& sleep.get(sleep.size()-1).status!=4){
						SleepHistoryBean sleepBean = new SleepHistoryBean();
						sleepBean.status = 4;
						sleepBean.utcTime = sleep.get(sleep.size()-1).utcTime;
						sleep.add(sleepBean);
					}
				}
				if (!isNight){
					continue;
				}
				if (sleepHistoryBean.status==4){
					isNight = false;
				}
				// Night grouping here sees only records inside the window, so records after 20:00
				// today never extend the night.
				if (sleepHistoryBean.utcTime>=yesterDayTime&&sleepHistoryBean.utcTime<newDayTime){
					if (sleepHistoryBean.utcTime < todayDayTime){
						// A preceding light or deep record is pulled in at 20:00 yesterday, as in
						// the home view. A copy is added, so the shared record keeps its time.
						if (sleep.size()==0&&z!=0){
							if (((historySleep.get(z-1).status)<3||historySleep.get(z-1).status==12)
									&&sleepHistoryBean.status!=0){
								SleepHistoryBean previous = historySleep.get(z-1);
								sleep.add(new SleepHistoryBean(previous.getId(), previous.getAddress(), yesterDayTime, previous.status, previous.uploaded));
							}
						}
						sleep.add(sleepHistoryBean);
					}else{
						sleep.add(sleepHistoryBean);
					}

	                if (sleepHistoryBean.utcTime<todayDayTime){
	                    if (nightSleep.size()==0&&z!=0){
	                        if (((historySleep.get(z-1).status)<3||historySleep.get(z-1).status==12)
	                                &&sleepHistoryBean.status!=0){
	                            SleepHistoryBean previous = historySleep.get(z-1);
	                            nightSleep.add(new SleepHistoryBean(previous.getId(), previous.getAddress(), yesterDayTime, previous.status, previous.uploaded));
	                        }
	                    }
	                    nightSleep.add(sleepHistoryBean);
	                }else{
	                    // After 08:00 the first record begins the night and marks sleep as
	                    // started; continue skips the end-of-window check for it.
	                    if (nightSleep.size()==0){
	                        nightSleep.add(sleepHistoryBean);
	                        isSleep = true;
	                        continue;
	                    }else{
	                        if (isSleep){ //开始入睡
	                            SleepHistoryBean lastHistoryBean = nightSleep.get(nightSleep.size()-1);
	                            // After sleep began, a status above 3 other than 12 ends the
	                            // night. Under three hours, the night restarts from this record;
	                            // otherwise the record is left out.
	                            if (lastHistoryBean.status>3&&lastHistoryBean.status!=12){
	                                if (nightSleep.getSleep()<10800000){
	                                    nightSleep = new NightSleep();
	                                    nightSleep.add(sleepHistoryBean);
	                                }
	                            }else {
	                                nightSleep.add(sleepHistoryBean);
	                            }

	                        }else{
	                            SleepHistoryBean lastHistoryBean = nightSleep.get(nightSleep.size()-1);
	                            // Outside sleep, a status 0 more than 30 minutes after a status 4
	                            // opens a new night, replacing the old one only if it is under
	                            // three hours.
	                            if(lastHistoryBean.status==4&&sleepHistoryBean.status==0&&sleepHistoryBean.utcTime-lastHistoryBean.utcTime>30*60*1000){
	                                if (nightSleep.getSleep()<10800000){
	                                    nightSleep = new NightSleep();
	                                    nightSleep.add(sleepHistoryBean);
	                                }
	                                isSleep = true;
	                            }else{
	                                nightSleep.add(sleepHistoryBean);
	                            }
	                        }
	                    }
	                }
				}

				if (sleepHistoryBean.utcTime<newDayTime){
					continue;
				}
				// The first in-night record at or after 20:00 today stops the scan. z is stepped
				// back only to read the previous record; if that record lies within six hours
				// (21600000 ms), the day gets a closing awake point. The break follows, so the
				// loop never uses the changed z.
				if (z!=0){
					z--;
					if (sleepHistoryBean.utcTime-historySleep.get(z).utcTime<=21600000){
						addSleep = true;
					}
				}
				break;
			}
			// Nights under three hours are discarded, so their status 4 gaps below stay uncounted
			// instead of becoming awake.
			if (nightSleep.getSleep()<10800000){
				nightSleep = new NightSleep();
			}
			//补齐到今日晚上8点
			if (sleep.size()>0&&addSleep){
				// Only a light, deep or status 12 ending gets a closing awake (3) point at 20:00
				// today.
				if (sleep.get(sleep.size()-1).status<3||sleep.get(sleep.size()-1).status==12) {
					SleepHistoryBean sleepHis = new SleepHistoryBean();
					sleepHis.status = 3;
					sleepHis.utcTime = newDayTime;
					sleep.add(sleepHis);
				}
			}
			LogUtils.e("ms="+sleep.getSleep());
			LogUtils.e("Min="+DateUtils.ms2min(sleep.getSleep()));
			LogUtils.e("H="+DateUtils.ms2H(sleep.getSleep()));
			for (SleepHistoryBean sleepHistoryBean:sleep.getList()){
				LogUtils.e("sleep="+DateUtils.long2Time(sleepHistoryBean.utcTime)+" status="+sleepHistoryBean.status);
			}
			long light = 0, deep = 0, awake = 0;
			if (sleep.size()>1){
				long totalTime = sleep.get(sleep.size()-1).utcTime-sleep.get(0).utcTime;
				long start = 0;
				for (int k = 0;k<sleep.size()-1;k++){
					SleepHistoryBean current = sleep.get(k);
					SleepHistoryBean next = sleep.get(k+1);
					int state = current.status;
					// Status 0 only marks a night start, so its interval uses the following
					// record's state.
					if (current.status==0){
						state = next.status;
					}
					long duration = next.utcTime-current.utcTime;
					if (duration==0){
						continue;
					}
					// A status 4 gap inside a kept night, before its last record, counts as awake;
					// the three-hour test was already applied to the night above.
					if(nightSleep.getList().contains(current)){
						if (state==4&&nightSleep.getList().indexOf(current)!=nightSleep.getList().size()-1){
							state=3;
						}
					}
					long size = CommonUtils.getPercentData(duration,totalTime);
					start+=size;
					new Segment(start-size,start, DateUtils.long2HMS(current.utcTime)+"~"+DateUtils.long2HMS(next.utcTime),CommonUtils.getSleepColor(state));

					switch (state){
						case 1:
						case 12:
							light+=duration;
							break;
						case 2: //深度
							deep+=duration;
							break;
						case 3: //清醒
							awake+=duration;
							break;
					}
				}
			}

			deepData.add(deep);
			rightData.add(light);
			awakeData.add(awake);

			deepTotal+=deep;
			lightTotal+=light;
			awakeTotal+=awake;

			// Only days with some counted time add to sum, so empty days do not lower the
			// averages. For example, 20 nights with 100 hours of light sleep in total give a light
			// average of 5 hours.
			if (deep!=0||light!=0||awake!=0){
				sum++;
			}
			sleeps.add(sleep);
			LogUtils.e("-------------------------");
		}
		// Integer division truncates the averages to whole milliseconds; if no day was counted,
		// they stay 0.
		if (sum>0){
			deepAvg = deepTotal/sum;
			lightAvg = lightTotal/sum;
			awakeAvg = awakeTotal/sum;
		}

		// The sum of the three averages is the base for the percentages and is exposed through
		// getTotalTime.
		totalTime = getDeepAvg()+getLightAvg()+getAwakeAvg();
		if (totalTime>0){
			long deepDl = getPercentData(getDeepAvg(),totalTime);
			long lightDl = getPercentData(getLightAvg(),totalTime);
			getPercentData(getAwakeAvg(),totalTime);
			long start = 0;
			// Deep and light are stacked from 0. Averages of 2 h deep, 5 h light and 1 h awake
			// give 25 and 63, so the segments are 0–25 and 25–88.
			if (deepDl>0){
				dla.add(new Segment(0,start+=deepDl,CommonUtils.getSleepColor(2)));
			}
			if (lightDl>0){
				dla.add(new Segment(start,start+=lightDl,CommonUtils.getSleepColor(1)));

			}
		}
	}
	/**
	 * Divides to two decimals with half-up rounding, then scales by 100, so 1 of 3 gives 0.33 and
	 * then 33. total must be nonzero, because BigDecimal.divide throws on a zero divisor; the
	 * caller checks totalTime first.
	 */
	private long getPercentData(long l,long total){
		return new BigDecimal(l).divide(new BigDecimal(total),2,RoundingMode.HALF_UP).multiply(new BigDecimal(100)).intValue();
	}
	/**
	 * Stacked percentage segments of the average deep and light time, filled only when the
	 * averages sum to more than zero.
	 */
	private List<Segment> dla;
	private long totalTime;

	public List<Segment> getDla() {
		return dla;
	}

	public long getTotalTime() {
		return totalTime;
	}

	public long getAwakeAvg() {
		return awakeAvg;
	}

	public void setAwakeAvg(long awakeAvg) {
		this.awakeAvg = awakeAvg;
	}

	public long getLightAvg() {
		return lightAvg;
	}

	public void setLightAvg(long lightAvg) {
		this.lightAvg = lightAvg;
	}

	public long getDeepAvg() {
		return deepAvg;
	}

	public void setDeepAvg(long deepAvg) {
		this.deepAvg = deepAvg;
	}

	public ArrayList<NightSleep> getSleeps() {
		return sleeps;
	}

	public List<Long> getDeepData() {
		return deepData;
	}

	public List<Long> getAwakeData() {
		return awakeData;
	}

	public List<Long> getRightData() {
		return rightData;
	}

	public String getStartSleep() {
		return startSleep;
	}

	public void setStartSleep(String startSleep) {
		this.startSleep = startSleep;
	}

	public String getEndSleep() {
		return endSleep;
	}

	public void setEndSleep(String endSleep) {
		this.endSleep = endSleep;
	}

	public String getMiddleSleep() {
		return middleSleep;
	}

	public void setMiddleSleep(String middleSleep) {
		this.middleSleep = middleSleep;
	}
	public long getDayTime() {
		return dayTime;
	}
}
