/*
 * Stores one weekday's opening hours as a Realm object filled by Gson: the weekday number, start
 * and end times as strings, a day-off flag and break-time fields. Public accessors call the ea
 * interface's realmGet$/realmSet$ methods so a proxy subclass can back them with managed data.
 * getDayString turns the weekday number into a Korean day name for display.
 */
package com.solbenor.gcm.model.schedule;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.ea;
import io.realm.internal.RealmObjectProxy;

/**
 * 영업시간 RealmModel
 */
public class OpenHour extends RealmObject implements ea {
    @SerializedName("weekday")
    private int weekday;                                // 월화수목금토일 1~7

    /**
     * Times stay strings as sent; nothing here parses or compares them, so a start after the end
     * or a malformed value passes through.
     */
    @SerializedName("start")
    private String start;                               // 오픈 시간

    @SerializedName("end")
    private String end;                                 // 마감 시간

    /**
     * The JSON key off maps to this field, but its Realm accessor pair is named isOff; a proxy
     * overriding realmGet$isOff is what serves it.
     */
    @SerializedName("off")
    private boolean off;                                // 휴일

    /**
     * The break-time flag is kept as a string, not a boolean; this class never reads it, so
     * callers interpret its value.
     */
    @SerializedName("breaktime_yn")
    private String breakTimeYn;                         // 브레이크타임 여부

    @SerializedName("breaktime_start")
    private String breakTimeStart;                      // 브레이크타임 시작

    @SerializedName("breaktime_end")
    private String breakTimeEnd;                        // 브레이크타임 끝

    /**
     * Only a proxy instance gets its Realm context injected here; for a plain instance the check
     * is false and the constructor does nothing.
     */
    public OpenHour() {
        // Realm 프록시인 경우 객체 컨텍스트 주입
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final int getWeekday() {
        return this.realmGet$weekday();
    }

    public final void setWeekday(int weekday) {
        this.realmSet$weekday(weekday);
    }

    public final String getStart() {
        return this.realmGet$start();
    }

    public final void setStart(String start) {
        this.realmSet$start(start);
    }

    public final String getEnd() {
        return this.realmGet$end();
    }

    public final void setEnd(String end) {
        this.realmSet$end(end);
    }


    public final boolean isOff() {
        return this.realmGet$isOff();
    }

    public final void setOff(boolean off) {
        this.realmSet$isOff(off);
    }


    public final String getBreakTimeYn() {
        return this.realmGet$breakTimeYn();
    }

    public final void setBreakTimeYn(String breakTimeYn) {
        this.realmSet$breakTimeYn(breakTimeYn);
    }

    public final String getBreakTimeStart() {
        return this.realmGet$breakTimeStart();
    }

    public final void setBreakTimeStart(String breakTimeStart) {
        this.realmSet$breakTimeStart(breakTimeStart);
    }

    public final String getBreakTimeEnd() {
        return this.realmGet$breakTimeEnd();
    }

    public final void setBreakTimeEnd(String breakTimeEnd) {
        this.realmSet$breakTimeEnd(breakTimeEnd);
    }


    public final String getDayString() {
        // Reads through realmGet$weekday so a proxy's stored value is used; 1 gives Monday's name
        // and 7 Sunday's, for example weekday 3 returns the name for Wednesday. Any other value,
        // including 0 or 8, returns an empty string rather than throwing.
        switch (this.realmGet$weekday()) {
            case 1:
                return "월요일";
            case 2:
                return "화요일";
            case 3:
                return "수요일";
            case 4:
                return "목요일";
            case 5:
                return "금요일";
            case 6:
                return "토요일";
            case 7:
                return "일요일";
            default:
                return "";
        }
    }

    @Override
    public String realmGet$breakTimeEnd() {
        return this.breakTimeEnd;
    }

    @Override
    public String realmGet$breakTimeStart() {
        return this.breakTimeStart;
    }

    @Override
    public String realmGet$breakTimeYn() {
        return this.breakTimeYn;
    }

    @Override
    public String realmGet$end() {
        return this.end;
    }

    @Override
    public boolean realmGet$isOff() {
        return this.off;
    }

    @Override
    public String realmGet$start() {
        return this.start;
    }

    @Override
    public int realmGet$weekday() {
        return this.weekday;
    }

    @Override
    public void realmSet$breakTimeEnd(String breakTimeEnd) {
        this.breakTimeEnd = breakTimeEnd;
    }

    @Override
    public void realmSet$breakTimeStart(String breakTimeStart) {
        this.breakTimeStart = breakTimeStart;
    }

    @Override
    public void realmSet$breakTimeYn(String breakTimeYn) {
        this.breakTimeYn = breakTimeYn;
    }

    @Override
    public void realmSet$end(String end) {
        this.end = end;
    }

    @Override
    public void realmSet$isOff(boolean off) {
        this.off = off;
    }

    @Override
    public void realmSet$start(String start) {
        this.start = start;
    }

    @Override
    public void realmSet$weekday(int weekday) {
        this.weekday = weekday;
    }



}
