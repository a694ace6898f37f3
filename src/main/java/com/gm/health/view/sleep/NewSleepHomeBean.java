/*
 * Builds one day's sleep summary for a home view from a time-ordered list of sleep records. The
 * constructor collects the records between 20:00 on the day before the given date and 20:00 on
 * that date, splits them into state intervals, and sums light, deep and awake time in
 * milliseconds. A second grouping, nightSleep, follows night boundaries (status 0 opens a night,
 * status 4 closes it) and is used only to relabel status 4 gaps inside a night as awake. The
 * totals, the HH:mm start, middle and end labels and the stacked percentage segments are all
 * computed once in the constructor and read through getters.
 */
package com.gm.health.view.sleep;

import com.gm.health.view.CommonUtils;
import com.gm.prizemodel.greendao.bean.device.history.SleepHistoryBean;
import com.gm.prizeutils.DateUtils;
import com.gm.prizeutils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class NewSleepHomeBean {
	/**
	 * Records inside the 20:00-to-20:00 window, in input order; each pair of neighbours forms one
	 * interval that is summed.
	 */
	private NightSleep sleep ;
	private List<Segment> segments;
	/**
	 * Milliseconds per state, summed from the intervals in the constructor.
	 */
	private long awake,light,deep;
	private long currentTime;
	private final long dayTime = 24*60*60*1000;
	private String startSleep,endSleep,middleSleep;
	/**
	 * Records of the current night as grouped by the status 0 and 4 markers; it is replaced by a
	 * fresh instance when a new night starts before the old one reached three hours.
	 */
	private NightSleep nightSleep;
	public NewSleepHomeBean(List<SleepHistoryBean> data,long date){
		segments = new ArrayList<>();
		sleep = new NightSleep();
		awake = 0;
		light = 0;
		deep = 0;
		nightSleep = new NightSleep();
		currentTime = date;
		boolean addSleep = false;
		// For a date on the 10th, yesterDayTime is the 9th at 20:00, todayDayTime the 10th at
		// 08:00 and newDayTime the 10th at 20:00.
		long yesterDayTime = DateUtils.Time2Long(DateUtils.long2YMD(date-24*60*60*1000)+" 20:00:00");
		long todayDayTime = DateUtils.Time2Long(DateUtils.long2YMD(date)+" 08:00:00");
		long newDayTime = DateUtils.Time2Long(DateUtils.long2YMD(date)+" 20:00:00");
		boolean isSleep = false;
		boolean isNight = false;
		//构建夜间睡眠和白天睡眠
		for (int i=0;i<data.size();i++){
			SleepHistoryBean historyBean = data.get(i);
			LogUtils.e("SleepHistoryBean="+ DateUtils.long2Time(historyBean.utcTime)+" status="
					+historyBean.status);
			// Before a new night opens, a synthetic status 4 is added at the last record's time,
			// unless the night list already ends in 4, so that the earlier night is closed.
			if(historyBean.status==0){
				isNight = true;
				if(nightSleep.size()>0&&nightSleep.get(nightSleep.size()-1).status!=4){
					SleepHistoryBean  sleepBean = new SleepHistoryBean();
					sleepBean.status = 4;
					sleepBean.utcTime = nightSleep.get(nightSleep.size()-1).utcTime;
					nightSleep.add(sleepBean);
				}
			}
			// Records outside a night, before any status 0 or after a status 4, are skipped
			// entirely, including the end-of-window check below.
			if(!isNight){
				continue;
			}
			if(historyBean.status==4){
				isNight = false;
			}
			if(historyBean.utcTime>=yesterDayTime&&historyBean.utcTime<newDayTime){
				if(historyBean.utcTime < todayDayTime){
					// For the first in-window record before 08:00, a preceding light (1), deep (2)
					// or status 12 record has its own utcTime set to 20:00 yesterday and is added
					// first, so sleep that began before the window counts from the window start.
					if (sleep.size()==0&&i!=0){
						SleepHistoryBean sleepHistoryBean = data.get(i-1);
						if ((sleepHistoryBean.status<3||sleepHistoryBean.status==12)
								&&historyBean.status!=0){
							sleepHistoryBean.utcTime = yesterDayTime;
							sleep.add(sleepHistoryBean);
						}
					}
					sleep.add(historyBean);
				}else{
					sleep.add(historyBean);
				}
			}
            if(historyBean.utcTime < todayDayTime){
                if (nightSleep.size()==0&&i!=0){
                    SleepHistoryBean sleepHistoryBean =  data.get(i-1);
                    if ((sleepHistoryBean.status<3||sleepHistoryBean.status==12)
                            &&historyBean.status!=0){
                        sleepHistoryBean.utcTime = yesterDayTime;
                        nightSleep.add(sleepHistoryBean);
                    }
                }
                nightSleep.add(historyBean);
            }else {
                // After 08:00 the first record starts the night list and marks sleep as begun;
                // continue skips the end-of-window check for that record.
                if (nightSleep.size()==0){
                    nightSleep.add(historyBean);
                    isSleep = true;
                    continue;
                }else{
                    if (isSleep){ //开始入睡
                        SleepHistoryBean lastHistoryBean = nightSleep.get(nightSleep.size()-1);
                        // A status above 3 other than 12 ends the sleep. A night shorter than
                        // three hours (10800000 ms) is dropped and restarted from this record,
                        // while a longer night keeps its end and leaves the record out.
                        if (lastHistoryBean.status>3&&lastHistoryBean.status!=12){
                            if (nightSleep.getSleep()<10800000){
                                nightSleep = new NightSleep();
                                nightSleep.add(historyBean);
                            }
                        }else {
                            nightSleep.add(historyBean);
                        }
                    }else{
                        SleepHistoryBean lastHistoryBean = nightSleep.get(nightSleep.size()-1);
                        // Outside sleep, a status 0 more than 30 minutes after a status 4 starts a
                        // new night, discarding the previous one only if it is under three hours.
                        if(lastHistoryBean.status==4&&historyBean.status==0&&historyBean.utcTime-lastHistoryBean.utcTime>30*60*1000){
                            if (nightSleep.getSleep()<10800000){
                                nightSleep = new NightSleep();
                                nightSleep.add(historyBean);
                            }
                            isSleep = true;
                        }else{
                            nightSleep.add(historyBean);
                        }
                    }
                }
            }
			// The first in-night record at or after 20:00 today ends the scan. If it follows the
			// previous record by at most six hours (21600000 ms), the last sleep state is extended
			// to 20:00.
			if (historyBean.utcTime<newDayTime){
				continue;
			}
			if (i!=0&&historyBean.utcTime-data.get(i-1).utcTime<=21600000){
				addSleep = true;
			}
			break;
		}

		if (sleep.size()>0&&addSleep){
			// Only a light, deep or status 12 ending gets a closing awake (3) point at 20:00, so
			// that its duration reaches the window end.
			if (sleep.get(sleep.size()-1).status<3||sleep.get(sleep.size()-1).status==12) {
				SleepHistoryBean sleepHis = new SleepHistoryBean();
				sleepHis.status = 3;
				sleepHis.utcTime = newDayTime;
				sleep.add(sleepHis);
			}
		}

		LogUtils.e("ms="+sleep.getSleep());
		LogUtils.e("Min="+ DateUtils.ms2min(sleep.getSleep()));
		LogUtils.e("H="+ DateUtils.ms2H(sleep.getSleep()));
		for (SleepHistoryBean sleepHistoryBean:sleep.getList()){
			LogUtils.e("sleep="+ DateUtils.long2Time(sleepHistoryBean.utcTime)+" status="+sleepHistoryBean.status);
		}
		long lightDl=0,deepDl=0,awakeDl=0;
		// At least two points are needed for one interval; with fewer, all totals stay zero and
		// the labels stay null.
		if (sleep.size()>1){
			long totalTime = sleep.get(sleep.size()-1).utcTime-sleep.get(0).utcTime;
			startSleep = DateUtils.millis2String(sleep.get(0).utcTime,"HH:mm");
			endSleep = DateUtils.millis2String(sleep.get(sleep.size()-1).utcTime,"HH:mm");
			middleSleep = DateUtils.millis2String(sleep.get(0).utcTime+totalTime/2,"HH:mm");
			for (int i = 0;i<sleep.size()-1;i++){
				SleepHistoryBean current = sleep.get(i);
				SleepHistoryBean next = sleep.get(i+1);
				int state = current.status;
				// Status 0 only marks a night start, so its interval takes the state of the record
				// that follows.
				if (current.status==0){
					state = next.status;
				}
				long time = next.utcTime-current.utcTime;
				if (time==0){
					continue;
				}
				// A status 4 gap that starts inside the night, before its last record, counts as
				// awake when the window holds at least three hours of sleep; other status 4
				// intervals fall through the switch uncounted.
				if(nightSleep.getList().contains(current)){
					if (state==4&&nightSleep.getList().indexOf(current)!=nightSleep.getList().size()-1&&sleep.getSleep()>=10800000){
						LogUtils.e("nightSleep.getSleep()="+ nightSleep.getSleep());
						state=3;
					}
				}
				LogUtils.e("status="+state);
				// Percentages of the window span size the bar, while the raw durations feed the
				// millisecond totals.
				long size = CommonUtils.getPercentData(time,totalTime);
				switch (state){
					case 1:
					case 12:
						lightDl+=size;
						light+=time;
						break;
					case 2: //深度
						deepDl+=size;
						deep+=time;
						break;
					case 3: //清醒
						awakeDl+=size;
						awake+=time;
						break;
				}
			}
		}
		// Segments stack deep, then light, then awake from 0; each += runs after its first
		// argument is read, so 30, 50 and 20 give 0–30, 30–80 and 80–100.
		long start = 0;
		if (deepDl>0){
			segments.add(new Segment(start,start+=deepDl,CommonUtils.getHomeSleepColor(2)));
		}
		if (lightDl>0){
			segments.add(new Segment(start,start+=lightDl,CommonUtils.getHomeSleepColor(1)));

		}
		if (awakeDl>0){
			segments.add(new Segment(start,start+=awakeDl,CommonUtils.getHomeSleepColor(3)));
		}
	}

	public long getAwake() {
		return awake;
	}

	public long getLight() {
		return light;
	}

	public long getDeep() {
		return deep;
	}

	public long getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	public List<Segment> getSegments() {
		return segments;
	}

	public void setSegments(List<Segment> segments) {
		this.segments = segments;
	}

	public NightSleep getSleep() {
		return sleep;
	}

	public void setSleep(NightSleep sleep) {
		this.sleep = sleep;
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
