/*
 * Holds one ticket option (title, comment, id, currency, price, count, quantity, available) and
 * builds it from JSON through createTicket, or a list of them through createTickets, which calls
 * createTicket once per array element. Instances can also move between Android components as a
 * Parcel, and can be stored through Java serialization. writeToParcel and the Parcel constructor
 * must use the same field order, because a Parcel holds values by position and not by name.
 */
package com.jaltenix.android.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaltenix.android.utils.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TicketType implements Parcelable, Serializable {
    /**
     * Android calls this to rebuild tickets from a Parcel; it hands the work to the protected
     * Parcel constructor.
     */
    public static final Creator<TicketType> CREATOR = new Creator<TicketType>() {
        @Override
        public TicketType createFromParcel(Parcel in) {
            return new TicketType(in);
        }

        @Override
        public TicketType[] newArray(int size) {
            return new TicketType[size];
        }
    };

    String id;
    String title;
    String comment;
    String currency;
    /**
     * createTicket never sets count, so it stays 0 unless setCount is called, but it still travels
     * through the Parcel.
     */
    int price, count, quantity, available;

    public TicketType() {
    }

    /**
     * Reads the four strings and then the four ints in exactly the order writeToParcel writes
     * them; swapping two reads of the same type would silently exchange their values.
     */
    protected TicketType(Parcel in) {
        title = in.readString();
        comment = in.readString();
        id = in.readString();
        currency = in.readString();
        price = in.readInt();
        count = in.readInt();
        available = in.readInt();
        quantity = in.readInt();
    }

    /**
     * Returns null for a null object; otherwise it copies the JSON keys into fields, and "name"
     * becomes the title.
     */
    public static TicketType createTicket(JSONObject jResponse) {
        if (jResponse == null) {
            return null;
        }

        TicketType ticket = new TicketType();
        ticket.setTitle(JsonUtils.getString(jResponse, "name"));
        ticket.setPrice(JsonUtils.getInt(jResponse, "price"));
        ticket.setAvailable(JsonUtils.getInt(jResponse, "available"));
        ticket.setCurrency(JsonUtils.getString(jResponse, "currency"));
        ticket.setId(JsonUtils.getString(jResponse, "id"));
        ticket.setQuantity(JsonUtils.getInt(jResponse, "quantity"));
        ticket.setComment(JsonUtils.getString(jResponse, "comment"));

        return ticket;
    }

    /**
     * A null array gives an empty list rather than null. Elements for which createTicket returns
     * null are left out, so the list can be shorter than the array.
     */
    public static ArrayList<TicketType> createTickets(JSONArray jResponse) {
        if (jResponse == null) {
            return new ArrayList<>();
        }

        ArrayList<TicketType> ticketsL = new ArrayList<>();
        for (int i = 0; i < jResponse.length(); i++) {
            TicketType ticket = createTicket(JsonUtils.getJSONObjectAt(jResponse, i));
            if (ticket != null) {
                ticketsL.add(ticket);
            }
        }
        return ticketsL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(comment);
        dest.writeString(id);
        dest.writeString(currency);
        dest.writeInt(price);
        dest.writeInt(count);
        dest.writeInt(available);
        dest.writeInt(quantity);
    }

    public int getAvailable() {
        return available;
    }

    public String getComment() {
        return comment;
    }

    public int getCount() {
        return count;
    }

    public String getCurrency() {
        return currency;
    }

    public String getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getTitle() {
        return title;
    }

    public void setAvailable(int available) {
        this.available = available;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
