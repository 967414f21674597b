/*
 * Represents one scheduled occurrence: start and end times, a "going" count, an id and its ticket
 * types. createSchedule fills it from JSON, delegating the "tickets" array to
 * TicketType.createTickets. It can be passed as a Parcelable or a Serializable, and sorts by start
 * time through Comparable.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class Schedule implements Parcelable, Serializable, Comparable<Schedule> {

    /**
     * Both times hold the JSON startTime and endTime values as received; the millisecond getters
     * multiply them by 1000.
     */
    long start_time;
    long end_time;
    int going;
    String id;
    ArrayList<TicketType> tickets;

    public Schedule() {

    }

    protected Schedule(Parcel in) {
        start_time = in.readLong();
        end_time = in.readLong();
        going = in.readInt();
        id = in.readString();
        tickets = in.createTypedArrayList(TicketType.CREATOR);
    }

    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        @Override
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        @Override
        public Schedule[] newArray(int size) {
            return new Schedule[size];
        }
    };

    /**
     * Returns null for a null argument; camelCase JSON keys such as "startTime" map to the
     * underscore setters.
     */
    public static Schedule createSchedule(JSONObject jsonObject) {
        Schedule schedule = null;

        if (jsonObject != null) {
            schedule = new Schedule();
            schedule.setStart_time(JsonUtils.getLong(jsonObject, "startTime"));
            schedule.setEnd_time(JsonUtils.getLong(jsonObject, "endTime"));
            schedule.setGoing(JsonUtils.getInt(jsonObject, "going"));
            schedule.setId(JsonUtils.getString(jsonObject, "id"));
            schedule.setTickets(TicketType.createTickets(JsonUtils.getJSONArray(jsonObject, "tickets")));
        }
        return schedule;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Treats end_time as seconds: 1,700 gives 1,700,000 milliseconds.
     */
    public long getEndTimeInMillis() {
        return end_time * 1000l;
    }

    public long getEnd_time() {
        return end_time;
    }

    public int getGoing() {
        return going;
    }

    public String getId() {
        return id;
    }

    public long getStartTimeInMillis() {
        return start_time * 1000l;
    }

    public long getStart_time() {
        return start_time;
    }

    public ArrayList<TicketType> getTickets() {
        return tickets;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setGoing(int going) {
        this.going = going;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setTickets(ArrayList<TicketType> tickets) {
        this.tickets = tickets;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(start_time);
        dest.writeLong(end_time);
        dest.writeInt(going);
        dest.writeString(id);
        dest.writeTypedList(tickets);
    }

    /**
     * The sign of the start-time difference orders schedules: start times 100 and 40 give 60, so
     * the first sorts after the second; equal starts give 0.
     */
    @Override
    public int compareTo(Schedule another) {
        return (int) (start_time - another.start_time);
    }
}
